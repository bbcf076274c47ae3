/*
 * Class initialisation runs JsonBuilder.json with the shared lenient settings and sets
 * DEFAULT_FLAG to zero.
 */
package app.cloud;

import app.json.JsonBuilder;

public abstract class JsonConfig {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        JsonBuilder.json(JsonSettings.DEFAULT);
    }
}
