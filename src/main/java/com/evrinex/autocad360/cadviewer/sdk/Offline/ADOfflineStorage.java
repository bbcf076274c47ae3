/*
 * Static wrappers around native offline storage queries, each keyed by a drawing's primary version
 * id. The two aggregate methods read the current user's files from the app database through the
 * core context, then call the per-version wrappers for each file. Totals and removal therefore
 * cover only that user's files.
 */
package com.evrinex.autocad360.cadviewer.sdk.Offline;

import com.evrinex.autocad360.cadviewer.sdk.CadCore;
import com.evrinex.autocad360.cadviewer.sdk.Utils.ADDate;
import com.evrinex.sdk.AppDatabaseConfig;
import com.evrinex.sdk.model.entities.FileEntity;

import java.util.Calendar;

public class ADOfflineStorage {

    private static native long jniCalculateDiskSpaceUsageInBytes(int _version);
    private static native void jniDeleteDrawingOfflineData(int _version);
    private static native long jniFreeSpace();
    private static native int  jniGetFailedSyncCount(int _version);
    private static native ADDate jniGetLastSavedDate(int _version);
    private static native boolean jniIsDrawingAvailableOffline(int _version);
    private static native boolean jniIsFileSizeValid(int _version);

    public static boolean isDrawingAvailableOffline(int version) {
        return jniIsDrawingAvailableOffline(version);
    }

    public static boolean isFileSizeValid(int version){
        return jniIsFileSizeValid(version);
    }

    public static long calculateDiskSpaceUsageInBytes(int version) {
        return jniCalculateDiskSpaceUsageInBytes(version);
    }

    public static void deleteDrawingOfflineData(int version) {
    	jniDeleteDrawingOfflineData(version);
    }

    public static int getFailedSyncCount(int version){
        return jniGetFailedSyncCount(version);
    }

    /**
     * Builds local-time epoch milliseconds from the native date's parts; clear() zeroes the
     * seconds and milliseconds, which set() does not touch.
     */
    public static long getLastSavedDate(int version){
    	ADDate date = jniGetLastSavedDate(version);
    	Calendar cal = Calendar.getInstance();
    	cal.clear();
    	// Calendar months start at zero, so the native month is treated as one-based: a native
    	// month of 3 becomes index 2, which is March.
    	cal.set(date.year(), date.month() -1, date.day(), date.hours(), date.minutes());
    	return cal.getTimeInMillis();
    }

    /*
	 * Returns the space left on the device's drive in Bytes. Note that this value can change as the device's drive becomes full.
	 */
    public static long calculateFreeSpaceInDevice(){
        return jniFreeSpace();
    }

    /**
     * Obtains the total offline disk usage considering every file that belongs to the current user
     * @return value in bytes
     */
    public static long getTotalDiskUsageInBytes(){
        // Sums the per-version usage, so a user with no files yields 0.
        long offlineSpace = 0;
        for(FileEntity file : AppDatabaseConfig.getUserFiles(CadCore.context())){
            offlineSpace += calculateDiskSpaceUsageInBytes(file.primaryVersionId);
        }
        return offlineSpace;
    }


    public static void removeAllFilesOfCurrentUser(){
        for(FileEntity file : AppDatabaseConfig.getUserFiles(CadCore.context())){
            int file_version = file.primaryVersionId;
            // Only drawings that native storage reports as offline are deleted, so files that were
            // never downloaded are skipped.
            if(isDrawingAvailableOffline(file_version)){
                deleteDrawingOfflineData(file_version);
            }
        }
    }
}
