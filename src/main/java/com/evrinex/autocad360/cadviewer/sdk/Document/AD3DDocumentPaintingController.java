/*
 * Wraps a native 3D painting controller and hands its render data to Java callers. The constructor
 * starts native state from the document context and sets it up at full screen size. destroy
 * releases that state. Data is read per clip box: count the boxes, read each box, ask for the
 * buffer lengths so buffers can be allocated, then copy into them. Shaded buffers follow the same
 * length-then-copy order. Result arrays are made in Java and filled natively. A weakly held
 * listener is told when the scene needs repainting.
 */
package com.evrinex.autocad360.cadviewer.sdk.Document;

import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;
import com.evrinex.autocad360.cadviewer.sdk.Services.AndroidGraphicsServices;

import java.lang.ref.WeakReference;
import java.nio.Buffer;

/**
 * Java side of the native 3D document painting controller.
 * All painting work is delegated to the native methods declared below.
 */
public class AD3DDocumentPaintingController extends NativeReferencer{

	public static final String TAG = AD3DDocumentPaintingController.class.getSimpleName() ;
	
	
	/**
	 * Held weakly so this controller does not keep the listener alive; it stays null until a
	 * listener is set.
	 */
	private WeakReference<UpdateSceneListener> mListener = null;

    public AD3DDocumentPaintingController(final ADDocumentContext activityContext) {		

    	// Native state must exist before jniSetupGraphics, so this call comes first.
    	jniInit(activityContext);
		
		// Starts at full screen pixel size; setupGraphics can later pass another size.
		jniSetupGraphics(AndroidGraphicsServices.getScreenWidthPixels(), AndroidGraphicsServices.getScreenHeightPixels());
		
	}
	
    @Override
    public void 	destroy() {
		// Releases the native state created by jniInit.
		jniDestroy();
	}

	public void performRenderViewer() {
		jniPerformRenderViewer();
    }

	public void setupGraphics(final int w, final int h) {
		jniSetupGraphics(w, h);
	}
	
	public int getClipBoxesCount() {
		return jniGetClipBoxesCount();
	}

	public int[] getClipBox(int index) {
		// Native code writes the four ints for the clip box at index; their meaning is set
		// natively.
		int clipBox[] = new int[4];
		jniGetClipBox(index, clipBox);
		return clipBox;
	}
	
	public int[] getVertexBuffersLength(final int clipIndex, final int buffersCount) {		
		// buffersCount alone sizes the array that native code fills with one length per buffer;
		// callers use these lengths to allocate the buffers passed to setVertexBuffers.
		int []result = new int[buffersCount];
		jniGetBuffersLength(clipIndex, result);
		return result;
	}
	
	public int[] setVertexBuffers(int clipBoxIndex, final Buffer[] buffers) {
		// One result slot per buffer passed in, written by native code during the copy.
		final int []result = new int[buffers.length];
		jniCopyBuffers(clipBoxIndex, buffers, result);
		return result;
	}

	public int getShadedBuffersCount(int clipIndex) {
		return jniGetShadedBuffersCount(clipIndex);
	}

	public int[] getShadedBuffersLength(int clipBoxIndex, int shadedBufferIndex) {
		// Two slots filled natively; setShadedBuffer likewise takes a vertex and a fill buffer and
		// returns two ints.
		int[] result = new int[2];
		jniGetShadedBuffersLength(clipBoxIndex, shadedBufferIndex, result);
		return result;
	}

	public int[] setShadedBuffer(int clipBoxIndex, int shadedBufferIndex, final Buffer vertBuffer, final Buffer fillBuffer) {
		int[] result = new int[2];
		jniCopyShadedBuffer(clipBoxIndex, shadedBufferIndex, vertBuffer, fillBuffer, result);
		return result;
	}

	public int getBackColor() {
		return jniGetBackColor();
	}


	/**
	 * Each bound on the three axes is read from native code on every call; nothing is cached in
	 * Java.
	 */
	public double getContextLeftX() {
		return jniGetContextLeftX();
	}
    public double getContextRightX() {
    	return jniGetContextRightX();
    }
    public double getContextTopY() {
    	return jniGetContextTopY();
    }
    public double getContextBottomY() {
    	return jniGetContextBottomY();
    }
	public double getContextFrontZ() {
		return jniGetContextFrontZ();
	}
	public double getContextBackZ() {
		return jniGetContextBackZ();
	}
    
	
	/*-- Repaint Scene Listener --*/
	
	public static interface UpdateSceneListener {
		void onUpdateScene();
	}
	
    public void setOnDocumentPaintingControllerEventListener(final UpdateSceneListener listener) {
    	// Replaces any earlier listener; passing null wraps null, so repaintNedeed then does
    	// nothing.
    	mListener = new WeakReference<AD3DDocumentPaintingController.UpdateSceneListener>(listener);
	}
    
    private void repaintNedeed()
    {
    	// Both checks are needed: no listener may have been set, or the listener may already have
    	// been garbage-collected.
    	if(mListener != null && mListener.get() != null)
    	{
    		mListener.get().onUpdateScene();
    	}
    }
	
	/*----------------------------------- Native methods ----------------------------------- */
	private native void 	jniInit(final ADDocumentContext activityContext);
	private native void 	jniDestroy();

    private native void		jniPerformRenderViewer();
	private native void 	jniSetupGraphics(final int w, final int h);
	
	private native int 		jniGetClipBoxesCount();
	
	private native void 	jniGetClipBox(int i, final int []result);
	
	private native void 	jniGetBuffersLength(int i, final int []result);
	private native void 	jniCopyBuffers(int clipBoxIndex, final Buffer[] buffers, final int []result);
	

	private native int 		jniGetShadedBuffersCount(int clipBoxIndex);

	private native void 	jniGetShadedBuffersLength(int clipBoxIndex, int shadedBufferIndex, final int[] result);
	private native void 	jniCopyShadedBuffer(int clipBoxIndex, int shadedBufferIndex, final Buffer vertBuffer, final Buffer fillBuffer, final int[] result);
	private native int		jniGetBackColor();

	private native double 	jniGetContextLeftX();
	private native double   jniGetContextRightX();
	private native double   jniGetContextTopY();
	private native double   jniGetContextBottomY();
	private native double   jniGetContextFrontZ();
	private native double   jniGetContextBackZ();


}
