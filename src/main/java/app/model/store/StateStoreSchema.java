/*
 * Holds the schema version and creates the five tables of a new database. create runs one CREATE
 * TABLE statement after another on the database it is given. None of them uses IF NOT EXISTS, so
 * create must run on an empty database: a table that already exists makes its statement fail.
 */
package app.model.store;

import android.database.sqlite.SQLiteDatabase;

/**
 * The tables of the StateStore database: tracked events and pre-consent events, the remote
 * configuration per environment, the consent copies per locale and the user's consent choices.
 */
public final class StateStoreSchema {
    public static final int VERSION = 1;

    private StateStoreSchema() {
    }

    /**
     * Events and PreConsentEvents have the same three text columns and no key, so duplicate rows
     * are kept.
     */
    public static void create(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE Events (\n    key TEXT,\n    value TEXT,\n    syncStatus TEXT\n)");
        database.execSQL("CREATE TABLE PreConsentEvents (\n    key TEXT,\n    value TEXT,\n    syncStatus TEXT\n)");
        // oxygenEnv is the primary key, so there is at most one configuration row per environment.
        // The enable and isBatchUploadEnabled flags are INTEGER columns because SQLite has no
        // boolean type.
        database.execSQL("CREATE TABLE Configurations (\n    oxygenEnv TEXT NOT NULL PRIMARY KEY,\n    configSvcURL TEXT,\n    aseURL TEXT,\n    userPrefUpdateIntervalHour INTEGER,\n    sessionTimeout INTEGER,\n    batchSize INTEGER,\n    isBatchUploadEnabled INTEGER,\n    batchUploadTimeout INTEGER,\n    maxDiskSpaceMB INTEGER,\n    eventCount INTEGER,\n    enablePerfAnalytics INTEGER,\n    enableStabilityAnalytics INTEGER,\n    enableUsageAnalytics INTEGER,\n    enableAssistantAnalytics INTEGER,\n    enableCpuMemoryAnalytics INTEGER\n)");
        // locale is the primary key, so there is one consent copy row per locale. copies is the
        // only column that must not be null.
        database.execSQL("CREATE TABLE ConsentCopies (\n    copies TEXT NOT NULL,\n    country TEXT,\n    locale TEXT PRIMARY KEY,\n    okButtonText TEXT,\n    richText TEXT,\n    selectAllText TEXT,\n    subtitle TEXT,\n    title TEXT\n)");
        // Preference has no key, so the same consentId may be stored in more than one row.
        database.execSQL("CREATE TABLE Preference (\n    consentId TEXT,\n    optIn INTEGER,\n    lastUpdated INTEGER,\n    userId TEXT\n)");
    }
}
