/*
 * Four JSON key names, nm, ind, ks and hd, shared as one JsonOptions set.
 */
package app.shape;

import app.json.JsonOptions;

public abstract class TransformFieldNames {

    public static final JsonOptions names = JsonOptions.of("nm", "ind", "ks", "hd");
}
