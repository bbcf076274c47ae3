package com.evrinex.sdk.model.entities;

import android.content.ContentValues;
import android.database.Cursor;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Base for a simple array list of BaseEntity items.
 *
 * @param <T> The type of BaseEntity (subclass or child of BaseEntity) that this list contains.
 */
public class BaseApiEntitiesList<T extends BaseEntity> extends ArrayList<T> implements Serializable {

    //region Static Fields

    private static final long serialVersionUID = 7599750340345469279L;

    //endregion Static Fields


    //region Public Methods

    /**
     * Gets an array of content values that are represented by all the BaseEntities hold inside this list.
     *
     * @return An array of content values that are represented by all the BaseEntities hold inside this list.
     */
    public ContentValues[] toContentValues() {
        // Every item gets the same timestamp, and the items themselves are changed in place, so
        // the first entry's last_update stands for the whole batch.
        ContentValues[] valuesArray = new ContentValues[this.size()];
        long currentTimeMillis = System.currentTimeMillis();
        int i = 0;
        for (BaseEntity item : this) {
            item.last_update = currentTimeMillis;
            valuesArray[i] = item.toContentValues();
            i++;
        }

        return valuesArray;
    }

    /**
     * Gets an ArrayList from a given Cursor.
     *
     * @param clsEntity The class of BaseEntities that the given cursor prepresents.
     * @param cursor    The cursor that contains the data of the desired entities.
     * @param <T>       The type of BaseEntity (subclass or child of BaseEntity) that will be held by the returned array list.
     * @return An ArrayList from the cursor.
     */
    public static <T extends BaseEntity> ArrayList<T> fillFromCursor(Class<T> clsEntity, Cursor cursor) {
        ArrayList<T> arrEntitiesList = new ArrayList<T>();
        // The cursor must already sit on its first row (createFromCursor rejects an empty one);
        // do-while reads that row before advancing. The cursor is closed here, so callers must not
        // reuse it.
        try {
            do {
                T entity = BaseEntity.createFromCursor(clsEntity, cursor);
                arrEntitiesList.add(entity);
            } while (cursor.moveToNext());
        } finally {
            cursor.close();
        }

        return arrEntitiesList;
    }

    /**
     * Converts JSON String into an instance of BaseApiEntitiesList using a TypeReference of BaseApiEntitiesList with a specific BaseEntity type.
     *
     * @param json                The JSON String to convert.
     * @param typeReferenceOfList Should be a new TypeReference of BaseApiEntitiesList with a specific BaseEntity type.
     * @param <T>                 The type of BaseEntity (subclass or child of BaseEntity) that the BaseApiEntitiesList will hold.
     * @return A BaseApiEntitiesList that holds specific type of BaseEntity.
     */
    public static <T extends BaseEntity> BaseApiEntitiesList<T> jsonToEntitiesList(String json, TypeReference<BaseApiEntitiesList<T>> typeReferenceOfList) {
        ObjectMapper mapper = new ObjectMapper();
        BaseApiEntitiesList<T> objectEntities = null;

        try {
            objectEntities = mapper.readValue(json, typeReferenceOfList);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // null when the JSON can't be parsed.
        return objectEntities;
    }

    /**
     * Gets the last_update value of the first ContentValue inside the ContentValues array.
     *
     * @param values The ContentValues array to extract the last_update value from.
     * @return The last_update value of the first ContentValue inside the ContentValues array.
     */
    public static long getContentValueLastUpdate(ContentValues[] values) {
        // -1 for a null or empty array.
        if (values == null || (values.length <= 0)) {
            return -1;
        }

        // Reads only the first entry; toContentValues gives every entry the same value.
        return Long.parseLong(values[0].getAsString(BaseEntity.COLUMNS.LAST_UPDATE));
    }

    //endregion Public Methods
}
