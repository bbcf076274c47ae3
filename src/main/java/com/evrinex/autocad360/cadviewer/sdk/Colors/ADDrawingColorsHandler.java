package com.evrinex.autocad360.cadviewer.sdk.Colors;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 	Provides access to the two color modes: By Layer and True Color.
 *
 */
public class ADDrawingColorsHandler extends NativeReferencer{

	/** Callback to notify the application about the drawing colors events.<br>
	 *
	 */
	public interface DrawingColorsEventListener {
		public abstract void onDrawingColorChanged(int color);
	}
	/** Constructor of ADDrawingColorsHandler<br>
	 * 
	 *  @param  documentContext - References to an opened AutoCAD 360 document
	 *  
	 */
	public ADDrawingColorsHandler(ADDocumentContext documentContext) {
		jniInit(documentContext);
	}
	/** Set the notification for drawing colors events.<br>
	 * 
	 *  @param  listener - The callback for notification for drawing colors events.
	 */
	public void setDrawingColorsEventListener(DrawingColorsEventListener listener) {
		// Held weakly: if the caller drops its listener, color changes are no longer delivered and
		// no error is raised.
		mListener = new WeakReference<ADDrawingColorsHandler.DrawingColorsEventListener>(listener);
	}
	
	@Override
	public void destroy() {
		jniDestroy();
	}
	/** Gets the drawing colors.<br>
	 *
	 *  @return The drawing colors.
	 */
	public List<Integer> getDrawingColors() {
		// Builds a new list on each call, in the order the native side returns the colors.
		// Changing the list does not affect the drawing.
		List<Integer> colors = new ArrayList<Integer>();
		int[] capacy = jniGetColors();
		for( int color : capacy ) {
			colors.add(color);
		}
		return colors;
	}
	/** Sets the DrawingsView stroke color.<br>
	 *
	 *  @param  color - The stroke color to set the DrawingsView to.
	 */
	public void setActiveColor(int color) {
		jniSetActiveColor(color);
	}
	/** Sets the DrawingsView stroke color by layer.<br>
	 *
	 */
	public void setActiveColorByLayer() {
		jniSetActiveColorByLayer();
	}
	/** Gets the DrawingsView current stroke color.<br>
	 *
	 *  @return The DrawingsView current stroke color.
	 */
	public int getActiveColor() {
		return jniGetActiveColor();
	}
	
	/** Gets the DrawingsView current selection color.<br>
	 *
	 *  @return The DrawingsView current selection color.
	 */
	public int getSelectionColor() {
		return jniGetSelectionColor();
	}

	/**
	 * Called from native code. The listener is looked up when the posted task runs on the UI
	 * thread, so the listener set at that moment is the one notified.
	 */
	private void drawingColorChanged(final int color) { //called from the native code when the color changed
		postOnUIThread(new Runnable() {
			
			@Override
			public void run() {
				WeakReference<DrawingColorsEventListener> ref = mListener;
				DrawingColorsEventListener listener = ref != null ? ref.get() : null;
				if (listener != null) {
					listener.onDrawingColorChanged(color);
				}
			}
		});
	}
	
	private WeakReference<DrawingColorsEventListener> mListener = null;
	
	private native void		jniInit(ADDocumentContext documentContext);
	private native void		jniDestroy();
	private native int[]	jniGetColors();
	private native void		jniSetActiveColor(int color);
	private native void		jniSetActiveColorByLayer();
	private native int		jniGetActiveColor();
	private native int		jniGetSelectionColor();

	
}
