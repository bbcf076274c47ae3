package com.evrinex.autocadws.platform.app.drawings;

import com.evrinex.autocadws.platform.app.IActivityListener;
import com.evrinex.autocadws.platform.entries.DrawingEntryData;
import com.evrinex.autocadws.platform.entries.FileSystemEntryIdData;

/**
 * Callbacks the drawings screen implements to hear about an open drawing, offline availability,
 * large downloads over mobile data, going offline and changed entries.
 */
public interface IDrawingsListener extends IActivityListener {
	/**
	 * Provide status to DrawingsActivity if there is an open drawing
	 * @param open		True if a drawing is open
	 */
	public void displayOpenDrawingIndicator(boolean open);
	
	/**
	 * Notify the activity that the offline availability for some DrawingEntryData has changed
	 */
	public void displayOfflineAvailabilityForDrawingEntry(DrawingEntryData drawingEntryData);
	
	/**
	 * @param kilobytesToDownload	Opt to download using 3G
	 */
	public void display3GWarning(int kilobytesToDownload);
	
	/**
	 * Going offline!
	 */
	public void wentOffline();
	
	/**
	 * The entry identified by the FileSystemEntryIdData changed.  Refresh view
	 */
	public void invokeEntriesChanged(FileSystemEntryIdData entryIdData);
}
