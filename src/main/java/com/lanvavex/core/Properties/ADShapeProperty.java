/*
 * Holds one property's name, text value and editable flag. The getters read the public fields
 * directly, so direct writes to those fields show through the getters.
 */
package com.lanvavex.core.Properties;

public class ADShapeProperty {

	public ADShapeProperty(String name, String value, boolean canEdit){
		_propertyName = name;
		_propertyValue = value;
		_canEdit = canEdit;
	}
	
	public boolean canEdit() {
		return _canEdit;
	}
	
	public String propertName() {
		return _propertyName;
	}
	
	public String propertyValue() {
		return _propertyValue;
	}
	
	public String _propertyName;
	public String _propertyValue;
	public boolean _canEdit;
	
}
