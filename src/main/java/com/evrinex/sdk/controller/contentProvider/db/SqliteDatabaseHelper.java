/*
 * Creates and rebuilds the cached tables through SQLiteOpenHelper, which calls onCreate when the
 * file is first made and onUpgrade when the version passed in rises. Each entity in ENTITIES gets
 * one table, named by tableName and shaped by columnsOf, which QueryBuilder also reads to list the
 * storage columns.
 */
package com.evrinex.sdk.controller.contentProvider.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.evrinex.sdk.model.entities.ColumnConverter;
import com.evrinex.sdk.model.entities.DesignFeedPostEntity;
import com.evrinex.sdk.model.entities.FileEntity;
import com.evrinex.sdk.model.entities.FolderEntity;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SDK's SQLite database: one table per stored entity type, its columns taken from the entity's
 * public DbColumn fields. A new version drops the tables and builds them again, since they only
 * cache what the server holds.
 */
public class SqliteDatabaseHelper extends SQLiteOpenHelper implements DatabaseHolder {
    /**
     * A class added here gets its table only on a fresh database or after a version rise; an
     * existing database at the same version gets no new table.
     */
    private static final Class<?>[] ENTITIES = {FileEntity.class, FolderEntity.class, DesignFeedPostEntity.class};

    public SqliteDatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<?> entity : ENTITIES) {
            db.execSQL(createTable(tableName(entity), entity));
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping every table loses all cached rows; onCreate then rebuilds them from the current
        // fields.
        for (Class<?> entity : ENTITIES) {
            db.execSQL("DROP TABLE IF EXISTS " + tableName(entity));
        }
        onCreate(db);
    }

    /**
     * Reads the class's public static TABLE_NAME; a class without one gets its simple name as
     * table.
     */
    private static String tableName(Class<?> entity) {
        try {
            return (String) entity.getField("TABLE_NAME").get(null);
        } catch (ReflectiveOperationException e) {
            return entity.getSimpleName();
        }
    }

    /** The column names and SQL types of a class's public DbColumn fields, in field order. */
    public static Map<String, String> columnsOf(Class<?> entity) {
        Map<String, String> columns = new LinkedHashMap<>();
        for (Field field : entity.getFields()) {
            DbColumn column = field.getAnnotation(DbColumn.class);
            if (column == null) {
                continue;
            }
            // The same naming rule as BaseEntity: the column's name (or value), else the field's own.
            String name = !TextUtils.isEmpty(column.name()) ? column.name()
                    : !TextUtils.isEmpty(column.value()) ? column.value() : field.getName();
            String type = sqlType(field.getType());
            // A primary key skips NOT NULL; an integer key becomes INTEGER PRIMARY KEY, which
            // SQLite makes the rowid alias.
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                type += " PRIMARY KEY";
            } else if (!column.nullable()) {
                type += " NOT NULL";
            }
            // A second field with the same name overwrites the type but keeps the first one's
            // position.
            columns.put(name, type);
        }
        return columns;
    }

    /**
     * ColumnConverter types count as INTEGER; anything not listed, such as String, is TEXT.
     */
    private static String sqlType(Class<?> type) {
        if (type == boolean.class || type == Boolean.class || type == int.class || type == Integer.class
                || type == long.class || type == Long.class || ColumnConverter.class.isAssignableFrom(type)) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return "TEXT";
    }

    /**
     * With columns id INTEGER PRIMARY KEY and name TEXT this gives "CREATE TABLE IF NOT EXISTS T
     * (id INTEGER PRIMARY KEY, name TEXT)".
     */
    private static String createTable(String table, Class<?> entity) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        boolean first = true;
        for (Map.Entry<String, String> column : columnsOf(entity).entrySet()) {
            if (!first) {
                sql.append(", ");
            }
            sql.append(column.getKey()).append(' ').append(column.getValue());
            first = false;
        }
        return sql.append(')').toString();
    }
}
