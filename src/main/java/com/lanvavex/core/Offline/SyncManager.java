/*
 * Coordinates drawing sync with a native sync engine through one shared instance. initialize must
 * run first: it registers this object as the native sync delegate and creates the content resolver
 * and the three maps that the rest of the class uses. Callers register per-drawing callbacks keyed
 * by primary version id. The private callback methods then update FileEntity rows through the
 * content resolver, time uploads in mSyncTimers, send analytics, and notify those callbacks.
 * syncFiles and getOfflineFiles scan every file row and select those with a negative id or with
 * offline data.
 */
package com.lanvavex.core.Offline;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.lanvavex.core.Document.ConflictMetaData;
import com.lanvavex.core.Document.DocumentMetaData;
import com.lanvavex.core.Services.AnalyticsService;
import com.evrinex.sdk.model.entities.BaseApiEntitiesList;
import com.evrinex.sdk.model.entities.BaseEntity;
import com.evrinex.sdk.model.entities.FileEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SyncManager {
    public static final String TAG = "SyncManager";
    /**
     * getSyncStatus maps the native int to this enum by ordinal, so the order of the constants
     * must match the native status codes.
     */
    public enum SyncState{
        DOWNLOADING, SYNCING_TO_CLOUD, UPLOADING_LOCALLY_SHARDED, ENQUEUED, FAILED, NONE
    }

    public interface GlobalSyncCallback{
        public void syncCompleted(String newDrawingNitrousId, int newDrawingPrimaryId, int newDrawingVersionId);
        public void syncFailed(DocumentMetaData drawing, String jniErrorString);
    }

    public interface ConflictResolutionCallback
    {
        public void conflictAutoResolutionSuccess(ConflictMetaData resultMetadata);
        public void conflictAutoResolutionFailed();
    }

    public interface GlobalCloseCallback
    {
        public void onCloseComplete();
    }

    /**
     * The instance is created eagerly, but its maps and resolver stay null until initialize is
     * called.
     */
    public static final SyncManager instance = new SyncManager();

    public static SyncManager getInstance(){
        return instance;
    }

    public void setGlobalDrawingClosedListener(GlobalCloseCallback callback)
    {
        mCloseCallback = callback;
    }

    public void drawingClosed()
    {
        if(mCloseCallback!=null)
            mCloseCallback.onCloseComplete();
    }

    /**
     * Only one close listener is held, and setting a new one replaces the old one.
     */
    public GlobalCloseCallback mCloseCallback;
    public ContentResolver mContent;
    /**
     * Holds one callback per primary version id, so registering a second callback for the same id
     * replaces the first.
     */
    public SimpleArrayMap<Integer, GlobalSyncCallback> mGlobalCallbacks;
    public SimpleArrayMap<Integer, ConflictResolutionCallback> mConflictResolutionCallbacks;
    /**
     * Start time in epoch milliseconds per primary id. It is set by the first upload progress
     * event and consumed by the success or failure analytics.
     */
    public SimpleArrayMap<Integer, Long> mSyncTimers;

    private native void jniSetSyncDelegate();
    private native boolean jniIsSyncInProgress();
    private native boolean jniHasDrawingsEnqueuedForSync();
    private native int jniSyncDrawing(int primaryVersionId, boolean wait);

    private native int jniGetSyncStatus(int primaryVersionId);
    private native boolean jniIsConflicted(int primaryVersionId);
    private native boolean jniPerformAutoConflictResolution (int drawingVersionID);

    public void autoResolveConflict(int drawingVersionID, ConflictResolutionCallback callback) {
        // The callback is registered before the native call, so a result reported while the call
        // is still running can find it.
        addConflictResolutionCallback(drawingVersionID, callback);
        jniPerformAutoConflictResolution(drawingVersionID);
    }

    /**
     * Calling initialize again creates new maps, which discards every registered callback and
     * timer.
     */
    public void initialize(Context context){
        jniSetSyncDelegate();
        mContent = context.getContentResolver();
        mGlobalCallbacks = new ArrayMap<Integer, GlobalSyncCallback>();
        mConflictResolutionCallbacks = new ArrayMap<Integer, ConflictResolutionCallback>();
        mSyncTimers = new ArrayMap<Integer, Long>();
    }

    public boolean performAutoConflictResolution(int drawingVersionID) {
        return jniPerformAutoConflictResolution( drawingVersionID);
    }

    public boolean isSyncInProgress(){
        return jniIsSyncInProgress();
    }

    public boolean hasDrawingsEnqueuedForSync(){
        return jniHasDrawingsEnqueuedForSync();
    }

    public boolean isConflicted(int drawingVersionId){
        return jniIsConflicted(drawingVersionId);
    }

    public void addGlobalFileSyncCalback(int drawingRequestVersionId, GlobalSyncCallback callback){
        mGlobalCallbacks.put(drawingRequestVersionId, callback);
    }

    public void removeGlobalFileSyncCalback(int drawingRequestVersionId){
        mGlobalCallbacks.remove(drawingRequestVersionId);
    }

    public void addConflictResolutionCallback(int drawingRequestVersionId, ConflictResolutionCallback callback){
        mConflictResolutionCallbacks.put(drawingRequestVersionId, callback);
    }

    public void removeConflictResolutionCallback(int drawingRequestVersionId){
        mConflictResolutionCallbacks.remove(drawingRequestVersionId);
    }

    /**
     * After the native request, the row's sync_progress is set back to 0 so that later progress
     * updates start from zero.
     */
    public void syncDrawing(FileEntity file, boolean blocking){
        jniSyncDrawing(file.primaryVersionId, blocking);
        ContentValues values = new ContentValues();
        values.put("sync_progress", 0);
        file.updateFile(mContent, values);
    }

    /**
     * Idle means nothing is running and nothing is queued. Either condition alone makes this
     * false.
     */
    public boolean isSyncIdle() { return !isSyncInProgress() && !hasDrawingsEnqueuedForSync(); }

    public SyncState getSyncStatus(int primaryVersionId) {
        final int intResult = jniGetSyncStatus(primaryVersionId);
        // Works by ordinal: 0 gives DOWNLOADING and 5 gives NONE, and any value outside 0 to 5
        // throws ArrayIndexOutOfBoundsException.
        SyncState result = SyncState.values()[intResult];
        return result;
    }


    //callbacks from native

    private void syncToCloudSucceded(DocumentMetaData oldMetadata, DocumentMetaData newMetaData){
        Log.i(TAG, "Migration Status: syncToCloudSucceeded: " + oldMetadata.primaryId());
        ContentValues values = new ContentValues();
        values.put("nitrous_id", newMetaData.nitrousId());
        values.put("primary_version_id", newMetaData.primaryId());
        values.put("version_id", newMetaData.versionId());
        values.put("last_modified", System.currentTimeMillis());
        // The row is matched by the old primary id, since that is the id stored before this update
        // rewrites it.
        mContent.update(FileEntity.CONTENT_URI,
                values,
                "primary_version_id = ?",
                new String[]{String.valueOf(oldMetadata.primaryId())});

        // The timer moves to the new id because sendSyncCompletedAnalytics looks it up by the new
        // id. Without the move, the duration would always be -1.
        Long startTime = mSyncTimers.remove(oldMetadata.primaryId());
        if (startTime != null)
            mSyncTimers.put(newMetaData.primaryId(), startTime);
        sendSyncCompletedAnalytics(newMetaData.primaryId());

        // The callback is looked up under the old id it was registered with and moves to the
        // new id.
        GlobalSyncCallback callback = mGlobalCallbacks.remove(oldMetadata.primaryId());
        if(callback!=null){
            mGlobalCallbacks.put(newMetaData.primaryId(), callback);
            // Unlike the failure path, the callback stays registered under the new id after it is
            // notified.
            callback.syncCompleted(newMetaData.nitrousId(), newMetaData.primaryId(),newMetaData.versionId());
        }
    }

    /**
     * Duration is in whole seconds by integer division; for example, a start at 10000 ms and an
     * end at 13500 ms gives 3. Both duration and file size stay -1 when there is no timer or no
     * matching row. The timer entry is removed either way.
     */
    public void sendSyncCompletedAnalytics(int primaryId) {
        int fileSize = -1;
        Long startTime = mSyncTimers.get(primaryId);
        long duration = -1;
        if (startTime != null)
        {
            long endTime = System.currentTimeMillis();
            duration = (endTime - startTime)/1000;
        }
        mSyncTimers.remove(primaryId);
        Cursor cursor = mContent.query(FileEntity.CONTENT_URI, null,
                "primary_version_id = ?",
                new String[]{String.valueOf(primaryId)},
                null);

        // The cursor is closed on both branches, whether or not a row was found.
        if(cursor!=null && cursor.moveToFirst()) {
            FileEntity file = BaseEntity.createFromCursor(FileEntity.class,cursor);
            fileSize = file.size;
            cursor.close();
        } else if(cursor!=null) {
            cursor.close();
        }

        HashMap<String, Object> props = new HashMap<String, Object>();
        props.put("File Size", fileSize);
        props.put("Number Of Retries", 0);
        props.put("Duration", duration);
        AnalyticsService.track("Local To Cloud Sync Success", props, true);
        Log.i("SyncManager", "Migration Status: Local To Cloud Sync Success");
    }

    private void syncToCloudFailed(DocumentMetaData drawing, String jniErrorString){
        Log.e("SyncManager", "Migration Status: syncToCloudFailed: " + jniErrorString);
        // Analytics runs before the callback is removed, and it reads and then clears the timer
        // for this id.
        sendSyncFailedAnalytics(drawing.primaryId(), jniErrorString);
        GlobalSyncCallback callback = mGlobalCallbacks.get(drawing.primaryId());
        if(callback!=null){
            // The callback is removed before it is invoked, so each registration is told of a
            // failure at most once.
            mGlobalCallbacks.remove(drawing.primaryId());
            callback.syncFailed(drawing, jniErrorString);
        }
    }

    private void sendSyncFailedAnalytics(int primaryId, String jniErrorString) {
        int fileSize = -1;
        Long startTime = mSyncTimers.get(primaryId);
        long duration = -1;
        if (startTime != null)
        {
            long endTime = System.currentTimeMillis();
            duration = (endTime - startTime)/1000;
        }
        mSyncTimers.remove(primaryId);

        Cursor cursor = mContent.query(FileEntity.CONTENT_URI, null,
                "primary_version_id = ?",
                new String[]{String.valueOf(primaryId)},
                null);

        if(cursor!=null && cursor.moveToFirst()) {
            FileEntity file = BaseEntity.createFromCursor(FileEntity.class,cursor);
            fileSize = file.size;
            cursor.close();
        } else if(cursor!=null) {
            cursor.close();
        }

        HashMap<String, Object> props = new HashMap<String, Object>();
        props.put("File Size", fileSize);
        props.put("Number Of Retries", 0);
        props.put("Duration", duration);
        props.put("Error Type", jniErrorString);
        AnalyticsService.track("Local To Cloud Sync Fail", props, true);
        Log.e("SyncManager", "Migration Status: Local To Cloud Sync Fail: " + jniErrorString);
    }

    /**
     * Only the first progress event sets the start time, so later events do not move it forward.
     */
    private void syncToCloudProgress(DocumentMetaData drawing, double progress) {
        if (!mSyncTimers.containsKey(drawing.primaryId()))
            mSyncTimers.put(drawing.primaryId(), System.currentTimeMillis());
    }

    private void downloadAborted(DocumentMetaData drawing){

    }

    private void downloadSucceded(DocumentMetaData drawing){
        ContentValues values = new ContentValues();
        // A successful download updates only the nitrous id on the matching row.
        values.put("nitrous_id", drawing.nitrousId());
        mContent.update(FileEntity.CONTENT_URI,
                values,
                "primary_version_id = ?",
                new String[]{String.valueOf(drawing.primaryId())});
    }

    private void downloadFailed(DocumentMetaData drawing, String jniErrorString){
        Log.e(TAG, "DOWNLOAD FAILED " + jniErrorString);
    }

    private void downloadProgress(DocumentMetaData drawing, double progress){
        ContentValues values = new ContentValues();
        // A fraction is scaled to a percentage and truncated; for example, 0.456 becomes 45.
        values.put("sync_progress", (int) (100*progress));
        mContent.update(FileEntity.CONTENT_URI,
                values,
                "primary_version_id = ?",
                new String[]{String.valueOf(drawing.primaryId())});
    }

    private void conflictAutoResolutionSuccess(ConflictMetaData newDrawingMetaData)
    {
        // The callback is looked up by the result's serverDrawingId, so it is found only if it was
        // registered under that value. It is removed before it is called, so it runs once.
        ConflictResolutionCallback callback = mConflictResolutionCallbacks.get(newDrawingMetaData.serverDrawingId());
        if(callback!=null){
            mConflictResolutionCallbacks.remove(newDrawingMetaData.serverDrawingId());
            callback.conflictAutoResolutionSuccess(newDrawingMetaData);
        }
    }

    private void conflictAutoResolutionFailed(int drawingVerionId) {
        // Once called, the callback is removed before it runs, so a later failure for the same id
        // finds nothing.
        ConflictResolutionCallback callback = mConflictResolutionCallbacks.get(drawingVerionId);
        if(callback!=null){
            mConflictResolutionCallbacks.remove(drawingVerionId);
            callback.conflictAutoResolutionFailed();
        }
    }

    public void syncFiles(){
        // The query and the sync requests run on AsyncTask's shared background executor, not on
        // the caller's thread.
        AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
		        Cursor cursor = mContent.query(FileEntity.CONTENT_URI,
		                null,
		                null,
		                null,
		                null);

		        if(cursor!=null && cursor.moveToFirst() && cursor.getCount()>0){
		            List<FileEntity> files = BaseApiEntitiesList.fillFromCursor(FileEntity.class, cursor);
		            for(FileEntity file : files){
		                int primaryVersionId = file.primaryVersionId;

		                // A negative id short-circuits the check, so the native offline lookup is
		                // skipped for it. Syncs are requested without waiting.
		                if(primaryVersionId < 0 || ADOfflineStorage.isDrawingAvailableOffline(primaryVersionId))
		                    syncDrawing(file, false);
		            }
		            cursor.close();
		        } else if(cursor!=null) {
		            cursor.close();
		        }
			}
		});
    }

    public ArrayList<FileEntity> getOfflineFiles() {
        ArrayList<FileEntity> result = new ArrayList<FileEntity>();
        // Before initialize, this returns an empty list instead of querying.
        if (mContent == null) return result;

		Cursor cursor = mContent.query(FileEntity.CONTENT_URI,
				null, null, null, null);
		if(cursor!=null && cursor.moveToFirst() && cursor.getCount()>0){
            List<FileEntity> files = BaseApiEntitiesList.fillFromCursor(FileEntity.class, cursor);
            for(FileEntity file : files){
                int primaryVersionId = file.primaryVersionId;
                if(primaryVersionId < 0 || ADOfflineStorage.isDrawingAvailableOffline(primaryVersionId)){
                    // Each selected file also calls into native code for its status, just for this
                    // log line.
                    Log.i(TAG, "Migration Status: Adding file " + file.primaryVersionId + " with status " + getSyncStatus(file.primaryVersionId));
                    result.add(file);
                }
            }
			cursor.close();
		} else if(cursor!=null) {
			cursor.close();
		}

		return result;
	}
}
