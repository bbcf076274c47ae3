/*
 * Maps entity objects to and from Android database rows by reflection over public fields marked
 * with ColumnName. createFromCursor reads the cursor's current row. For an abstract class it first
 * picks a concrete subclass from Jackson subtype annotations. It builds each class's field list
 * once and keeps it in a static map. It can replace the instance with one parsed from a JSON
 * column. It then fills fields by type, builds nested entity fields recursively from the same row
 * and calls OnInitiatingFromCursor. toContentValues writes the annotated fields back out under
 * their column names.
 */
package com.evrinex.helpers.model.entities;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.evrinex.helpers.model.annotations.ColumnName;
import com.evrinex.helpers.model.values.IntValue;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseEntity implements Serializable{

	/**
	 * Keyed by concrete class. The cached FieldToHandle entries also hold a per-cursor
	 * column-index memo that every read updates.
	 */
	private static HashMap<Class, ArrayList<FieldToHandle>> fieldsOfClasses = new HashMap<Class, ArrayList<FieldToHandle>>();
	
	public abstract String tableName();
	
	public abstract Uri contentUri();
	
	public static Uri formUri(String tableName, String authority)
	{
	    return Uri.parse(String.format("content://" + authority + "/%s", tableName));
	}

    public static class COLUMNS{
    	public static final String LAST_UPDATE = "last_update";
    }
    
    /**
     * BaseApiEntitiesList stamps this with one shared timestamp before converting a whole list.
     */
    @ColumnName(name = COLUMNS.LAST_UPDATE)
    public long last_update;
    
    
    //jackson json mapper
    private static ObjectMapper sJsonMapper;
    
    /**
     * A null dbName marks a nested entity field. The last two fields remember which cursor (by
     * hashCode) a column index was looked up for, and start at 0.
     */
    private static class FieldToHandle {
    	public Field field;
    	public String dbName;
    	public int lastCursorHashId;
    	public int lastCursorIndexLocation;
    	
    	private FieldToHandle(Field field,  String dbName){
    		this.field = field;
    		this.dbName = dbName;
    	}
	}
    
	/**
     * Called after an entity has been created from a cursor, child entities should handle it here if to do something specific
     */
    protected void OnInitiatingFromCursor(){
    	
    }
    
    /**
     * The cursor must already be positioned on a row. A null or empty cursor throws. A failure in
     * choosing the subclass returns null. Later failures are printed, and whatever res holds at
     * that point is returned.
     */
    public static <T> T createFromCursor(Class<T> entityClass, Cursor cursor){
    	if (cursor == null || cursor.getCount() <=0 ){
    		throw new IllegalArgumentException("You are trying to create an entity from a cursor that wasn't initiated. Are you sure you called 'moveToFirst?'");
    	}
    	
    	//check if it is a child (can be if class is abstract)
		Class<? extends T> specificEntityClass;
		try {
			specificEntityClass = getSpecificEntityClass(entityClass, cursor);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
    	T res = null;
    	
    	try {
			res = specificEntityClass.newInstance();
			ArrayList<FieldToHandle> fields = fieldsOfClasses.get(res.getClass());
			if (fields == null){
				
				@SuppressWarnings("rawtypes")
				Field[] classFields = res.getClass().getFields();
				fields = new ArrayList<FieldToHandle>();
				for (Field field : classFields) {
					ColumnName columnNameAnnotation = field.getAnnotation(ColumnName.class);
					if (columnNameAnnotation != null){
						// An empty annotation name falls back to the field name, so a field title
						// with name "" reads column "title".
						String dbName = TextUtils.isEmpty(columnNameAnnotation.name()) ? field.getName() : columnNameAnnotation.name();
						fields.add(new FieldToHandle(field, dbName));
					} else if (BaseEntity.class.isAssignableFrom(field.getType()) && !field.isAnnotationPresent(NoCascade.class)){
						fields.add(new FieldToHandle(field, null));
					}
				}
				
				fieldsOfClasses.put(res.getClass(), fields);
			}
			
			//special handling of json mapped classes
			if (res.getClass().isAnnotationPresent(JsonMapped.class)){
				if (sJsonMapper == null){
					sJsonMapper = new ObjectMapper();
					// Unknown JSON properties are ignored instead of failing the parse.
					sJsonMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
				}
				Field jsonField = null;
				for (Field f : res.getClass().getFields()) {
					JsonColumn jsonColumnAnnotation = f.getAnnotation(JsonColumn.class);
					if (jsonColumnAnnotation != null){
						jsonField = f;
						jsonField.set(res, cursor.getString(cursor.getColumnIndex(jsonField.getAnnotation(ColumnName.class).name())));
						String json = (String) jsonField.get(res);
						res = sJsonMapper.readValue(json, entityClass);
						break;
					}
				}
			}

			// Cursor identity is taken from hashCode. When rows of one cursor are read in turn, as
			// fillFromCursor does, each field's column index is looked up only on the first row.
			int currentCursorHashId = cursor.hashCode();
			for (FieldToHandle fieldToHandle : fields) {
				Field fieldaToSet = fieldToHandle.field;
				Class<?> fieldType = fieldaToSet.getType();
				if (fieldToHandle.dbName != null){
					
	    			int indexInCursor;
	    			
	    			if (fieldToHandle.lastCursorHashId == currentCursorHashId){
	    				indexInCursor = fieldToHandle.lastCursorIndexLocation;
	    			} else {
	    				indexInCursor = cursor.getColumnIndex(fieldToHandle.dbName);
	    				fieldToHandle.lastCursorHashId = currentCursorHashId ;
	    				fieldToHandle.lastCursorIndexLocation = indexInCursor;
	    			}
					// An index of -1 means the column is absent, so the field keeps its default.
					if (indexInCursor != -1) {

						if (fieldType.equals(boolean.class) || fieldType.equals(Boolean.class)) {
							// Booleans are stored as integers, and only 1 reads as true. A stored
							// 2, for example, gives false.
							fieldaToSet.set(res, cursor.getInt(indexInCursor) == 1);
						} else if (fieldType.equals(String.class)) {
							fieldaToSet.set(res, cursor.getString(indexInCursor));
						} else if (fieldType.equals(int.class) || fieldType.equals(Integer.class)) {
							fieldaToSet.set(res, cursor.getInt(indexInCursor));
						} else if (fieldType.equals(float.class) || fieldType.equals(Float.class)) {
							fieldaToSet.set(res, cursor.getFloat(indexInCursor));
						} else if (fieldType.equals(long.class) || fieldType.equals(Long.class)) {
							fieldaToSet.set(res, cursor.getLong(indexInCursor));
						} else if (IntValue.class.isAssignableFrom(fieldType)) {
							// A fresh IntValue made with its no-arg constructor converts the raw
							// integer, and the result of fromDatabase is what gets stored.
							IntValue v = (IntValue) fieldType.newInstance();
							Integer data = cursor.getInt(indexInCursor);
							fieldaToSet.set(res, v.fromDatabase(data));
						}
					}
				} else {
					// The nested entity is read from the same row. A field whose type equals the
					// requested class is skipped, so it is not recursed into.
					if (!fieldType.equals(entityClass)){
						fieldaToSet.set(res, createFromCursor(fieldaToSet.getType(), cursor));
					}
				}
			}
			((BaseEntity) res).OnInitiatingFromCursor();
			
		} catch (Exception e) {
			e.printStackTrace();
		}

    	return res;
    }
    
	/**
	 * Use this function to get the right reflection for the requested class.
	 * Normally if the incoming class is itself, just return the variable as itself.
	 * Else, check the cursor to see which entity it is
	 * 
	 * The default behaviour is to map entity's by it's Json Type property.
	 *  
	 * @param myEntityType
	 * @param cursor
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private static <T> Class<? extends T> getSpecificEntityClass(Class<T> myEntityType, Cursor cursor) {
		Class<T> specificClass = null;
		
		// Only abstract classes are resolved. The column named by JsonTypeInfo.property is matched
		// against the JsonSubTypes names. With no match, the abstract class is returned, its
		// newInstance fails, and createFromCursor returns null.
		if (Modifier.isAbstract(myEntityType.getModifiers())){
			JsonTypeInfo jsonTypeAnnotation = myEntityType.getAnnotation(JsonTypeInfo.class);
			JsonSubTypes subTypesAnnotation = myEntityType.getAnnotation(JsonSubTypes.class);
			if (jsonTypeAnnotation != null && subTypesAnnotation != null) {
				String entityTypeInDatabase = cursor.getString(cursor.getColumnIndex(jsonTypeAnnotation.property()));
				
				
				for (JsonSubTypes.Type subType : subTypesAnnotation.value()) {
					if (subType.name().equals(entityTypeInDatabase)){
						specificClass = (Class<T>) subType.value();
						break;
					}
				}
			}
		}
		
		if (specificClass == null){
			return myEntityType;
		}
		
		return specificClass;
	}
    
    /**
     * Reads getFields directly rather than the cache, and writes only ColumnName fields, so nested
     * entities are not written.
     */
    public ContentValues toContentValues(){
    	ContentValues res = new ContentValues();
    	
    	try {
			Field[] fields = getClass().getFields();
			for (Field field : fields) {
				if (field.getAnnotation(ColumnName.class) != null){
					String fieldName = field.getAnnotation(ColumnName.class).name();
					fieldName = TextUtils.isEmpty(fieldName) ? field.getName() : fieldName;
					
					if (field.getType().equals(boolean.class) || field.getType().equals(Boolean.class)){
						// A null Boolean is written as 0.
						if (field.get(this) != null && (Boolean) field.get(this)){
							res.put(fieldName, 1);
						} else {
							res.put(fieldName, 0);
						}
	    			} else if (field.getType().equals(String.class)){
	    				res.put(fieldName, (String) field.get(this));
	    			} else if (field.getType().equals(int.class) || field.getType().equals(Integer.class)){
	    				res.put(fieldName, (Integer) field.get(this));
	    			} else if (field.getType().equals(float.class) || field.getType().equals(Float.class)){
	    				res.put(fieldName, (Float) field.get(this));
	    			} else if (field.getType().equals(long.class) || field.getType().equals(Long.class)){
	    				res.put(fieldName, (Long) field.get(this));
	    			} else if (IntValue.class.isAssignableFrom(field.getType())){
	    				// A null IntValue is written as a null column.
	    				IntValue v = (IntValue) field.get(this);
	    				if (v == null){
	    					res.putNull(fieldName);
	    				} else {
	    					// toDatabase's result is cast to Integer before being stored.
	    					Integer valueToPut = (Integer) v.toDatabase();
	    					res.put(fieldName, valueToPut);
	    				}
	    				}
				}
			}
		} catch (Exception e) {
			// If a conversion throws, the values gathered so far are still returned.
			e.printStackTrace();
		}
    	
    	return res;
    }
    
}
