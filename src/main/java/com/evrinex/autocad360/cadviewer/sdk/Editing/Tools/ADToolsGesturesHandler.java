/*
 * Routes touch and hover gestures, given as x and y coordinates, to the native tool layer bound to
 * the tool manager. After each gesture it asks the tool manager to repaint the tool. A redraw
 * request therefore follows every event, even one that changed nothing visible.
 */
package com.evrinex.autocad360.cadviewer.sdk.Editing.Tools;

import com.evrinex.autocad360.cadviewer.platform.util.NativeReferencer;

public class ADToolsGesturesHandler extends NativeReferencer {

	public static final String TAG = ADToolsGesturesHandler.class
			.getSimpleName();

	/**
	 * Used only to request a repaint after each gesture.
	 */
	private ADToolManager _toolManager;

	public ADToolsGesturesHandler(ADToolManager toolManager) {
		_toolManager = toolManager;
		jniInit(toolManager);
	}

	public void handleTap(double x, double y) {
		// The native call runs before the repaint request so the repaint reflects the state the
		// gesture just changed. Reversing the two would draw one step behind.
		jniHandleTap(x, y);
		_toolManager.handleToolRepaintNeeded();
	}

	public void handleDoublTap(double x, double y) {
		jniHandleDoubleTap(x, y);
		_toolManager.handleToolRepaintNeeded();
	}

	public void handleLongPress(double x, double y) {
		// Forwards to jniLongPress, which breaks the jniHandle naming used by the other native
		// methods.
		jniLongPress(x, y);
		_toolManager.handleToolRepaintNeeded();
	}

	public void handleTouchDown(double x, double y) {
		jniHandleTouchDown(x, y);
		_toolManager.handleToolRepaintNeeded();
	}

	public void handleStartMoving(double x, double y) {
		jniHandleStartMoving(x, y);
		_toolManager.handleToolRepaintNeeded();
	}

	public void handleDragInProgress(double x, double y) {
		jniHandleDragInProgress(x, y);
		_toolManager.handleToolRepaintNeeded();
	}

	public void handleDragFinished(double x, double y) {
		jniHandleDragFinished(x, y);
		_toolManager.handleToolRepaintNeeded();
	}

	public void handleHoverMove(double x, double y) {
		jniHandleHoverMove(x, y);
		_toolManager.handleToolRepaintNeeded();
	}

	public void handleHoverExit(double x, double y) {
		// Hover exit still passes a position and still triggers a repaint, like every other
		// gesture here.
		jniHandleHoverExit(x, y);
		_toolManager.handleToolRepaintNeeded();
	}

	private native void jniInit(ADToolManager toolManager);

	private native void jniHandleTap(double x, double y);

	private native void jniHandleDoubleTap(double x, double y);

	private native void jniLongPress(double x, double y);

	private native void jniHandleTouchDown(double x, double y);

	private native void jniHandleStartMoving(double x, double y);

	private native void jniHandleDragInProgress(double x, double y);

	private native void jniHandleDragFinished(double x, double y);

	private native void jniHandleHoverMove(double x, double y);

	private native void jniHandleHoverExit(double x, double y);
}
