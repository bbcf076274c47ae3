/*
 * A ContentProvider base that subclasses finish by supplying the database holder and the
 * matched-URI query. onCreate builds the holder once, and every query, insert, update and delete
 * then opens the readable or writable database through it. Reads register the URI on the returned
 * cursor and writes notify that URI, so cursors from query learn of later changes to the same URI.
 */
package com.evrinex.sdk.controller.contentProvider;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.evrinex.sdk.controller.contentProvider.db.DatabaseHolder;

/**
 * A content provider over one SQLite database. A URI that the matcher knows is answered by
 * queryDatabase; any other names its table in its first path segment. Each change notifies the
 * URI's observers.
 */
public abstract class BaseContentProvider extends ContentProvider {
    /**
     * Nothing here adds URIs, so until a subclass does, every URI falls to the table path.
     */
    protected final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    protected DatabaseHolder database;

    @Override
    public boolean onCreate() {
        database = createDatabaseHolder();
        return true;
    }

    public abstract DatabaseHolder createDatabaseHolder();

    protected abstract Cursor queryDatabase(SQLiteDatabase db, int matchResult, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    /** The authority this provider is registered under, else one made from the package name. */
    protected String resolveAuthority(Context context) {
        // A missing provider entry and an entry with no authority both end in the fallback, e.g.
        // package a.b gives a.b.provider.
        try {
            ProviderInfo info = context.getPackageManager().getProviderInfo(new ComponentName(context, getClass()), 0);
            if (info.authority != null) {
                return info.authority;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // not registered: fall through
        }
        return context.getPackageName() + ".provider";
    }

    protected void notifyChangeFor(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    private static String tableOf(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = uriMatcher.match(uri);
        Cursor cursor;
        if (match != UriMatcher.NO_MATCH) {
            cursor = queryDatabase(database.getReadableDatabase(), match, projection, selection, selectionArgs, sortOrder);
        } else {
            cursor = database.getReadableDatabase().query(tableOf(uri), projection, selection, selectionArgs, null, null, sortOrder);
        }
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Always the directory type, even for a URI naming one row.
        return "vnd.android.cursor.dir/" + tableOf(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long row = database.getWritableDatabase().insertWithOnConflict(tableOf(uri), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (row < 0) {
            return null;
        }
        notifyChangeFor(uri);
        return Uri.withAppendedPath(uri, String.valueOf(row));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = database.getWritableDatabase().update(tableOf(uri), values, selection, selectionArgs);
        // Observers are woken only when a row changed.
        if (count > 0) {
            notifyChangeFor(uri);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = database.getWritableDatabase().delete(tableOf(uri), selection, selectionArgs);
        if (count > 0) {
            notifyChangeFor(uri);
        }
        return count;
    }
}
