package com.evrinex.autocad360.cadviewer.sdk.Properties;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;

import java.lang.ref.WeakReference;

/**
 * Java side of a native properties manager. jniInit creates the native state in the constructor,
 * and destroy() releases it, so call destroy() once the manager is no longer used.
 */
public class ADShapePropertiesManager extends NativeReferencer {
	
	public static final String ATTRIBUTES_CATEGORY = "PG_Attributes";
	
	/**
	 * Held weakly, so registering a listener does not keep it alive. Once the listener is
	 * collected, grid updates are dropped without notice.
	 */
	private WeakReference<PropertyGridEventListener> mListener = null;

	/**
	 * Result of setProperty. Only ADSetPropertySuccess means the value was applied.
	 */
	public enum ADSetPropertyResultTypes
	{
		ADSetPropertySuccess,
		ADPropertiesCategoryNotFound,
		ADPropertiesPropertyNotFound,
		ADPropertiesPropertyIsReadOnly,
		ADPropertiesPropertyWrongFormat,
		ADPropertiesPropertyManagerNA
	}

	public ADShapePropertiesManager(ADDocumentContext context)
	{
		jniInit(context);
	}

	@Override
	public void destroy()
	{
		jniDestroy();
	}

	public interface PropertyGridEventListener 
	{
		/**
		 * Called on the UI thread when the property grid has been updated
		 */
		public void onGridUpdated();
	}

	/**
	 * Replaces any earlier listener. Passing null stores a reference whose get() is null, so later
	 * updates reach no one.
	 */
	public void setPropertyGridEventListener(PropertyGridEventListener listener)
	{
		mListener = new WeakReference<ADShapePropertiesManager.PropertyGridEventListener>(listener);
	}

	/**
	 * Retrieves the categories of the ADShape objects currently selected by the user
	 * 
	 * @return an array of strings containing the categories of the selected objects
	 */
	public String[] getCategoriesOfCurrentSelection()
	{
		return jniGetCategoriesOfCurrentSelection();
	}

	/**
	 * Retrieves all the values of the properties grouped under the given category
	 * 
	 * @param category - the category of the properties to retrieve
	 * @return an array of ADShapeProperty objects containing the values of the properties
	 */
	public ADShapeProperty[] getPropertiesInCategory(String category)
	{
		return jniGetPropertiesInCategory(category);
	}

	/**
	 * Sets new value for the ADShapeProperty
	 * 
	 * @param category - category of the property to set
	 * @param property - name of the property to set
	 * @param value - the new value for the property
	 * 
	 * @return ADSetPropertySuccess = success, other values = fail
	 */
	public ADSetPropertyResultTypes setProperty(String category, String property, String value)
	{
		return jniSetProperty(category, property, value);
	}

	/**
	 * Gets current selected objects title
	 * 
	 * @return the selected objects title
	 */
	public String getCurrentTitle()
	{
		return jniGetCurrentTitle();
	}

	/**
	 * Private and not called from the Java code here. Whatever thread calls it, the listener runs
	 * on the UI thread through postOnUIThread.
	 */
	private void propertyGridUpdated()
	{
		postOnUIThread(new Runnable() 
		{
			public void run() 
			{
				// Covers both a listener that was never set and one that has already been
				// collected.
				PropertyGridEventListener listener = mListener != null ? mListener.get() : null;
				if(listener != null)
				{
					listener.onGridUpdated();
				}
			}
		});
	}

	/*
	 * Native interface
	 */

	private native void jniInit(ADDocumentContext context);
	private native void jniDestroy();
	private native String[] jniGetCategoriesOfCurrentSelection();
	private native ADShapeProperty[] jniGetPropertiesInCategory(String category);
	private native ADSetPropertyResultTypes jniSetProperty(String category, String property, String value);
	private native String jniGetCurrentTitle();
}
