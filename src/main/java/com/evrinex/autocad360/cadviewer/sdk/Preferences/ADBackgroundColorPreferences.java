/*
 * Reads and writes two integer background colours, one named for model and one for paper, by
 * passing each getter and setter straight to a private native method. These native methods are
 * instance methods, so they act on whatever native object this wrapper holds. The context
 * constructor copies that object from an ADDocumentContext, while the no-argument constructor sets
 * none.
 */
package com.evrinex.autocad360.cadviewer.sdk.Preferences;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;

public class ADBackgroundColorPreferences extends NativeReferencer
{
	public ADBackgroundColorPreferences()
	{
	}
	
	/**
	 * Takes the document context's native object instead of creating its own; a null docCon throws
	 * NullPointerException here.
	 */
	public ADBackgroundColorPreferences(ADDocumentContext docCon)
	{
		setNativeObject(docCon.getNativeObject());
	}
	
	public void setModelBackgroundColor(int modelBackgroundColor)
	{
		jniSetModelBackgroundColor(modelBackgroundColor);
	}
	
	public void setPaperBackgroundColor(int paperBackgroundColor)
	{
		jniSetPaperBackgroundColor(paperBackgroundColor);
	}
	
	public int getModelBackgroundColor()
	{
		return jniGetModelBackgroundColor();
	}
	
	public int getPaperBackgroundColor()
	{
		return jniGetPaperBackgroundColor();
	}

	@Override
	public void destroy()
	{
		
	} 
	
	private native int  jniGetModelBackgroundColor();
    private native int  jniGetPaperBackgroundColor();
    private native void jniSetModelBackgroundColor(int modelBackgroundColor);
    private native void jniSetPaperBackgroundColor(int paperBackgroundColor);
}
