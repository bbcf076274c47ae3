/*
 * Content provider over one SQLite database. At creation it registers the storage URI under match
 * code 100, builds SQL for matched codes below 200 through QueryBuilder, widens change
 * notifications for files and folders, and treats a delete on the common URI as a full database
 * reset. authority is static and is set only in onCreate, so it stays null until the provider has
 * been created.
 */
package com.evrinex.sdk.controller.contentProvider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.evrinex.sdk.AppDatabaseConfig;
import com.evrinex.sdk.controller.contentProvider.db.DatabaseHolder;
import com.evrinex.sdk.controller.contentProvider.db.SqliteDatabaseHelper;
import com.evrinex.sdk.model.entities.CommonEntity;
import com.evrinex.sdk.model.entities.FileEntity;
import com.evrinex.sdk.model.entities.FolderEntity;
import com.evrinex.sdk.model.entities.StorageEntity;

public class MainContentProvider extends BaseContentProvider {
    // The content provider authority, resolved when the provider is created.
    public static String authority;

    @Override public boolean onCreate() {
        super.onCreate();
        authority = resolveAuthority(getContext());
        // substring(1) drops the leading slash of the URI path, because UriMatcher paths are given
        // without one.
        uriMatcher.addURI(authority, StorageEntity.CONTENT_URI.getPath().substring(1), 100);
        return true;
    }

    @Override public final DatabaseHolder createDatabaseHolder() {
        Context context = getContext();
        return new SqliteDatabaseHelper(context, "autodesk_db", AppDatabaseConfig.getDatabaseVersion(context));
    }

    @Override protected final Cursor queryDatabase(SQLiteDatabase db, int matchResult, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String queryString = null;
        if (matchResult < 200) {
            // The selection args are later bound by rawQuery to the ? placeholders in the built
            // SQL.
            queryString = QueryBuilder.build(matchResult, projection, selection, sortOrder);
        }

        return db.rawQuery(queryString, selectionArgs);
    }

    @Override protected final void notifyChangeFor(Uri uri) {
        super.notifyChangeFor(uri);
        String uriString = uri.toString();


        // changes to files or folders also notify the storage entities
        boolean containsFilesOrFolders = uriString.contains(FileEntity.CONTENT_URI.toString()) || uriString.contains(FolderEntity.CONTENT_URI.toString());
        // Example: a files URI ending in "?WITHOUT_NOTIFY" still gets its own notification from
        // super, but no extra storage one.
        if (containsFilesOrFolders && !uriString.contains("?WITHOUT_NOTIFY")) {
            super.notifyChangeFor(StorageEntity.CONTENT_URI);
        }
    }

    @Override public int delete(Uri uri, String selection, String[] selectionArgs) {
        // clear the whole database
        if (uri.equals(CommonEntity.CONTENT_URI)) {
            // The holder is closed before its file is deleted, and a new holder is created
            // afterwards so later calls use a fresh database at the configured version.
            database.close();
            getContext().deleteDatabase("autodesk_db");
            database = createDatabaseHolder();
            // syncToNetwork is false; the count returned is 1 whatever number of rows existed.
            getContext().getContentResolver().notifyChange(uri, null, false);
            return 1;
        } else {
            return super.delete(uri, selection, selectionArgs);
        }
    }
}
