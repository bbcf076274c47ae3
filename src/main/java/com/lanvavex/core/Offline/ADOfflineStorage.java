/*
 * Offers static access to native per-drawing offline storage, keyed by drawing id. Most methods
 * forward straight to native code. getLastSavedDate turns the native ADDate into epoch
 * milliseconds. Two methods loop over the FileEntity list that t.a1 returns for the app context:
 * one deletes offline data and the other sums disk usage.
 */
package com.lanvavex.core.Offline;

import com.lanvavex.core.CadCore;
import com.lanvavex.core.Utils.ADDate;
import com.evrinex.sdk.model.entities.FileEntity;

import i0.b0.t;

import java.util.Calendar;

public class ADOfflineStorage {

	public static boolean isFileSizeValid(int drawingId){
		return jniIsFileSizeValid(drawingId);
	}

	public static long calculateDiskSpaceUsageInBytes(int drawingId) {
		return jniCalculateDiskSpaceUsageInBytes(drawingId);
	}

	public native static boolean jniIsFileSizeValid(int drawingId);

	public native static long jniCalculateDiskSpaceUsageInBytes(int drawingId);

	public native static boolean jniIsDrawingAvailableOffline(int drawingId);

	public native static int jniGetFailedSyncCount(int drawingId);

	public native static void jniDeleteDrawingOfflineData(int drawingId);

	public native static long jniFreeSpace();

	public native static ADDate jniGetLastSavedDate(int drawingId);


	public static boolean isDrawingAvailableOffline(int drawingId) {
		return jniIsDrawingAvailableOffline(drawingId);
	}

	public static int getFailedSyncCount(int drawingId) {
		return jniGetFailedSyncCount(drawingId);
	}

	public static long getLastSavedDate(int drawingId) {

		ADDate aaDate = jniGetLastSavedDate(drawingId);
		Calendar calendar = Calendar.getInstance();
		// clear() drops the current time that getInstance filled in, so fields that set() does not
		// touch start from zero.
		calendar.clear();
		// ADDate months are 1-based and Calendar months are 0-based, so March (3) is passed as 2.
		// Seconds and milliseconds are zero. The default time zone applies.
		calendar.set(aaDate.year(),aaDate.month()-1,aaDate.day(),aaDate.hours(),aaDate.minutes());
		return calendar.getTimeInMillis();
	}

	public static void deleteDrawingOfflineData(int drawingId) {
		jniDeleteDrawingOfflineData(drawingId);
	}

	public static long calculateFreeSpaceInDevice(){
		return jniFreeSpace();
	}

	public static void removeAllFilesOfCurrentUser()
	{
		for(FileEntity metaData : t.a1(CadCore.context())){
			int primaryVersionId = metaData.primaryVersionId;
			// Only drawings that report offline data are deleted, so files with nothing stored
			// locally are skipped.
			if(isDrawingAvailableOffline(primaryVersionId)){
				deleteDrawingOfflineData(primaryVersionId);
			}
		}
	}

	public static long getTotalDiskUsageInBytes() {
        long totalSize = 0;
		for(FileEntity metaData : t.a1(CadCore.context())){
			// The sum covers every listed file, with no offline check. For example, files using
			// 1000 and 500 bytes give 1500, and an empty list gives 0.
			totalSize += calculateDiskSpaceUsageInBytes(metaData.primaryVersionId);
		}
        return totalSize;
	}
}
