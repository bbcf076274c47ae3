/*
 * Loads a CAD drawing from one of several sources and hands the rendered CadCanvas to the target
 * fragment, which must implement CanvasEventListener. Each load method builds an ADDocumentLoader
 * and registers this fragment as its listener. Some load methods first resolve file metadata
 * through the content provider, the REST API or a local copy of a content URI. Loader callbacks
 * report progress, conflicts and failures, with failures mapped to FileLoaderError, until
 * onViewerInitializationComplete replaces the loader with an ADDocumentContext and builds the
 * canvas. closeDocument tears this down, and onDocumentCloseComplete then either starts a pending
 * reload or notifies SyncManager.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.evrinex.autocad360.cadviewer.sdk.CadCore;
import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentLoader;
import com.evrinex.autocad360.cadviewer.sdk.Document.ConflictMetaData;
import com.evrinex.autocad360.cadviewer.sdk.Offline.ADOfflineFileCreator;
import com.evrinex.autocad360.cadviewer.sdk.Offline.ADOfflineStorage;
import com.evrinex.autocad360.cadviewer.sdk.Offline.SyncManager;
import com.evrinex.autocad360.cadviewer.sdk.Services.AnalyticsService;
import com.evrinex.autocad360.cadviewer.sdk.Services.AndroidGraphicsServices;
import com.evrinex.autocad360.cadviewer.sdk.ViewMode.ADViewModeConstants;
import com.evrinex.sdk.UserSession;
import com.evrinex.sdk.AppDatabaseConfig;
import com.evrinex.sdk.controller.RestClient.ApiClient;
import com.evrinex.sdk.model.entities.CreateFileEntity;
import com.evrinex.sdk.model.entities.FileEntity;
import com.evrinex.sdk.model.entities.StorageEntity;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implements both listener interfaces so that one instance receives loader events while a drawing
 * opens and document-context events once it is open. The instance is retained across configuration
 * changes, so the loader, context and canvas survive while the target fragment is recreated and
 * reattached.
 */
public class FileLoaderFragment extends Fragment implements ADDocumentContext.DocumentContextEventListener, ADDocumentLoader.DocumentLoaderEventListener {

    public static final String TAG = FileLoaderFragment.class.getSimpleName();

    //region Internal class
    public enum FileLoaderError {
        /**
         * Reported for DRAWING_LOADING_FAILED and for every other state in the long fall-through
         * group of onDocumentLoaderStateChange, with the state name as the reason string.
         */
        GENERAL_ERROR, // internalErrorMessage set
        // TODO should be moved outside of FileLoaderFragment
        INVALID_FILE_SIZE, // internalErrorMessage set
        // TODO should be moved outside of FileLoaderFragment
        NOT_AVAILABLE_OFFLINE,
        /**
         * Mapped from the loader state NOT_SUPPORTED.
         */
        FILE_TYPE_NOT_SUPPORTED,
        // TODO should be moved outside of FileLoaderFragment
        FILE_BEING_IMPORTED,
        // TODO should be moved outside of FileLoaderFragment
        FILE_IMPORT_STUCK,
        /**
         * Mapped from the loader state NO_PERMISSIONS.
         */
        INVALID_PERMISSIONS,
        /**
         * Reported when the createFile request of loadNewDrawing or the getFile request of
         * loadNitrousDrawing fails, with the Retrofit error message as the reason.
         */
        CREATE_FILE_FAILED,
        /**
         * Reported when copying a content URI in loadDrawingFromPath throws, and from
         * remoteShardingFailed with its reason.
         */
        UPLOAD_FAILED,
        /**
         * Mapped from the loader state THE_FILE_IS_NOT_AN_ACAD_DWG.
         */
        INVALID_FILE
    }
    //endregion

    //region Listener provider interface
    public interface CanvasEventListener {
        /**
         * Called when loading a file has completed successfully.
         *
         * @param file       File metadata
         * @param cadCanvas  Canvas with rendered file contents.
         */
        void onDrawingLoaded(FileEntity file, CadCanvas cadCanvas);

        /**
         * Called when an error occurs.
         *
         * @param file               FileEntity metadata
         * @param error              Specific FileLoaderError
         * @param internalErrorReason Specific error message
         */
        void onDrawingLoadingFailed(FileEntity file, FileLoaderError error, String internalErrorReason);

        /**
         * Provides information about the progress of loading the file contents during initialization.
         */
        void onDrawingLoadingProgressChanged(double progress);

        /**
         * Called if a conflict is detected during initialization.
         *
         * @param conflictMetaData Metadata about the conflict detected.
         */
        void onConflictDetected(ConflictMetaData conflictMetaData);

        /**
         * Called when the document has been closed.
         */
        void onDrawingClosed();
    }
    //endregion

    //region Class members
    private Context mContext;
    /**
     * Null while detached or when no target fragment is set, so every callback checks it before
     * use.
     */
    private CanvasEventListener mListener;
    /**
     * Non-null only from onViewerInitializationComplete until closeDocument. While it is non-null,
     * every load method replays onDrawingLoaded instead of loading again.
     */
    private CadCanvas mCadCanvas;
    /**
     * Set when the loader hands over the opened document and cleared in onDocumentCloseComplete.
     */
    private ADDocumentContext mDocumentContext;
    /**
     * Non-null while a load is in progress. A second load call during that time is ignored,
     * because each load method only starts when both this field and mCadCanvas are null.
     */
    private ADDocumentLoader mDocumentLoader;
    /**
     * Metadata of the drawing being loaded. Whichever source answers last replaces it: a database
     * row, an API response, a conflict lookup or a sharding result. It may still be null when a
     * failure is reported.
     */
    private FileEntity mFile;
    /**
     * Together with the next three fields, holds a pending reload set by reloadDrawing.
     * onDocumentCloseComplete consumes it: it opens mReloadId with the stored rendering mode and
     * visual style, then clears mReloadDrawing.
     */
    private int mReloadId;
    private boolean mReloadDrawing;
    private ADViewModeConstants.ADDocumentRenderingMode mRenderingMode;
    private ADViewModeConstants.AD3DVisualStyle mVisualStyle;
    //analytics
    private int mLoadingPercentage = 0;
    /**
     * Wall-clock time of the latest load start. sendAbortAnalytic subtracts it from the current
     * time and reports it with mLoadingPercentage, the last progress as a whole percentage.
     */
    private long mDrawingOpenStartTime;
    //endregion

    //region Methods
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeping the application context means the retained fragment and its background runnables
        // do not reference the activity, which is recreated on configuration changes.
        mContext = context.getApplicationContext();
        try {
            // If no target fragment is set, getTargetFragment returns null and the cast of null
            // succeeds, leaving mListener null rather than throwing.
            mListener = (CanvasEventListener) getTargetFragment();
        }
        catch (ClassCastException e) {
            // Rethrows with the target's class name so that a misconfigured caller sees which
            // fragment lacks the interface.
            throw new ClassCastException(getTargetFragment().getClass().getSimpleName() + " must be of type: " + CanvasEventListener.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // retain this fragment across a configuration change
        this.setRetainInstance(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener on detach means results arriving while the target is recreated are
        // discarded. Once loading has finished, the next load call replays onDrawingLoaded from
        // mCadCanvas.
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reload flag is cleared first so that the close completion notifies SyncManager
        // instead of opening a new drawing for a fragment that is being destroyed.
        mReloadDrawing = false;
        closeDocument();
    }

    /**
     * Loads a drawing.
     *
     * @param primaryId  PrimaryId to load.
     */
    public void loadDrawing(int primaryId) {
        // All load methods share three outcomes: an existing canvas is replayed to the listener, a
        // missing loader starts a new load, and a loader that is already running makes the call a
        // no-op.
        if (mCadCanvas != null) {
            if (mListener != null) {
                // Previously loaded, return now
                mListener.onDrawingLoaded(mFile, mCadCanvas);
            }
        }
        else if (mDocumentLoader == null) {

            mDrawingOpenStartTime = System.currentTimeMillis();

            // Every fresh load starts in 2D wireframe at full screen size; other modes are reached
            // only through reloadDrawing.
            mDocumentLoader = new ADDocumentLoader(
                    AndroidGraphicsServices.getScreenWidthPixels(),
                    AndroidGraphicsServices.getScreenHeightPixels(),
                    ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode2D.getNativeRenderingCode(),
                    ADViewModeConstants.AD3DVisualStyle.AD3DVisualStyleWireframe.getNativeStyleCode()
            );
            mDocumentLoader.setmDocumentLoaderEventListener(this);
            mDocumentLoader.loadDrawing(primaryId);

            // Takes the first FileEntity row whose primary_version_id matches. With no match or a
            // null cursor, mFile keeps its previous value.
            Cursor c = mContext.getContentResolver().query(FileEntity.CONTENT_URI, null, "primary_version_id = ?",
                    new String[]{String.valueOf(primaryId)}, null);
            if (c != null && c.moveToFirst()) {
                mFile = StorageEntity.createFromCursor(FileEntity.class, c);
            }
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Loads a demo drawing.
     *
     * @param screenWidthPixels   Screen width in pixels.
     * @param screenHeightPixels  Screen height in pixels.
     */
    public void loadDemoDrawing(int screenWidthPixels, int screenHeightPixels) {
        // Here the caller supplies the screen size, unlike the other load methods, which read it
        // from AndroidGraphicsServices. No metadata is looked up, so onDrawingLoaded receives
        // whatever mFile already holds.
        if (mCadCanvas != null) {
            if (mListener != null) {
                // Previously loaded, return now
                mListener.onDrawingLoaded(mFile, mCadCanvas);
            }
        }
        else if (mDocumentLoader == null) {
            mDrawingOpenStartTime = System.currentTimeMillis();
            mDocumentLoader = new ADDocumentLoader(
                    screenWidthPixels,
                    screenHeightPixels,
                    ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode2D.getNativeRenderingCode(),
                    ADViewModeConstants.AD3DVisualStyle.AD3DVisualStyleWireframe.getNativeStyleCode()
            );
            mDocumentLoader.setmDocumentLoaderEventListener(this);
            mDocumentLoader.loadDemoDrawing();
        }
    }

    /**
     * Loads an external drawing.
     *
     * @param hostId  External host ID
     * @param path    Path to external file.
     */
    public void loadExternalDrawing(final int hostId, final String path) {
        if (mCadCanvas != null) {
            if (mListener != null) {
                // Previously loaded, return now
                mListener.onDrawingLoaded(mFile, mCadCanvas);
            }
        }
        else if (mDocumentLoader == null) {
            mDrawingOpenStartTime = System.currentTimeMillis();
            mDocumentLoader = new ADDocumentLoader(
                    AndroidGraphicsServices.getScreenWidthPixels(),
                    AndroidGraphicsServices.getScreenHeightPixels(),
                    ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode2D.getNativeRenderingCode(),
                    ADViewModeConstants.AD3DVisualStyle.AD3DVisualStyleWireframe.getNativeStyleCode()
            );
            mDocumentLoader.setmDocumentLoaderEventListener(this);

            // The local row found by host and path gives a first mFile, which the background
            // request below may replace.
            Cursor c = mContext.getContentResolver().query(FileEntity.CONTENT_URI, null, "host_id = ? AND path = ?",
                    new String[]{String.valueOf(hostId), path}, null);
            if (c != null && c.moveToFirst()) {
                mFile = StorageEntity.createFromCursor(FileEntity.class, c);
            }
            if (c != null) {
                c.close();
            }

            // Runs the API lookup off the main thread. Whether or not the lookup succeeds, the
            // actual load is posted back to the main looper.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // On success the API result replaces mFile, and its primaryVersionId is
                        // written back into the matching local rows so that later loads by primary
                        // id can find them.
                        mFile = ApiClient.getService().getExternalFile(hostId, path);
                        ContentValues values = new ContentValues();
                        values.put("primary_version_id", mFile.primaryVersionId);
                        mContext.getContentResolver().update(FileEntity.CONTENT_URI, values, "host_id = ? AND path = ?",
                                new String[]{String.valueOf(hostId), path});
                    } catch (RetrofitError e) {
                        // ignore error
                    }
                    // Loading should continue regardless of whether we could retrieve file details
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The loader may have been aborted and nulled by closeDocument while
                            // the request ran; in that case nothing is loaded.
                            if (mDocumentLoader != null) {
                                mDocumentLoader.loadExternalDrawing(hostId, path);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Loads a drawing from a content URI by copying it to local storage first.
     *
     * @param uri  Uri of the file.
     */
    public void loadDrawingFromPath(final Uri uri) {
        if (mCadCanvas != null) {
            if (mListener != null) {
                // Previously loaded, return now
                mListener.onDrawingLoaded(mFile, mCadCanvas);
            }
        }
        else if (mDocumentLoader == null) {
            mDrawingOpenStartTime = System.currentTimeMillis();
            mDocumentLoader = new ADDocumentLoader(
                    AndroidGraphicsServices.getScreenWidthPixels(),
                    AndroidGraphicsServices.getScreenHeightPixels(),
                    ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode2D.getNativeRenderingCode(),
                    ADViewModeConstants.AD3DVisualStyle.AD3DVisualStyleWireframe.getNativeStyleCode()
            );
            mDocumentLoader.setmDocumentLoaderEventListener(this);

            // Copying runs on a background thread. Success posts the load to the main looper, and
            // any failure is reported through postFailure.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    try {
                        inputStream = mContext.getContentResolver().openInputStream(uri);
                        // The size is the byte count reported by available(), divided by 1024 with
                        // integer truncation; for example, 5,000,000 bytes gives 4882. That value
                        // is what isFileSizeValid checks.
                        int fileSize = inputStream.available() / 1024;
                        String fileName = AppDatabaseConfig.getFileName(mContext, uri);
                        // A fresh FileEntity with only name, size and type describes the copied
                        // file. It has no ids and is not stored in the provider here.
                        mFile = new FileEntity();
                        mFile.name = fileName;
                        mFile.size = fileSize;
                        mFile.type = "DRAWING";
                        if (ADOfflineStorage.isFileSizeValid(fileSize)) {
                            // Copies into the app's Downloads files directory or internal storage,
                            // overwriting any earlier file of the same name. An unusable name
                            // throws IllegalArgumentException, which the catch below reports as
                            // UPLOAD_FAILED.
                            File copiedFile = getWritableFile(fileName);
                            outputStream = new FileOutputStream(copiedFile);
                            byte[] buffer = new byte[1024];
                            int byteCount;
                            // Copies in 1 KB chunks until read returns -1 at the end of the
                            // stream; the loop also stops on a count of 0.
                            while ((byteCount = inputStream.read(buffer)) > 0) {
                                outputStream.write(buffer, 0, byteCount);
                            }
                            // Closing explicitly before posting ensures the copy is written before
                            // the loader opens it. The finally block closes both streams again
                            // through closeQuietly.
                            outputStream.close();
                            inputStream.close();
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mDocumentLoader != null) {
                                        mDocumentLoader.loadDrawingFromPath(copiedFile.getAbsolutePath());
                                    }
                                }
                            });
                        }
                        else {
                            // The reason passed is the name of the loader state FILE_TOO_BIG,
                            // matching what onDocumentLoaderStateChange reports for the same
                            // condition.
                            postFailure(FileLoaderError.INVALID_FILE_SIZE, ADDocumentLoader.ADDocumentStateChange.FILE_TOO_BIG.name());
                        }
                    } catch (Exception e) {
                        // Any exception, including a failed stream open or an invalid name, is
                        // reported as UPLOAD_FAILED with the exception message, which may be null.
                        postFailure(FileLoaderError.UPLOAD_FAILED, e.getMessage());
                    } finally {
                        closeQuietly(outputStream);
                        closeQuietly(inputStream);
                    }
                }
            });
        }
    }

    /**
     * Delivers a failure from a background thread on the main looper. The listener is read when
     * the runnable runs, so a failure arriving after detach is dropped.
     */
    private void postFailure(final FileLoaderError errorCode, final String errorMessage) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onDrawingLoadingFailed(mFile, errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Closes the stream and swallows IOException. Null is ignored, so it can run in finally
     * whether or not a stream was opened.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Creates and loads a new file.
     *
     * @param folderId    Parent ID
     * @param idType      Parent ID type
     * @param newFileName New file name.
     */
    public void loadNewDrawing(final String folderId, String idType, String newFileName) {
        if (mCadCanvas != null) {
            if (mListener != null) {
                // Previously loaded, return now
                mListener.onDrawingLoaded(mFile, mCadCanvas);
            }
        }
        else if (mDocumentLoader == null) {
            mDrawingOpenStartTime = System.currentTimeMillis();
            mDocumentLoader = new ADDocumentLoader(
                    AndroidGraphicsServices.getScreenWidthPixels(),
                    AndroidGraphicsServices.getScreenHeightPixels(),
                    ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode2D.getNativeRenderingCode(),
                    ADViewModeConstants.AD3DVisualStyle.AD3DVisualStyleWireframe.getNativeStyleCode()
            );
            mDocumentLoader.setmDocumentLoaderEventListener(this);

            // Online, the server creates the file from the current template and the load waits for
            // its response. Offline, the file is created locally and loading starts at once.
            if (AppDatabaseConfig.isNetworkAvailable(mContext)) {
                CreateFileEntity createFileEntity = new CreateFileEntity();
                createFileEntity.parentFolderId = folderId;
                createFileEntity.parentFolderIdType = idType;
                createFileEntity.newDrawingName = newFileName;
                createFileEntity.templateName = CadCore.getNewFileTemplateName();

                ApiClient.getService().createFile(createFileEntity, new Callback<FileEntity>() {
                    @Override
                    public void success(FileEntity file, Response response) {
                        // The response replaces mFile, gets the target folder as parent and a
                        // generated id, and is inserted into the provider before its primary
                        // version is loaded.
                        mFile = file;
                        mFile.parent = folderId;
                        mFile.generateId();
                        mContext.getContentResolver().insert(FileEntity.CONTENT_URI, mFile.toContentValues());
                        if (mDocumentLoader != null) {
                            mDocumentLoader.loadDrawing(file.primaryVersionId);
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        if (mListener != null) {
                            // mFile may still hold an earlier value or null here, since nothing
                            // was assigned before the request failed.
                            mListener.onDrawingLoadingFailed(mFile, FileLoaderError.CREATE_FILE_FAILED, retrofitError.getMessage());
                        }
                    }
                });
            }
            else {
                ADOfflineFileCreator offlineFileCreator = new ADOfflineFileCreator();
                // In the offline branch, folderId must parse as an integer. Otherwise
                // Integer.valueOf throws NumberFormatException to the caller after the loader has
                // already been created.
                int primaryId = offlineFileCreator.createWithFileName(newFileName, Integer.valueOf(folderId));
                // Builds the record locally: the new primary id serves as both id and
                // primaryVersionId, and the current user is owner with download, edit and share
                // rights. The record is inserted before loading starts.
                mFile = new FileEntity();
                mFile.id = String.valueOf(primaryId);
                mFile.idType = "WSId";
                mFile.primaryVersionId = primaryId;
                mFile.name = newFileName;
                mFile.parent = folderId;
                mFile.ownerId = UserSession.getUserId();
                mFile.ownerName = UserSession.getUserName();
                mFile.isOwner = true;
                mFile.isRecent = true;
                mFile.type = "DRAWING";
                mFile.modified = System.currentTimeMillis();
                mFile.canDownload = true;
                mFile.canEdit = true;
                mFile.canShare = true;
                mFile.fileOrigin = "CREATED_IN_ACAD360";
                mContext.getContentResolver().insert(FileEntity.CONTENT_URI, mFile.toContentValues());
                mDocumentLoader.loadDrawing(primaryId);
            }
        }
    }

    /**
     * Loads an existing A360 file.
     *
     * @param fileId  File Id
     */
    public void loadNitrousDrawing(String fileId) {
        if (mCadCanvas != null) {
            // Previously loaded, return now
            if (mListener != null)
                mListener.onDrawingLoaded(mFile, mCadCanvas);
        }
        else if (mDocumentLoader == null) {
            mDrawingOpenStartTime = System.currentTimeMillis();
            mDocumentLoader = new ADDocumentLoader(
                    AndroidGraphicsServices.getScreenWidthPixels(),
                    AndroidGraphicsServices.getScreenHeightPixels(),
                    ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode2D.getNativeRenderingCode(),
                    ADViewModeConstants.AD3DVisualStyle.AD3DVisualStyleWireframe.getNativeStyleCode()
            );
            mDocumentLoader.setmDocumentLoaderEventListener(this);

            // Fetches the file metadata by its A360Id; the drawing is loaded only after the
            // response has been stored.
            ApiClient.getService().getFile(fileId, "A360Id", new Callback<FileEntity>() {
                @Override
                public void success(FileEntity file, Response response) {
                    mFile = file;
                    mFile.generateId();
                    // The file is stored under parent "0", the same parent that
                    // remoteShardingFinishedSuccessfully assigns.
                    mFile.parent = "0";
                    mContext.getContentResolver().insert(FileEntity.CONTENT_URI, mFile.toContentValues());
                    if (mDocumentLoader != null)
                        mDocumentLoader.loadDrawing(file.primaryVersionId);
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    if (mListener != null) {
                        // A failed lookup is reported as CREATE_FILE_FAILED, the same code
                        // loadNewDrawing uses.
                        mListener.onDrawingLoadingFailed(mFile, FileLoaderError.CREATE_FILE_FAILED, retrofitError.getMessage());
                    }
                }
            });
        }
    }

    /**
     * The four fields are set before closeDocument because, when only a loader exists,
     * closeDocument calls onDocumentCloseComplete synchronously, which reads them at once. If
     * neither a context nor a loader exists, the reload stays pending until a later close
     * completion.
     */
    public void reloadDrawing(int primaryId, ADViewModeConstants.ADDocumentRenderingMode renderingMode, ADViewModeConstants.AD3DVisualStyle visualStyle) {
        mReloadId = primaryId;
        mRenderingMode = renderingMode;
        mVisualStyle = visualStyle;
        mReloadDrawing = true;
        closeDocument();
    }

    /**
     * Resolves a detected edit conflict.
     *
     * @param resolution Required resolution
     *
     * @see ConflictMetaData
     */
    public void resolveConflict(ADDocumentLoader.ADLoaderConflictResolution resolution) {
        // Forwards to the loader without a null check. It must therefore be called only while a
        // load is running, after onConflictDetected and before onViewerInitializationComplete.
        mDocumentLoader.resolveConflict(resolution);
    }

    /**
     * The canvas is closed first, then either the open context is asked to close or a
     * still-running loader is aborted. In the loader case there is no context to report
     * completion, so onDocumentCloseComplete is called directly with an empty name.
     */
    public void closeDocument() {
        if (mCadCanvas != null) {
            mCadCanvas.close();
            mCadCanvas = null;
        }
        if (mDocumentContext != null)
            mDocumentContext.closeDocument();
        else if (mDocumentLoader != null) {
            // Not yet transferred to document context, just trigger close completion
            mDocumentLoader.abort();
            mDocumentLoader = null;
            onDocumentCloseComplete("");
        }
    }

    /**
     * Uses the app's external Downloads directory when external storage is mounted, else internal
     * files. Only the last path segment of fileName is kept, e.g. "dir/sub/plan.dwg" becomes
     * "plan.dwg". Null, empty, "." and ".." are rejected with IllegalArgumentException.
     */
    private File getWritableFile(String fileName) {
        File dir;
        if (isExternalStorageWritable()) {
            dir = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "");
        } else {
            dir = mContext.getFilesDir();
        }
        String name = fileName == null ? null : new File(fileName).getName();
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            throw new IllegalArgumentException("Invalid file name: " + fileName);
        }
        return new File(dir, name);

    }

    /* Checks if external storage is available for read and write */
    private boolean isExternalStorageWritable() {
        // Storage counts as writable only when the state is exactly MEDIA_MOUNTED; read-only
        // mounts and removed media fall back to internal storage.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }
    //endregion

    //region DocumentContextEventListener
    @Override
    public void onViewerInitializationComplete(ADDocumentContext aDocumentContext) {
        // At this hand-over the loader is released, the context takes over event delivery, and a
        // new CadCanvas wraps it. From now on, load calls only replay this canvas.
        mDocumentLoader = null; // All done with loader, clean up
        mLoadingPercentage = 0;
        mDocumentContext = aDocumentContext;
        mDocumentContext.setDocumentContextEventListener(this);
        mCadCanvas = new CadCanvas(mDocumentContext);
        if (mListener != null) {
            mListener.onDrawingLoaded(mFile, mCadCanvas);
        }
    }

    //region DocumentLoaderEventListener
    @Override
    public void onDocumentLoaderStateChange(ADDocumentLoader.ADDocumentStateChange errorValue) {
        // error stays null for states that must not reach the listener. IN_USE and ANOTHER_STARTED
        // close the document silently, the two abort states only send analytics, and any state not
        // listed matches no case.
        FileLoaderError error = null;
        switch (errorValue) {
            case IN_USE:
            case ANOTHER_STARTED:
                // With no context yet, closeDocument aborts the loader, nulls it and runs
                // onDocumentCloseComplete, so a later load call can start afresh.
                closeDocument();
                break;
            // TODO should be moved to a separate method
            case BEING_IMPORTED:
                error = FileLoaderError.FILE_BEING_IMPORTED;
                break;
            case FILE_TOO_BIG:
                error = FileLoaderError.INVALID_FILE_SIZE;
                break;
            // TODO: should be moved to separate method
            case IMPORT_STUCK:
                error = FileLoaderError.FILE_IMPORT_STUCK;
                break;
            case INVALID_IDS:
            case NOT_FOUND_OFFLINE:
                error = FileLoaderError.NOT_AVAILABLE_OFFLINE;
                break;
            case NO_PERMISSIONS:
                error = FileLoaderError.INVALID_PERMISSIONS;
                break;
            // TODO: File type validation should be performed before load routines are called
            case NOT_SUPPORTED:
                error = FileLoaderError.FILE_TYPE_NOT_SUPPORTED;
                break;
            case THE_FILE_IS_NOT_AN_ACAD_DWG:
                error = FileLoaderError.INVALID_FILE;
                break;
            case DRAWING_LOADING_FAILED:
                // General error
            case JOIN_SESSION_FAILED:
            case NOT_FOUND_ONLINE:
            case LOCAL_FILE_CANNOT_BE_SHARDED_IN_OFFLINE_MODE:
            case FAILED_TO_ALLOCATE_COMPRESSED_ID_ON_SERVER:
            case FAILED_TO_OBTAIN_LOCALLY_SHARDED_ENTRY:
            case UNKNOWN_FAILURE_OCCURED_DURING_LOCAL_SHARDING:
            case ACQUIRE_DRAWING_ENTRY_LAMBDA_IS_NULL:
            case INVALID_EXTERNAL_DRWAING_IDS:
            case COMMANDS_DESERIALIZATION_FAILED:
            case INVALID_ENTRY_IN_DRAWING_DOWNLOADER:
            case FAILED_TO_CREATE_COMMAND_BY_PROVIDED_TYPE:
            case FAILED_TO_UPLOAD_FILE_TO_S3_DURING_IMPORT:
            case FAILED_TO_SAVE_COMMAND_TO_LOCAL_STORAGE_IN_OFFLINE_MODE:
            case AC_EDITOR_REQUESTED_CLOSE:
            case COMPRESSOR_OR_IMPORT_ERROR:
            case SHARE_WAS_REMOVED_FOR_THE_DRAWING:
            case BAD_COMMAND_DURING_COMMAND_HANDLING:
            case DOWNLOAD_TO_OFFLINE_ON_OPENING_FAILED:
            case FAILED_TO_INIT_THE_DRAWING_HOST:
            case SETTINGS_LOAD_FAILURE:
            case UNKNOWN_DEFAULT_FAILURE:
                error = FileLoaderError.GENERAL_ERROR;
                break;
            case ABORTED_BY_USER:
                // Analytics are sent before mLoadingPercentage is reset below, so the event
                // carries the progress reached at the moment of the abort.
                sendAbortAnalytic(ADDocumentLoader.ADDocumentStateChange.ABORTED_BY_USER.name());
                break;
            case LOADING_WAS_ABORTED_BY_THE_USER:
                sendAbortAnalytic(ADDocumentLoader.ADDocumentStateChange.LOADING_WAS_ABORTED_BY_THE_USER.name());
                break;
        }
        // Reset on every state change, including those that report no error.
        mLoadingPercentage = 0;
        if (error != null && mListener != null) {
            // The reason string is the loader state's enum name, e.g. "NOT_FOUND_OFFLINE"
            // alongside NOT_AVAILABLE_OFFLINE.
            mListener.onDrawingLoadingFailed(mFile, error, errorValue.name());
        }
    }

    @Override
    public void onConflictDetected(final ConflictMetaData conflict) {
        if (conflict != null) {
            // Looks up the server record of the conflicting local drawing by WSId. The conflict is
            // forwarded to the listener whether the lookup succeeds or fails. On success, the
            // fetched record first replaces mFile and is stored.
            ApiClient.getService().getFile(String.valueOf(conflict.localDrawingId()), "WSId", new Callback<FileEntity>() {
                @Override
                public void success(FileEntity file, Response response) {
                    mFile = file;
                    mFile.generateId();
                    mContext.getContentResolver().insert(FileEntity.CONTENT_URI, mFile.toContentValues());
                    if (mListener != null)
                        mListener.onConflictDetected(conflict);
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    if (mListener != null)
                        mListener.onConflictDetected(conflict);
                }
            });
        } else if (mListener != null) {
            // A null conflict is passed straight through without any lookup.
            mListener.onConflictDetected(null);
        }
    }

    @Override
    public void onDocumentLoadingProgressChanged(double perc) {
        // perc is treated as a fraction and the int cast truncates. For example, 0.457 is stored
        // as 45 for analytics, while the listener receives the raw 0.457.
        mLoadingPercentage = (int) (perc * 100);
        if (mListener != null) {
            mListener.onDrawingLoadingProgressChanged(perc);
        }
    }

    @Override
    public void remoteShardingFinishedSuccessfully(String fileName, int primaryId, int newVersion) {

        // Builds the record for a drawing sharded on the server: the new primary id is both id and
        // primaryVersionId, and the new version is stored. The row is inserted without notifying
        // the listener.
        mFile = new FileEntity();
        mFile.id = String.valueOf(primaryId);
        mFile.idType = "WSId";
        mFile.primaryVersionId = primaryId;
        mFile.versionId = newVersion;
        mFile.name = fileName;
        mFile.parent = "0";
        mFile.ownerId = UserSession.getUserId();
        mFile.ownerName = UserSession.getUserName();
        mFile.isOwner = true;
        mFile.isRecent = true;
        mFile.type = "DRAWING";
        mFile.modified = System.currentTimeMillis();
        mFile.canDownload = true;
        mFile.canEdit = true;
        mFile.canShare = true;
        mFile.fileOrigin = "UPLOADED_TO_ACAD360";
        mContext.getContentResolver().insert(FileEntity.CONTENT_URI, mFile.toContentValues());
    }

    @Override
    public void remoteShardingFailed(String reason) {
        if (mListener != null) {
            mListener.onDrawingLoadingFailed(mFile, FileLoaderError.UPLOAD_FAILED, reason);
        }
    }

    @Override
    public void onDocumentCloseComplete(String name) {
        // Reached after closeDocument, either from the context or directly for an aborted loader.
        mDocumentContext = null;
        if (mReloadDrawing) {
            // A pending reload opens the stored primary id with the requested rendering mode and
            // visual style instead of the 2D wireframe default. The flag is then cleared so that
            // the next close completion does not reload again. Without a reload, SyncManager is
            // told the drawing closed.
            mDocumentLoader = new ADDocumentLoader(
                    AndroidGraphicsServices.getScreenWidthPixels(),
                    AndroidGraphicsServices.getScreenHeightPixels(),
                    mRenderingMode.getNativeRenderingCode(),
                    mVisualStyle.getNativeStyleCode());
            mDocumentLoader.setmDocumentLoaderEventListener(this);
            mDocumentLoader.loadDrawing(mReloadId);
            mReloadDrawing = false;
        }
        else {
            SyncManager.getInstance().drawingClosed();
        }
    }
    //endregion

    //region Analytics
    private void sendAbortAnalytic(String errorCode) {
        // A non-null mFile only means metadata exists, not that the drawing finished loading. With
        // a null mFile, the format and PrimaryId are reported as "Unknown".
        boolean isFileLoaded = mFile != null;
        // Elapsed time is truncated to whole seconds and bucketed by upper bounds. For example,
        // 5,999 ms gives 5 s and "0-5 seconds", 11 s gives "10-20 seconds", and 200 s gives "3-5
        // minutes".
        long loadingTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - mDrawingOpenStartTime);
        String loadingTimeBucket = loadingTime <= 5 ? "0-5 seconds" : loadingTime <= 10 ? "5-10 seconds" : loadingTime <= 20 ? "10-20 seconds" : loadingTime <= 30 ? "20-30 seconds" :
                loadingTime <= 40 ? "30-40 seconds" : loadingTime <= 50 ? "40-50 seconds" : loadingTime <= 60 ? "50-60 seconds" : loadingTime <= 180 ? "1-3 minutes" :
                        loadingTime <= 300 ? "3-5 minutes" : ">5 minutes";
        HashMap<String, Object> properties = new HashMap<>();
        String fileFormat = "Unknown";
        if (isFileLoaded) {
            String fileName = mFile.name;
            fileFormat = "";
            if (!TextUtils.isEmpty(fileName)) {
                // The extension is the text after the last dot, upper-cased, so "plan.dwg" yields
                // "DWG". A name with no dot, or whose only dot is the first character such as
                // ".dwg", yields an empty string.
                int indexOfDot = fileName.lastIndexOf(".");
                fileFormat = indexOfDot > 0 ? fileName.substring(indexOfDot + 1) : "";
            }
            fileFormat = fileFormat.toUpperCase();
        }
        properties.put("File format", fileFormat);
        properties.put("error code", errorCode);
        properties.put("Loading percentage", mLoadingPercentage);
        properties.put("Loading time", loadingTimeBucket);
        properties.put("PrimaryId", isFileLoaded ? mFile.primaryVersionId : "Unknown");
        // Drawing source is "External" only when the metadata reports isExternal; a null mFile
        // counts as "Internal".
        properties.put("Drawing source", isFileLoaded && mFile.isExternal() ? "External" : "Internal");
        AnalyticsService.track("Open Drawing Failed", properties);
    }
    //endregion
}
