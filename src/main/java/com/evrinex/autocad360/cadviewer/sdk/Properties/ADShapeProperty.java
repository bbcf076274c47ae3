/*
 * Holds one shape property: its name, its value as text, and whether it may be edited. The fields
 * are private and set only by the constructor, so each instance is read-only after creation.
 */
package com.evrinex.autocad360.cadviewer.sdk.Properties;

public class ADShapeProperty {
	
	private String _propertyName;
	private String _propertyValue;
	private boolean _canEdit;
	
	public ADShapeProperty(String propertyName, String propertyValue, boolean canEdit)
	{
		_propertyName = propertyName;
		_propertyValue = propertyValue;
		_canEdit = canEdit;
	}
		
	public String propertName()
	{
		return _propertyName;
	}
	
	public String propertyValue()
	{
		return _propertyValue;
	}
	
	/**
	 * @return true if can edit the property or false otherwise
	 */
	public boolean canEdit()
	{
		return _canEdit;
	}
}
