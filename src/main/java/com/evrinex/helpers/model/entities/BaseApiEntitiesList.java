package com.evrinex.helpers.model.entities;

import android.content.ContentValues;
import android.database.Cursor;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

public class BaseApiEntitiesList<EntityType extends BaseEntity> extends ArrayList<EntityType> implements Serializable {


	private static final long serialVersionUID = 7599750340345469279L;

	public ContentValues[] toContentValues(){
		ContentValues[] res = new ContentValues[this.size()];
		int i = 0;
		// One timestamp covers the whole batch and is written into each entity before conversion,
		// so every row carries the same last_update. getContentValueLastUpdate relies on this by
		// reading only the first row.
		long last_update = System.currentTimeMillis();
		for (BaseEntity entity : this) {
			entity.last_update = last_update;
			res[i] = entity.toContentValues();
			i++;
		}
		return res;
	}
	
	public static <T extends BaseEntity> ArrayList<T> fillFromCursor(Class<T> entityClass, Cursor cursor){
		ArrayList<T> res = new ArrayList<T>();
		// The do-while reads the current row first, so the cursor must already sit on a row; an
		// empty cursor makes createFromCursor throw. The cursor is closed here.
		try {
			do {
				res.add(BaseEntity.createFromCursor(entityClass, cursor));
			} while (cursor.moveToNext());
		} finally {
			cursor.close();
		}
		return res;
	}
	
	/**
	 * Creates BaseApiEntitiesList object from json string
	 * @param json
	 * @param entityClassTypeRef A TypeReference to a BaseApiEntitiesList of the type contained in json
	 * @return
	 */
	public static <T extends BaseEntity> BaseApiEntitiesList<T> jsonToEntitiesList(String json,  TypeReference<BaseApiEntitiesList<T>> entityClassTypeRef){
		BaseApiEntitiesList<T> entity = null;
	    ObjectMapper objectMapper = new ObjectMapper();

		try {
			// On a parse failure the exception is only printed and null is returned.
			entity = objectMapper.readValue(json,  entityClassTypeRef);
		} catch (IOException e) {
			e.printStackTrace();
		}

		
	    return entity;
	}
	
	/**
	 * returns the last update value of the ContentValues if any is found, otherwise returns -1
	 * @param values
	 * @return
	 */
	public static long getContentValueLastUpdate(ContentValues[] values){
		if (values == null || values.length <=0){
			return -1;
		}
		
		// getAsString yields null when the column is absent, and parseLong then throws
		// NumberFormatException.
		return Long.parseLong(values[0].getAsString(BaseEntity.COLUMNS.LAST_UPDATE));
	}

}
