package com.evrinex.autocad360.cadviewer.sdk.Plot;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;

/**
 * Shares the document context's native object instead of creating its own.
 */
public class ADCtbStyleManager extends NativeReferencer {
	
	public ADCtbStyleManager(ADDocumentContext docContext) {
		
		setNativeObject(docContext.getNativeObject());
	}
	
	/**
	 * Left empty so that the shared native object is not released from here.
	 */
	@Override
	public void destroy() {
		
	}
	
	
	/**
	 * Get an array of strings containing all the available plot styles.
	 * 
	 * @return All the available plot styles names in string array.
	 */
	
	public String[] getPlotStylesList(){
		return jniGetPlotStylesList();
	}
	
	private native String[] jniGetPlotStylesList();

}
