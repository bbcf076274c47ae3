/*
 * Three JSON key names, nm, hd and it, shared as one JsonOptions set.
 */
package app.shape;

import app.json.JsonOptions;

public abstract class ShapeGroupFieldNames {

    public static final JsonOptions names = JsonOptions.of("nm", "hd", "it");
}
