/*
 * Six JSON key names shared as one JsonOptions set for name matching.
 */
package app.shape;

import app.json.JsonOptions;

public abstract class FillFieldNames {

    public static final JsonOptions names = JsonOptions.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
