package com.evrinex.sdk.controller.contentProvider.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * Holds the open database behind the content provider.
 */
public interface DatabaseHolder {
    SQLiteDatabase getReadableDatabase();

    SQLiteDatabase getWritableDatabase();

    void close();
}
