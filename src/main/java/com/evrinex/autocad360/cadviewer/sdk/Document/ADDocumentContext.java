package com.evrinex.autocad360.cadviewer.sdk.Document;

import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;

/**
 * 	Represents an opened AutoCAD 360 document context.
 *
 */

public class ADDocumentContext extends NativeReferencer {
	/** Callback to notify the application about the document context events.<br>
	 *
	 */
	public interface DocumentContextEventListener{
		public abstract void onDocumentCloseComplete(String error);
	}
	public final static String TAG = ADDocumentContext.class.getSimpleName();
	/** Constructor of ADDocumentContext (called internally by ADDocumentLoader)<br>
	 * 
	 *  @param  drawingHost - The drawing host object.
	 */
	public ADDocumentContext(long drawingHost) {
		jniInit(drawingHost);
	}
	/** Set event listener to notification callback for document context events.<br>
	 * 
	 *  @param  listener - The callback for notification for document events.
	 */
	public void setDocumentContextEventListener(DocumentContextEventListener listener) {
		// Held strongly, unlike the weak listeners in the other handlers. Replacing it affects
		// only later notifications.
		mDocumentCloseListener = listener;
	}
	/** Closes the document context in AutoCAD 360. <br>
	 */
	public void closeDocument() {
		jniClose();
	}

	/** Closes the document context and tells the listener once it is closed. */
	public void closeDocument(DocumentContextEventListener listener) {
		setDocumentContextEventListener(listener);
		closeDocument();
	}

	/** The primary version id of the opened drawing. */
	public int getDrawingPrimaryVersionId() {
		return jniGetDrawingPrimaryVersionId();
	}
	/** Called from the native internally, its a callback, to notify when the document context was closed.<br>
	 * 
	 */
	public void documentCloseComplete(final String error) {
		// The native side is destroyed before the listener runs on the UI thread, so the listener
		// only gets the error string and should not use this context.
		destroy();
		postOnUIThread(new Runnable() {
			
			@Override
			public void run() {
				if ( mDocumentCloseListener != null) {
					mDocumentCloseListener.onDocumentCloseComplete(error);
				}
			}
		});
		
	}
	
	@Override
	public void destroy() {
		jniDestroy();
	}
	
	private DocumentContextEventListener mDocumentCloseListener;
	
	private native void jniInit(long drawingHost);
	private native void jniClose();
	private native void jniDestroy();
	private native int jniGetDrawingPrimaryVersionId();
	
}
