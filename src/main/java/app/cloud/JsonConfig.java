package app.cloud;

import app.factory.EnumEntriesFactory;

/**
 * DEFAULT_FLAG is always 0. Loading the class also passes the default settings to createEntries.
 */
public abstract class JsonConfig {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        EnumEntriesFactory.createEntries(JsonSettings.DEFAULT);
    }
}
