/*
 * Base for entities stored through the content provider, mapping public fields to cursor columns
 * and ContentValues by reflection. createFromCursor chooses a concrete class, using Jackson
 * subtype annotations for abstract types, and caches per class the DbColumn fields and nested
 * BaseEntity fields. It can rebuild the object from a JSON column, then copies typed columns and
 * recurses into nested entities on the same cursor row before calling OnInitiatingFromCursor.
 * toContentValues goes the other way over DbColumn fields. The field cache and JSON mapper are
 * static and shared by every caller.
 */
package com.evrinex.sdk.model.entities;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.evrinex.sdk.controller.contentProvider.db.DbColumn;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The base of all your entities (for web communications and the database)
 */
public abstract class BaseEntity implements Serializable {

    //region Static Fields

    private static HashMap<Class, ArrayList<FieldToHandle>> fieldsOfClasses = new HashMap<>();
    /**
     * Created lazily on the first JsonEntity read and set to ignore unknown JSON properties.
     */
    private static ObjectMapper sJsonMapper;

    //endregion Static Fields

    //region Public Members

    @DbColumn(name = COLUMNS.LAST_UPDATE)
    public long last_update;

    //endregion Public Members

    public BaseEntity() {
    }

    /**
     * Subclasses extend this to add their own column-name constants, so they inherit LAST_UPDATE.
     */
    public static class COLUMNS {
        /**
         * The time in milliseconds when this entity was last updated in your database.
         */
        public static final String LAST_UPDATE = "last_update";
    }

    //region Inner Classes

    private static class FieldToHandle {
        public String dbName;
        public Field field;
        /**
         * Column index found for the cursor whose hashCode is lastCursorHashId; reused across rows
         * of that cursor so getColumnIndex runs once per cursor and field.
         */
        public int lastCursorIndexLocation;
        public int lastCursorHashId;

        private FieldToHandle(Field field, String dbName) {
            this.field = field;
            this.dbName = dbName;
        }
    }

    //endregion Inner Classes


    //region Abstract and Virtual Methods

    /**
     * Gets the name of the table of this entity.
     *
     * @return The table name.
     */
    public abstract String tableName();

    /**
     * Gets the content Uri of this entity and the content provider authority with the base of: "content://Authority".
     *
     * @return The content Uri of this entity and the content provider authority with the base of: "content://Authority".
     */
    public abstract Uri contentUri();

    //endregion Abstract and Virtual Methods


    //region Static Methods

    protected static Uri formUri(String suffix, String id) {
        return Uri.parse(String.format("content://" + id + "/%s", suffix));
    }


    /**
     * Builds an entity from the cursor's current row; the cursor must be non-empty and positioned.
     * Any reflection or JSON failure is printed and rethrown as an IllegalStateException.
     */
    public static <T> T createFromCursor(Class<T> clsType, Cursor cursor) {
        // getCount only checks that rows exist; the caller must already have moved the cursor onto
        // a row.
        if ((cursor == null) || (cursor.getCount() <= 0)) {
            throw new java.lang.IllegalArgumentException("You are trying to create an entity from a cursor that wasn't initiated. Are you sure you called 'moveToFirst?'");
        }

        T result = null;
        ArrayList<FieldToHandle> fields;
        try {
            boolean isAbstract = Modifier.isAbstract(clsType.getModifiers());
            if (isAbstract) {
                JsonTypeInfo jsonTypeInfo = clsType.getAnnotation(JsonTypeInfo.class);
                JsonSubTypes jsonSubTypes = clsType.getAnnotation(JsonSubTypes.class);

                if ((jsonTypeInfo != null) && (jsonSubTypes != null)) {
                    // The subtype name is read from the column named by the JsonTypeInfo property
                    // and compared with each JsonSubTypes name; with no match, result stays null
                    // and clsType itself is instantiated below.
                    int index = cursor.getColumnIndex(jsonTypeInfo.property());


                    String value = cursor.getString(index);
                    for (JsonSubTypes.Type type : jsonSubTypes.value()) {
                        if (type.name().equals(value)) {
                            result = (T) type.value().newInstance();
                            break;
                        }
                    }
                }
            }

            if (result == null) {
                // newInstance needs an accessible no-arg constructor; when clsType is abstract and
                // no subtype matched, it throws and surfaces as IllegalStateException.
                result = clsType.newInstance();
            }


            // The cache key is the concrete class, so each subtype gets its own list, built once
            // from its public fields, inherited ones included.
            if ((fields = fieldsOfClasses.get(result.getClass())) == null) {
                Field[] fieldArr = result.getClass().getFields();
                fields = new ArrayList<>();
                for (Field field : fieldArr) {
                    DbColumn column = field.getAnnotation(DbColumn.class);
                    if (column != null) {
                        String columnName;
                        // Column name order is DbColumn name, then value, then the Java field
                        // name; e.g. last_update maps to "last_update".
                        if (!TextUtils.isEmpty(column.name())) {
                            columnName = column.name();
                        } else if (!TextUtils.isEmpty(column.value())) {
                            columnName = column.value();
                        } else {
                            columnName = field.getName();
                        }

                        fields.add(new FieldToHandle(field, columnName));
                    } else if (BaseEntity.class.isAssignableFrom(field.getType())) {
                        if (!field.isAnnotationPresent(NoNestedEntity.class)) {
                            fields.add(new FieldToHandle(field, null));
                        }
                    }
                }

                fieldsOfClasses.put(result.getClass(), fields);
            }


            // For JsonEntity classes the first JsonField column's text is parsed as JSON into a
            // new clsType instance that replaces result; the column copying below then runs on
            // that instance.
            if (((Object) result).getClass().isAnnotationPresent(JsonEntity.class)) {
                if (sJsonMapper == null) {
                    sJsonMapper = new ObjectMapper();
                    sJsonMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                }

                Field[] fieldsForJson = result.getClass().getFields();
                String jsonValue = null;
                for (Field field : fieldsForJson) {
                    if (field.getAnnotation(JsonField.class) != null) {
                        field.set(result, cursor.getString(cursor.getColumnIndex(field.getAnnotation(DbColumn.class).name())));
                        jsonValue = (String) field.get(result);
                        result = sJsonMapper.readValue(jsonValue, clsType);
                        break;
                    }
                }
            }

            // The hash code stands for the cursor in the per-field index cache, so a different
            // cursor normally triggers fresh lookups.
            int cursorHashCode = cursor.hashCode();

            for (FieldToHandle fieldToHandle : fields) {
                Field field = fieldToHandle.field;
                Class<?> fieldType = field.getType();
                int columnIndex;
                if (fieldToHandle.dbName != null) {
                    if (fieldToHandle.lastCursorHashId == cursorHashCode) {
                        columnIndex = fieldToHandle.lastCursorIndexLocation;
                    } else {
                        columnIndex = cursor.getColumnIndex(fieldToHandle.dbName);
                        fieldToHandle.lastCursorHashId = cursorHashCode;
                        fieldToHandle.lastCursorIndexLocation = columnIndex;
                    }

                    // A missing column (index -1) is skipped, leaving the field at its default
                    // value.
                    if (columnIndex != -1) {
                        if (fieldType.equals(boolean.class) || fieldType.equals(Boolean.class)) {
                            // Booleans are stored as integers and only 1 reads as true, so a
                            // stored 2 becomes false.
                            field.set(result, cursor.getInt(columnIndex) == 1);
                        } else if (fieldType.equals(String.class)) {
                            field.set(result, cursor.getString(columnIndex));
                        } else if (fieldType.equals(int.class) || fieldType.equals(Integer.class)) {
                            field.set(result, cursor.getInt(columnIndex));
                        } else if (fieldType.equals(float.class) || fieldType.equals(Float.class)) {
                            field.set(result, cursor.getFloat(columnIndex));
                        } else if (fieldType.equals(long.class) || fieldType.equals(Long.class)) {
                            field.set(result, cursor.getLong(columnIndex));
                        } else if (ColumnConverter.class.isAssignableFrom(fieldType)) {
                            // A new converter is built with its no-arg constructor for each field
                            // on each row, and it maps the stored integer back to a field value.
                            @SuppressWarnings("unchecked")
                            ColumnConverter fApiEntityColumnConverter = (ColumnConverter) fieldType.newInstance();
                            Integer value = cursor.getInt(columnIndex);
                            field.set(result, fApiEntityColumnConverter.fromDbValue(value));
                        }
                    }
                } else {
                    // Nested entities read from the same row; a field of the requested class
                    // itself is skipped, which stops endless recursion.
                    if (!fieldType.equals(clsType)) {
                        field.set(result, BaseEntity.createFromCursor(fieldType, cursor));
                    }
                }
            }

            ((BaseEntity) result).OnInitiatingFromCursor();
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure, reflection and JSON errors included, reaches the caller as an
            // unchecked IllegalStateException wrapping the cause.
            throw new IllegalStateException(e);
        }

        return result;
    }

    //endregion Static Methods


    //region Public Methods

    public ContentValues toContentValues() {

        // Uses the same column-name order as createFromCursor, so a written row reads back into
        // the same fields.
        ContentValues contentValues = new ContentValues();
        try {
            Field[] fields = this.getClass().getFields();
            for (Field field : fields) {
                DbColumn column = field.getAnnotation(DbColumn.class);
                if (column == null) {
                    continue;
                }
                String columnName = column.name();
                if (TextUtils.isEmpty(columnName)) {
                    columnName = column.value();
                }
                if (TextUtils.isEmpty(columnName)) {
                    columnName = field.getName();
                }
                if (field.getType().equals(boolean.class) || field.getType().equals(Boolean.class)) {
                    // A null Boolean is written as 0, the same as false.
                    if ((field.get(this) != null) && ((Boolean) field.get(this))) {
                        contentValues.put(columnName, 1);
                    } else {
                        contentValues.put(columnName, 0);
                    }
                } else if (field.getType().equals(String.class)) {
                    contentValues.put(columnName, (String) field.get(this));
                } else if (field.getType().equals(int.class) || field.getType().equals(Integer.class)) {
                    contentValues.put(columnName, (Integer) field.get(this));
                } else if (field.getType().equals(float.class) || field.getType().equals(Float.class)) {
                    contentValues.put(columnName, (Float) field.get(this));
                } else if (field.getType().equals(long.class) || field.getType().equals(Long.class)) {
                    contentValues.put(columnName, (Long) field.get(this));
                } else if (ColumnConverter.class.isAssignableFrom(field.getType())) {
                    // The converter held in the field supplies the integer column value through
                    // toDbValue.
                    ColumnConverter fApiEntityColumnConverter = (ColumnConverter) field.get(this);
                    Object entityValue = field.get(this);
                    contentValues.put(columnName, (Integer) fApiEntityColumnConverter.toDbValue());
                }
            }

        } catch (Exception ex) {
            // A failure is printed and rethrown as an IllegalStateException.
            ex.printStackTrace();
            throw new IllegalStateException(ex);
        }

        return contentValues;
    }

    //endregion Public Methods


    //region Virtual Methods

    protected void OnInitiatingFromCursor() {
    }

    //endregion Virtual Methods
}
