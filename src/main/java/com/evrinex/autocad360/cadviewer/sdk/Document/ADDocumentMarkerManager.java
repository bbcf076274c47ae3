package com.evrinex.autocad360.cadviewer.sdk.Document;

import android.graphics.PointF;
import android.graphics.Rect;

import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;

import java.lang.ref.WeakReference;

/** Handles point and area selection for adding markers in the document
 *
 */
public class ADDocumentMarkerManager extends NativeReferencer{
	
	/** Callback to notify the application on document events used by the ADDocumentMarkerManager.<br>
	 *
	 */
	public interface DocumentPointSelectionEventListener {
		public abstract void onPointSelected(PointF point);
	}
	
	public interface DocumentAreaSelectionEventListener {
		public abstract void onAreaSelected(Rect rect);
	}
	
	/** Constructor of ADDocumentMarkerManager<br>
	 * 
	 *  @param  documentContext - Contains information from a drawing.
	 */
	public ADDocumentMarkerManager(ADDocumentContext documentContext){
		jniInit(documentContext);
	}
	
	/** Start point selection mode to allow user to set a point in the drawing view port.<br>
	 * 
	 *  @param  listener - The callback for notification for document events . 
	 */
	public void startPointSelection(DocumentPointSelectionEventListener listener) { 
		// Held weakly; a point result is dropped if the listener has been collected by the time it
		// arrives.
		mPointSelectionListener = new WeakReference<ADDocumentMarkerManager.DocumentPointSelectionEventListener>(listener);
		jniStartPointSelection();
	}
	/** Start area selection mode to allow user to draw an area in the drawing view port.<br>
	 * 
	 *  @param  listener - The callback for notification for document events . 
	 */
	public void startAreaSelection(DocumentAreaSelectionEventListener listener) {
		// Replaces any earlier area listener, so only the latest one can receive the result.
		mAreaSelectionListener = new WeakReference<ADDocumentMarkerManager.DocumentAreaSelectionEventListener>(listener);
		jniStartAreaSelection();
	}
	
	public void cancelSelection() {
		jniCancelSelection();
	}
	
	@Override
	public void destroy() {
		jniDestroy();
	}
	
	/**
	 * Called from native code. The listener is cleared after one delivery, so each
	 * startAreaSelection yields at most one result.
	 */
	private void onAreaSelectd(final Rect area) {
		postOnUIThread(new Runnable() {
			
			@Override
			public void run() {
				if( mAreaSelectionListener != null && mAreaSelectionListener.get() != null) {
					mAreaSelectionListener.get().onAreaSelected(area);
					mAreaSelectionListener = null;
				}
			}
		});
		
	}
	
	private WeakReference<DocumentPointSelectionEventListener> 	mPointSelectionListener = null;
	private WeakReference<DocumentAreaSelectionEventListener> 	mAreaSelectionListener = null;
	
	/**
	 * One-shot like area selection: a second point that arrives after the first is dropped until
	 * startPointSelection runs again.
	 */
	private void onPointSelected(final PointF point){
		postOnUIThread(new Runnable() {
			
			@Override
			public void run() {
				if( mPointSelectionListener != null && mPointSelectionListener.get() != null) {
					mPointSelectionListener.get().onPointSelected(point);
					mPointSelectionListener = null;
				}
			}
		});
		
	}
	
	private native void jniInit(ADDocumentContext documentContext);
	private native void jniStartPointSelection();
	private native void jniStartAreaSelection();
	private native void jniDestroy();
	private native void jniCancelSelection();
	
}
