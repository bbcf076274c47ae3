/*
 * Queues local drawing files for synchronization and runs them one at a time. syncFiles queries
 * the rows that are dirty, not in conflict and not syncing, and downloadFile takes a single file;
 * both go through syncFile. Its timer polls every 100 ms until StorageService no longer reports
 * the file pending, then marks it syncing, adds it to mPendingFiles and hands a WorkerRunnable to
 * the single-thread executor. The worker picks a path by primaryVersionId, starts an
 * ADDocumentSynchronizer and blocks on a latch until a handler counts it down, so the next file
 * waits. An empty mPendingFiles is the condition under which resetSyncingFiles clears syncing
 * flags.
 */
package com.evrinex.autocad360.cadviewer.sdk.Offline;

import android.content.AsyncQueryHandler;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;

import com.evrinex.sdk.Printer.Printer;
import com.evrinex.sdk.controller.service.ServiceCaller;
import com.evrinex.sdk.controller.service.designFeed.DesignFeedService;
import com.evrinex.sdk.controller.service.storage.StorageService;
import com.evrinex.sdk.model.entities.BaseApiEntitiesList;
import com.evrinex.sdk.model.entities.FileEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FilesSyncManager {

    /**
     * Created eagerly, so every caller shares one set of mPendingFiles, one executor and one
     * download listener.
     */
    private static volatile FilesSyncManager instance = new FilesSyncManager();
    public static final String TAG = FilesSyncManager.class.getSimpleName();
    /**
     * Single thread: each worker blocks until its file finishes, so files sync one after another
     * in the order they were queued.
     */
    private ExecutorService mExecutorService;
    /**
     * Holds files handed to workers and not yet finished. Timer threads add and the executor
     * thread removes, so both lock on the list itself.
     */
    private ArrayList<FileEntity> mPendingFiles;
    /**
     * Only one listener is held; a second downloadFile call before the first one finishes replaces
     * it.
     */
    private OnDownloadEventListener mOnDownloadEventListener;

    private FilesSyncManager() {
        mPendingFiles = new ArrayList<>();
        mExecutorService = Executors.newSingleThreadExecutor();
    }

    public static FilesSyncManager getInstance() {
        return instance;
    }

    /**
     * Starts the design feed offline-posts sync service; the success and failure callbacks both do
     * nothing.
     */
    public void syncDesignFeed(Context ctx) {
        Intent intent = DesignFeedService.getSyncOfflinePostsIntent(ctx);

        ServiceCaller.callService(ctx, intent, new ServiceCaller.ServiceCallback() {
            @Override
            public void onServiceSuccess(Bundle extras) {
            }

            @Override
            public void onServiceFailure(int errorCode, String errorMessage) {
            }
        });
    }

    /**
     * Only when nothing is queued here, it sets is_syncing and sync_progress to 0 on every row
     * still marked syncing. The update runs asynchronously and its result is ignored.
     */
    public void resetSyncingFiles(final Context ctx) {
        if (mPendingFiles.isEmpty()) {
            AsyncQueryHandler queryHandler = new AsyncQueryHandler(ctx.getContentResolver()) {
                @Override
                protected void onUpdateComplete(int token, Object cookie, int result) {
                }
            };

            ContentValues values = new ContentValues();
            values.put("is_syncing", 0);
            values.put("sync_progress", 0);
            String where = "is_syncing = ?";
            String[] selectionArgs = {"1"};
            queryHandler.startUpdate(0, null, FileEntity.CONTENT_URI, values, where, selectionArgs);
        }
    }

    /**
     * Queues every dirty file that is neither in conflict nor syncing, with sync defence on. The cursor is closed
     * on both branches.
     */
    public void syncFiles(final Context ctx) {
        AsyncQueryHandler queryHandler = new AsyncQueryHandler(ctx.getContentResolver()) {
            @Override
            protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
                // A null or empty result only logs. The cursor is closed afterwards whichever
                // branch ran.
                if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                    List<FileEntity> list = BaseApiEntitiesList.fillFromCursor(FileEntity.class, cursor);
                    for (FileEntity file : list) {
                        syncFile(ctx, file, true);
                    }
                } else {
                    Printer.d("All files synced!");
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        };

        // The arguments bind in order to the three placeholders: is_dirty 1, is_in_conflict 0,
        // is_syncing 0.
        String[] selectionArgs = {"1", "0", "0"};
        String where = "is_dirty = ? AND is_in_conflict = ? AND is_syncing = ?";
        queryHandler.startQuery(0, null, FileEntity.CONTENT_URI, null, where, selectionArgs, null);
    }

    /**
     * Runs without sync defence and stores the listener that SyncHandler later posts the result
     * to.
     */
    public void downloadFile(Context ctx, FileEntity file, OnDownloadEventListener listener) {
        mOnDownloadEventListener = listener;
        syncFile(ctx, file, false);
    }

    /**
     * Each file gets its own Timer thread, which runs at 0 ms and then every 100 ms until the task
     * cancels it.
     */
    private void syncFile(Context ctx, FileEntity file, boolean syncDefence) {
        final Timer startTimer = new Timer();
        startTimer.scheduleAtFixedRate(new SetSyncingTimerTask(ctx, file, syncDefence, startTimer), 0, 100);
    }

    private void updateDownloadTimeInDB(Context ctx, String fileID) {
        ContentValues values = new ContentValues();
        values.put("last_modified", System.currentTimeMillis());
        ctx.getContentResolver().update(FileEntity.CONTENT_URI, values, "_id =?", new String[]{fileID});
    }

    /**
     * Runs on the Timer thread. While StorageService reports the file pending, it only logs and
     * tries again on the next 100 ms tick.
     */
    private class SetSyncingTimerTask extends TimerTask {
        private Timer mTimer;
        private FileEntity file;
        private Context ctx;
        private boolean syncDefence;

        SetSyncingTimerTask(Context ctx, FileEntity file, boolean syncDefence, Timer timer) {
            super();
            this.file = file;
            this.ctx = ctx;
            this.mTimer = timer;
            this.syncDefence = syncDefence;
        }

        public void run() {
            if (!StorageService.isPending(file)) {
                // The file is listed before its is_syncing flag is set, so from then on
                // resetSyncingFiles skips its reset.
                synchronized (mPendingFiles) {
                    mPendingFiles.add(file);
                }
                file.setIsSyncing(ctx.getContentResolver(), true);
                mExecutorService.execute(new WorkerRunnable(file, ctx, syncDefence));
                // The worker is queued before the cancel, and cancelling stops further runs, so
                // each syncFile call queues the file at most once.
                mTimer.cancel();
            } else {
                Printer.d("FILE IS REFRESHING WILL RETRY LATER");
            }
        }
    }

    /**
     * Handles the negative-id path. On success it writes the returned id into the row, fetches the
     * file info again and runs a regular sync with a SyncHandler on the same latch.
     */
    private class OfflineSyncHandler implements ADDocumentSynchronizer.OfflineDocumentSynchronizerEventListener {
        private Context mContext;
        private FileEntity mFile;
        private CountDownLatch mLatch;
        private boolean mSyncDefense;

        OfflineSyncHandler(Context ctx, FileEntity file, boolean syncDefense, CountDownLatch latch) {
            mContext = ctx;
            mFile = file;
            mLatch = latch;
            mSyncDefense = syncDefense;
        }


        @Override
        public void onSyncProgressUpdated(double progress) {
            // The fraction is multiplied by 100 and truncated; for example 0.375 becomes 37.
            mFile.setSyncProgress(mContext.getContentResolver(), (int) (progress * 100));
        }

        @Override
        public void onOfflineSyncStatusChanged(boolean isSuccess, int primaryId) {
            if (isSuccess) {
                ContentValues values = new ContentValues();
                // Both _id and primary_version_id become the returned id. The in-memory id
                // follows, so the file-info request targets the new row.
                values.put("_id", primaryId);
                values.put("primary_version_id", primaryId);
                mFile.updateFile(mContext.getContentResolver(), values);
                mFile.id = String.valueOf(primaryId);

                Intent fileIntent = StorageService.createGetFileInfoIntent(mContext, mFile);

                ServiceCaller.callService(mContext, fileIntent, new ServiceCaller.ServiceCallback() {
                    @Override
                    public void onServiceSuccess(Bundle extras) {
                        // Replaces the entity with the fetched one, so the second sync uses its
                        // primaryVersionId.
                        mFile = (FileEntity) extras.getSerializable(StorageService.FILE_ENTITY_EXTRA);
                        ADDocumentSynchronizer synchronizer = new ADDocumentSynchronizer(mFile.primaryVersionId, mSyncDefense);
                        synchronizer.syncDrawing(new SyncHandler(mContext, mFile, mLatch));
                    }

                    @Override
                    public void onServiceFailure(int errorCode, String errorMessage) {
                        // Each failure path clears is_syncing and counts the latch down; without
                        // that the worker would wait forever and block the queue.
                        mFile.setIsSyncing(mContext.getContentResolver(), false);
                        mLatch.countDown();
                    }
                });
            } else {
                mFile.setIsSyncing(mContext.getContentResolver(), false);
                mLatch.countDown();
            }
        }
    }

    /**
     * Finishes a regular sync: it writes the final DB flags, notifies the download listener and
     * releases the worker.
     */
    private class SyncHandler implements ADDocumentSynchronizer.DocumentSynchronizerEventListener {
        private Context mContext;
        private FileEntity mFile;
        private CountDownLatch mLatch;

        SyncHandler(Context ctx, FileEntity file, CountDownLatch latch) {
            mContext = ctx;
            mFile = file;
            mLatch = latch;
        }

        @Override
        public void onSyncProgressUpdated(double progress) {
            mFile.setSyncProgress(mContext.getContentResolver(), (int) (progress * 100));
        }

        @Override
        public void onSyncStatusChanged(final boolean isSuccess) {

            // Like the start timer, waits in 100 ms steps until the file is not pending before
            // writing the flags.
            final Timer finishTimer = new Timer();
            finishTimer.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                    if (!StorageService.isPending(mFile)) {
                        mFile.setIsSyncing(mContext.getContentResolver(), false);
                        // Dirty is cleared on both outcomes. A failed sync instead marks the file
                        // in conflict, which keeps it out of the syncFiles query.
                        mFile.setIsDirty(mContext.getContentResolver(), false);
                        if (isSuccess) {
                            // Stamps last_modified with the current time on the row whose _id
                            // matches mFile.id.
                            updateDownloadTimeInDB(mContext, mFile.id);
                            Printer.d("Sync done with success!");
                        } else {
                            Printer.d("Sync done with conflict!");
                            mFile.setIsInConflict(mContext.getContentResolver(), true);
                        }
                        finishTimer.cancel();
                    } else {
                        Printer.d("FILE IS REFRESHING WILL RETRY LATER");
                    }
                }
            }, 0, 100);

            // Posted to the main thread right away, not after the final flags are written. The
            // listener is cleared once it is used, so it fires only once per download.
            final OnDownloadEventListener listener = mOnDownloadEventListener;
            if (listener != null) {
                mOnDownloadEventListener = null;
                Handler mainHandler = new Handler(mContext.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadFinished(isSuccess);
                    }
                });
            }

            // Releases the worker at once, even if the finish timer has not yet written the flags,
            // so the next file can start meanwhile.
            mLatch.countDown();
        }
    }

    /**
     * Runs on the executor thread. Each instance owns a latch of count 1, which is counted down by
     * a failure callback or by SyncHandler.
     */
    private class WorkerRunnable implements Runnable {

        private FileEntity mFile;
        private Context mContext;
        private boolean mUseSyncDefence;
        private CountDownLatch mSignal;

        WorkerRunnable(FileEntity file, Context ctx, boolean useSyncDefence) {
            mFile = file;
            mContext = ctx;
            mUseSyncDefence = useSyncDefence;
            mSignal = new CountDownLatch(1);
        }

        @Override
        public void run() {
            // mFile may be replaced by a fetched entity, so removal uses the object that was added
            // to mPendingFiles.
            final FileEntity queuedFile = mFile;
            // With id 0, the file info is fetched before syncing. A negative id, for example -3,
            // takes the syncNewOfflineDrawing path, and any positive id syncs directly.
            if (mFile.primaryVersionId == 0) {
                // No primary version id yet: refresh the file info before syncing
                Intent intent = StorageService.createGetFileInfoIntent(mContext, mFile);

                ServiceCaller.callService(mContext, intent, new ServiceCaller.ServiceCallback() {
                    @Override
                    public void onServiceSuccess(Bundle extras) {
                        mFile = (FileEntity) extras.getSerializable(StorageService.FILE_ENTITY_EXTRA);
                        ADDocumentSynchronizer synchronizer = new ADDocumentSynchronizer(mFile.primaryVersionId, mUseSyncDefence);
                        synchronizer.syncDrawing(new SyncHandler(mContext, mFile, mSignal));
                    }

                    @Override
                    public void onServiceFailure(int errorCode, String errorMessage) {
                        mFile.setIsSyncing(mContext.getContentResolver(), false);
                        mSignal.countDown();
                    }
                });
            } else if (mFile.primaryVersionId < 0) {
                ADDocumentSynchronizer synchronizer = new ADDocumentSynchronizer(mFile.primaryVersionId, mUseSyncDefence);
                synchronizer.syncNewOfflineDrawing(new OfflineSyncHandler(mContext, mFile, mUseSyncDefence, mSignal));
            } else {
                ADDocumentSynchronizer synchronizer = new ADDocumentSynchronizer(mFile.primaryVersionId, mUseSyncDefence);
                synchronizer.syncDrawing(new SyncHandler(mContext, mFile, mSignal));
            }

            // Blocks this thread, and with it the whole queue, until a handler counts down. An
            // interrupt only prints the trace, and the file is still removed.
            try {
                mSignal.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            synchronized (mPendingFiles) {
                mPendingFiles.remove(queuedFile);
            }
        }
    }

    /**
     * Called on the main thread with the sync result, at most once per stored listener, since
     * SyncHandler clears it before posting.
     */
    public interface OnDownloadEventListener {
        void onDownloadFinished(boolean isSuccess);
    }
}
