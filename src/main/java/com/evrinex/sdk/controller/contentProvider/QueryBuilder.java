/*
 * Turns match code 100 into one SELECT over files and folders; any other code gives null. Both
 * halves of the UNION ALL use the same column string, so they line up column for column, and
 * duplicate rows stay.
 */
package com.evrinex.sdk.controller.contentProvider;

import android.text.TextUtils;

import com.evrinex.sdk.controller.contentProvider.db.SqliteDatabaseHelper;
import com.evrinex.sdk.model.entities.FileEntity;
import com.evrinex.sdk.model.entities.FolderEntity;
import com.evrinex.sdk.model.entities.StorageEntity;

/**
 * Builds the SQL for the provider's matched URIs. Code 100 is the storage entities: the files and
 * the folders together, over the columns every storage entity has.
 */
final class QueryBuilder {
    private QueryBuilder() {
    }

    static String build(int matchResult, String[] projection, String selection, String sortOrder) {
        if (matchResult != 100) {
            return null;
        }
        String columns = TextUtils.join(", ", SqliteDatabaseHelper.columnsOf(StorageEntity.class).keySet());
        StringBuilder sql = new StringBuilder("SELECT ")
                .append(projection == null || projection.length == 0 ? "*" : TextUtils.join(", ", projection))
                .append(" FROM (SELECT ").append(columns).append(" FROM ").append(FileEntity.TABLE_NAME)
                .append(" UNION ALL SELECT ").append(columns).append(" FROM ").append(FolderEntity.TABLE_NAME)
                .append(')');
        // Selection and order are appended verbatim to the outer query, so they may only name the
        // shared columns; with selection "name = ?" and no projection the SQL ends "...) WHERE
        // name = ?".
        if (!TextUtils.isEmpty(selection)) {
            sql.append(" WHERE ").append(selection);
        }
        if (!TextUtils.isEmpty(sortOrder)) {
            sql.append(" ORDER BY ").append(sortOrder);
        }
        return sql.toString();
    }
}
