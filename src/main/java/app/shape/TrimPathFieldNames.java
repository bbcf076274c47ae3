/*
 * Six JSON key names, s, e, o, nm, m and hd, shared as one JsonOptions set.
 */
package app.shape;

import app.json.JsonOptions;

public abstract class TrimPathFieldNames {

    public static final JsonOptions names = JsonOptions.of("s", "e", "o", "nm", "m", "hd");
}
