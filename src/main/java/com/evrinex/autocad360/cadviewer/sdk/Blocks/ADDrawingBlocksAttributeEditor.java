package com.evrinex.autocad360.cadviewer.sdk.Blocks;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;

/**
 * 	Interface for editing blocks attributes.
 * 	<br> Available only in <b> AutoCAD 360</b>.
 *
 */

public class ADDrawingBlocksAttributeEditor extends NativeReferencer {

	/** Constructor of ADDrawingBlocksAttributeEditor<br>
	 * 
	 *  @param  documentContext - References to an opened AutoCAD 360 document
	 */
	public ADDrawingBlocksAttributeEditor(ADDocumentContext documentContext) {
		// Reuses the document context's native handle instead of creating its own, so this editor
		// works on that document's native object directly.
		setNativeObject(documentContext.getNativeObject());
	}

	/** Adds a block attribute definition<br>
	 * 
	 *  @param  attributeTag - The attribute name.
	 */
	public void addBlockAttribute(String attributeTag){
		// Delegates with an empty string as the default value.
		addBlockAttribute(attributeTag, "");
	}
	
	/** Adds a block attribute definition<br>
	 * 
	 *  @param  attributeTag - The attribute name.
	 *  @param defaultValue - An initial value / value to set during block insert
	 */
	public void addBlockAttribute(String attributeTag, String defaultValue){
		jniAddBlockAttribute(attributeTag, defaultValue);
	}
	/** Removes a block attribute definition<br>
	 * 
	 */
	public void removeBlockAttribute(String attributeTag){
		jniRemoveBlockAttribute(attributeTag);
	}
	
	/**
	 * Does nothing, so the native object shared with the document context is never released
	 * through this editor.
	 */
	@Override
	public void destroy() {
		
	}

	private native void jniAddBlockAttribute(String attributeTag, String defaultValue);
	private native void jniRemoveBlockAttribute(String attributeTag);
	
}
