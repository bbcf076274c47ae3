/*
 * Coordinates drawing sync between the native sync engine and the app's file content provider. The
 * single eager instance must be initialized with a context before use. Initialization registers it
 * as the native delegate, keeps the content resolver and creates the callback map. Native code
 * then calls the private methods to report download and upload progress and results. These write
 * progress, ids and timestamps into file rows matched by primary version id, and notify the
 * callback registered under that id. State queries go straight to native.
 */
package com.evrinex.autocad360.cadviewer.sdk.Offline;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.evrinex.sdk.model.entities.BaseApiEntitiesList;
import com.evrinex.sdk.model.entities.FileEntity;

public class SyncManager {

    public static final String TAG = SyncManager.class.getSimpleName();

    public interface GlobalSyncCallback {
        void syncCompleted(String nitrousId, int primaryVersionId, int versionId);
        void syncFailed();
    }

    public interface GlobalCloseCallback {
        void onCloseComplete();
    }

    public enum SyncState {DOWNLOADING, SYNCING_TO_CLOUD, UPLOADING_LOCALLY_SHARDED, ENQUEUED, FAILED, NONE}

    private static final SyncManager instance = new SyncManager();

    private GlobalCloseCallback mCloseCallback;
    private ContentResolver mContent;
    /**
     * Callbacks keyed by primary version id, at most one per id, since put replaces any earlier
     * entry.
     */
    private SimpleArrayMap<Integer, GlobalSyncCallback> mGlobalCallbacks;

    private SyncManager() {}

    public static SyncManager getInstance() {
        return instance;
    }

    /**
     * Must run before any other method, since mContent and mGlobalCallbacks stay null until here.
     */
    public void initialize(Context context) {
        jniSetSyncDelegate();
        mContent = context.getContentResolver();
        mGlobalCallbacks = new ArrayMap<>();
    }

    public void syncDrawing(final FileEntity file, boolean doAutoSync) {
        jniSyncDrawing(file.primaryVersionId, doAutoSync);
        ContentValues record = new ContentValues();
        // Resets the row's progress to 0 once the drawing is handed to native; downloadProgress
        // later overwrites it.
        record.put("sync_progress", 0);
        file.updateFile(mContent, record);
    }

    public void syncFiles() {
        // The provider query runs off the calling thread on AsyncTask's shared executor.
        AsyncTask.execute(new Runnable(){
            @Override
            public void run() {
                Cursor fileCursor = mContent.query(FileEntity.CONTENT_URI, null, null, null, null);
                if(fileCursor != null) {
                    if(fileCursor.moveToFirst() && fileCursor.getCount() > 0) {
                        for (FileEntity file : BaseApiEntitiesList.fillFromCursor(FileEntity.class, fileCursor)) {
                            // Negative primary version ids are synced regardless of offline
                            // availability; other ids are synced only when the drawing is already
                            // stored offline.
                            if (file.primaryVersionId < 0 || ADOfflineStorage.isDrawingAvailableOffline(file.primaryVersionId)) {
                                syncDrawing(file, false);
                            }
                        }
                    }
                    // Closed whether or not any rows were read.
                    fileCursor.close();
                }
            }
        });
    }

    //*************************************
    //          SYNC MANAGER STATE
    //*************************************

    public boolean isSyncIdle() {
        // Idle requires both no running sync and an empty queue; either one alone returns false.
        boolean isSyncInProgress = jniIsSyncInProgress();
        boolean hasEnqueuedTasks = jniHasDrawingsEnqueuedForSync();
        return !isSyncInProgress && !hasEnqueuedTasks;
    }

    public boolean isSyncInProgress(){
        return jniIsSyncInProgress();
    }

    public  boolean hasDrawingsEnqueuedForSync(){
        return jniHasDrawingsEnqueuedForSync();
    }

    public SyncState getSyncStatus(int primaryVersionId){
        // The native int is used as an ordinal into SyncState's declaration order, so 0 maps to
        // DOWNLOADING and 5 to NONE; reordering the enum changes this mapping.
        return SyncState.values()[jniGetSyncStatus(primaryVersionId)];
    }

    //*************************************
    //            CALLBACKS
    //*************************************

    public void addGlobalFileSyncCalback(int primaryVersion, GlobalSyncCallback callback) {
        mGlobalCallbacks.put(primaryVersion, callback);
    }

    public void removeGlobalFileSyncCalback(int primaryVersion) {
        mGlobalCallbacks.remove(primaryVersion);
    }

    @SuppressWarnings("unused") //Called from native
    private void downloadSucceded(String nitrousId, int primaryVersionId, int versionId) {
        ContentValues update = new ContentValues();
        update.put("nitrous_id", nitrousId);

        mContent.update(
                FileEntity.CONTENT_URI,
                update,
                "primary_version_id = ?",
                new String[]{String.valueOf(primaryVersionId)});
    }

    @SuppressWarnings("unused") //Called from native
    private void downloadFailed(int primaryVersionId, String nitrousId) {
    }

    @SuppressWarnings("unused") //Called from native
    private void downloadProgress(int primaryVersionId, double progress) {
        ContentValues update = new ContentValues();
        // The native fraction is scaled to a percent and truncated, so 0.456 becomes 45.
        update.put("sync_progress", (int) (100 * progress));
        mContent.update(FileEntity.CONTENT_URI, update, "primary_version_id = ?", new String[]{String.valueOf(primaryVersionId)});
    }

    @SuppressWarnings("unused") //Called from native
    private void downloadAborted(int primaryVersionId) {
    }

    @SuppressWarnings("unused") //Called from native
    private void syncToCloudSucceded(int oldPrimaryVersionId, String nitrousId, int newPrimaryVersionId, int versionId) {
        ContentValues update = new ContentValues();
        update.put("nitrous_id", nitrousId);
        update.put("primary_version_id", newPrimaryVersionId);
        update.put("version_id", versionId);
        update.put("last_modified", System.currentTimeMillis());
        // The row is matched by the old id because it still holds that id until this update
        // replaces it with the new one.
        mContent.update(FileEntity.CONTENT_URI, update, "primary_version_id = ?", new String[]{String.valueOf(oldPrimaryVersionId)});

        // The callback moves to the new id before it is invoked, so later events and removals
        // under the new id find it.
        GlobalSyncCallback callback = mGlobalCallbacks.remove(oldPrimaryVersionId);
        if (callback != null) {
            mGlobalCallbacks.put(newPrimaryVersionId, callback);
            callback.syncCompleted(nitrousId, newPrimaryVersionId, versionId);
        }
    }

    @SuppressWarnings("unused") //Called from native
    private void syncToCloudFailed(int primaryVersionId, String nitrousId) {
        // Failure drops the callback, so later events for this id reach no one until a callback is
        // registered again.
        GlobalSyncCallback callback = mGlobalCallbacks.remove(primaryVersionId);
        if (callback != null) {
            callback.syncFailed();
        }
    }

    @SuppressWarnings("unused") //Called from native
    private void syncToCloudProgress(int primaryVersionId, double progress) {
    }


    //*************************************
    //           DRAWING CLOSING
    //*************************************


    public void drawingClosed() {
        // Notifies only the most recently set listener and does nothing if none is set.
        if (mCloseCallback != null) {
            mCloseCallback.onCloseComplete();
        }
    }

    public void setGlobalDrawingClosedListener(GlobalCloseCallback listener) {
        mCloseCallback = listener;
    }

    //syncing functions:
    private native void jniSetSyncDelegate();
    private native int  jniSyncDrawing(int _version, boolean _doAutoSync);
    private native boolean jniIsSyncInProgress();
    private native boolean jniHasDrawingsEnqueuedForSync();
    private native int jniGetSyncStatus(int _version);

}
