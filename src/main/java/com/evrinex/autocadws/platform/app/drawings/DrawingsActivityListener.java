/*
 * Bridges native callbacks to the drawings activity. jniInit registers this object at
 * construction, and the sync, download-progress, download-result and thumbnail callbacks are
 * forwarded to the activity. destroy and removeListeners pass teardown back to native code. The
 * only state kept here is a flag that limits the not-enough-space message to one showing for the
 * life of this listener.
 */
package com.evrinex.autocadws.platform.app.drawings;

import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.entries.DrawingEntryData;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.graphics.AndroidImage;

/**
 * Intermediate listener between the AppManager and the DrawingsActivity.
 */
public class DrawingsActivityListener {

	public DrawingsActivityListener(DrawingsActivity drawingsActivity) {
		jniInit();

		_drawingsActivity = drawingsActivity;
		notEnoughSpaceMsgDisplayed = false;
	}

	public void destroy() {
		jniDestroy();
	}

	public void removeListeners(){
		jniRemoveListeners();
	}

	public void syncStarted() {
		_drawingsActivity.syncStarted();
	}

	public void syncStopped() {
		_drawingsActivity.syncStopped();
	}

	public void drawingDownloadProgress(DrawingEntryData entry, float percent) {
		_drawingsActivity.setDrawingDownloadProgress(entry, percent);
	}

	public void drawingDownloadComplete(DrawingEntryData entry) {
		entry.setOfflineAvailability(entry);
		_drawingsActivity.displayOfflineAvailabilityForDrawingEntry(entry);
	}

	public void drawingDownloadAborted(DrawingEntryData entry, int abortReason) {
		//revert the progress state in the UI
		_drawingsActivity.setDrawingDownloadProgress(entry, 0);
		boolean displayMsg = false;
		// The check and the flag update share one synchronized block, so two aborts that arrive
		// together cannot both claim the message. The message is shown after the lock is released.
		// Only abort reason 1 triggers it.
		synchronized (this) {
			if (!notEnoughSpaceMsgDisplayed && abortReason == 1) {
				displayMsg = true;
				notEnoughSpaceMsgDisplayed = true;
			}
		}

		if (displayMsg) {
			String msg = AndroidPlatformServices.localize("cannotDownloadNotEnoughSpace");
			NAndroidAppManager.getInstance().showMessage(msg);
		}
	}

	public void thumbnailLoaded(DrawingEntryData entry, AndroidImage thumbnailAndroidImage) {
		_drawingsActivity.handleThumbnailLoaded(entry, thumbnailAndroidImage);
	}

	private DrawingsActivity _drawingsActivity;
	private boolean notEnoughSpaceMsgDisplayed;

	private native void jniInit();
	private native void jniDestroy();
	private native void jniRemoveListeners();
}
