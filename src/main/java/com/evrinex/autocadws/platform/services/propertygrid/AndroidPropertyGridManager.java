/*
 * Exposes the property grid for the current shape selection by forwarding each call to a native
 * method and turning the returned object arrays into string lists. Callers first get category
 * names, then use a category name to ask for its properties and for their values. Editability and
 * attribute changes are addressed by an integer index. A single lazily created instance is shared
 * through getInstance. The class holds no data of its own, so every result reflects what the
 * native side returns at call time.
 */
package com.evrinex.autocadws.platform.services.propertygrid;

import java.util.ArrayList;
import java.util.List;

public class AndroidPropertyGridManager {
	private static AndroidPropertyGridManager instance;

	private AndroidPropertyGridManager() {

	}

	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static AndroidPropertyGridManager getInstance() {
		if (instance == null) {
			instance = new AndroidPropertyGridManager();
		}

		return instance;
	}

	/**
	 * Copies the native array one element at a time and casts each element to String. An element
	 * that is not a String throws ClassCastException, and a null array throws when its length is
	 * read.
	 */
	public List<String> getSelectedShapesCategories() {
		Object[] categoriesArray = jniGetSelectedShapesCategories();
		List<String> result = new ArrayList<String>(categoriesArray.length);

		for (int i = 0; i < categoriesArray.length; i++) {
			result.add((String) categoriesArray[i]);
		}

		return result;
	}

	/**
	 * Works the same way as the category copy, but for the properties of one category. The list is
	 * presized to the array length, so it never has to grow.
	 */
	public List<String> getSelectedShapesPropertiesByCategory(String categoryName) {
		Object[] propertiesArray = jniGetSelectedShapesPropertiesByCategory(categoryName);
		List<String> result = new ArrayList<String>(propertiesArray.length);

		for (int i = 0; i < propertiesArray.length; i++) {
			result.add((String) propertiesArray[i]);
		}

		return result;
	}
	
	/**
	 * Returns the values in the order of the native array, with the same cast rule as the other
	 * lookups.
	 */
	public List<String> getSelectedShapesPropertiesValuesByCategory(String categoryName) {
		Object[] propertiesValuesArray = jniGetSelectedShapesPropertiesValuesByCategory(categoryName);
		List<String> result = new ArrayList<String>(propertiesValuesArray.length);

		for (int i = 0; i < propertiesValuesArray.length; i++) {
			result.add((String) propertiesValuesArray[i]);
		}

		return result;
	}
	
	/**
	 * The result comes straight from native code, keyed by category name and index.
	 */
	public boolean canEditProperty(String category, int propertyIndex)
	{
		return jniCanEditProperty(category, propertyIndex);
	}
	
	public void setAttributeValue(int index, String value)
	{
		jniSetAttributeValue(index, value);
	}
	
	public void addAttribute(String value)
	{
		jniAddAttribute(value);
	}
	public void addAttributeWithValue(String name, String value)
	{
		jniAddAttributeWithValue(name, value);
	}

	public void removeAttribute(int index)
	{
		jniRemoveAttribute(index);
	}
	
	public String getCurrentTitle() {
		return jniGetCurrentTitle();
	}
	
	public String getSelectedShapeName() {
		return jniGetSelectedShapeName();
	}
	private native Object[] jniGetSelectedShapesCategories();
	private native Object[] jniGetSelectedShapesPropertiesByCategory(String categoryName);
	private native Object[] jniGetSelectedShapesPropertiesValuesByCategory(String categoryName);
	private native boolean jniCanEditProperty(String category, int propertyIndex);
	private native void jniSetAttributeValue(int index, String value);
	private native void jniAddAttribute(String value);
	private native void jniAddAttributeWithValue(String name,String value);
	private native void jniRemoveAttribute(int index);
	private native String jniGetCurrentTitle();
	private native String jniGetSelectedShapeName();
}
