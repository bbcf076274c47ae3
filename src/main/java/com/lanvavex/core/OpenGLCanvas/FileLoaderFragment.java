/*
 * Opens a CAD drawing from one of several sources and hands the result to a listener. The sources
 * are a content URI copied into app storage, a version id looked up in the local file table or on
 * the server, an external host path, or a new file created online or offline. While a load runs, a
 * single ADDocumentLoader is held in mDocumentLoader and this class receives its state, progress
 * and viewer-ready events. On viewer-ready, the loader is dropped and the ADDocumentContext is
 * wrapped in a CadCanvas, whose presence makes every later load call just report the existing
 * canvas. Closing goes through closeDocument, and onDocumentCloseComplete either starts the reload
 * requested by reloadDrawing or tells SyncManager the drawing closed.
 */
package com.lanvavex.core.OpenGLCanvas;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.lanvavex.core.CadCore;
import com.lanvavex.core.Document.ADDocumentContext;
import com.lanvavex.core.Document.ADDocumentLoader;
import com.lanvavex.core.Document.ConflictMetaData;
import com.lanvavex.core.Offline.ADOfflineFileCreator;
import com.lanvavex.core.Offline.ADOfflineStorage;
import com.lanvavex.core.Offline.SyncManager;
import com.lanvavex.core.Services.AnalyticsService;
import com.lanvavex.core.Services.AndroidGraphicsServices;
import com.evrinex.autocad360.cadviewer.sdk.ViewMode.ADViewModeConstants;
import com.evrinex.sdk.model.entities.BaseEntity;
import com.evrinex.sdk.model.entities.CreateExternalFileEntity;
import com.evrinex.sdk.model.entities.CreateFileEntity;
import com.evrinex.sdk.model.entities.FileEntity;

import app.core.shared.AnalyticsSession;
import app.core.shared.network.api.Api;

import common.util.DeviceUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import p0.l0_2;

import s0.b0;
import s0.d;
import s0.f_2;

/**
 * Implements both event interfaces so the same instance receives loader events while a drawing is
 * opening, and close, sharding and conflict events once a document context exists.
 */
public class FileLoaderFragment extends Fragment implements ADDocumentLoader.DocumentLoaderEventListener,
                                                            ADDocumentContext.DocumentContextEventListener
{
    public static final String TAG = FileLoaderFragment.class.getSimpleName();

    /**
     * Set in onAttach from the target fragment and cleared in onDetach; every callback checks it
     * for null because server responses and posted results can arrive after detach.
     */
    public CanvasEventListener mListener;
    /**
     * Application context rather than the attaching one, so it stays usable while the retained
     * instance outlives activity recreation.
     */
    public Context mContext;
    /**
     * Entity for the current drawing, replaced by each load path; it can still be null when a
     * failure is reported before any entity was read or received.
     */
    public FileEntity mFile;
    /**
     * Only loadDrawingFromPath sets this; a non-null value makes the abort analytic report the
     * open as external and derive its source from the URI text.
     */
    public Uri mUri;
    /**
     * Non-null once the viewer is ready; each load method then skips loading and repeats
     * onDrawingLoaded with this canvas.
     */
    public CadCanvas mCadCanvas;
    /**
     * Non-null while a load is in progress; a load method called while it is set does nothing. It
     * is cleared when the viewer is ready or when closeDocument aborts the load.
     */
    public ADDocumentLoader mDocumentLoader;
    /**
     * Set when the viewer is ready and cleared in onDocumentCloseComplete; closeDocument closes
     * through it when present.
     */
    public ADDocumentContext mDocumentContext;
    /**
     * Set by reloadDrawing and consumed by onDocumentCloseComplete, which starts a new load only
     * while this is true; onDestroy clears it so teardown never reloads.
     */
    public boolean mReloadDrawing;
    /**
     * Version id passed to ADDocumentLoader.loadDrawing on a reload.
     */
    public int mReloadId;
    /**
     * Style and mode used for the reloaded loader; the initial loads always use 2D wireframe
     * instead of these.
     */
    public ADViewModeConstants.AD3DVisualStyle mVisualStyle;
    public ADViewModeConstants.ADDocumentRenderingMode mRenderingMode;

    /**
     * Wall-clock milliseconds when the current load began; sendAbortAnalytic subtracts it to get
     * the reported duration. reloadDrawing leaves it unchanged.
     */
    public long mDrawingOpenStartTime;

    /**
     * Callbacks to the target fragment; every result of this class, success or failure, reaches
     * the UI only through these.
     */
    public interface CanvasEventListener
    {
        void onDrawingLoadingProgressChanged(double pProgress);
        /**
         * pInternalError carries a loader state name, a server or exception message, or a fixed
         * text, depending on which path failed.
         */
        void onDrawingLoadingFailed(FileEntity pFile, FileLoaderError pError, String pInternalError);
        void onDrawingClosed();
        void onDrawingLoaded(FileEntity pFile, CadCanvas pCadCanvas);
        void onConflictDetected(ConflictMetaData pConflictMetaData);
    }

    /**
     * Errors reported to the listener, chosen from loader states in onDocumentLoaderStateChange,
     * from server error text in getUserError, or directly by the load methods.
     */
    public enum FileLoaderError
    {
        GENERAL_ERROR,
        INVALID_FILE_SIZE,
        NOT_AVAILABLE_OFFLINE,
        FILE_TYPE_NOT_SUPPORTED,
        FILE_BEING_IMPORTED,
        FILE_IMPORT_STUCK,
        INVALID_PERMISSIONS,
        CREATE_FILE_FAILED,
        CREATE_EXTERNAL_FILE_FAILED_OFFLINE,
        UPLOAD_FAILED,
        INVALID_FILE,
        DRAWING_NOT_FOUND
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Keeps only the application context; see the field note on mContext.
        mContext = context.getApplicationContext();

        String errorMessage = "%s must be of type: %s";
        try
        {
            // A null target gives a null listener without an exception, since casting null
            // succeeds; results are then silently dropped.
            mListener = (CanvasEventListener) getTargetFragment();
        }
        catch (ClassCastException e)
        {
            // Rethrows with a readable message, for example "MyFragment must be of type:
            // CanvasEventListener"; the target is non-null here because only a real object can
            // fail the cast.
            throw new ClassCastException(String.format(errorMessage,
                                                       getTargetFragment().getClass().getSimpleName(),
                                                       CanvasEventListener.class.getSimpleName()));
        }
    }

    /**
     * Fragments are re-created through a public no-argument constructor, so this must stay and
     * take no arguments.
     */
    public FileLoaderFragment(){}

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A retained instance survives configuration changes, so an in-progress loader, its
        // callbacks and the open canvas carry over; onDestroy runs only on real teardown.
        setRetainInstance(true);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Cleared before closing so onDocumentCloseComplete takes the SyncManager branch instead
        // of starting a reload during teardown.
        mReloadDrawing = false;
        closeDocument();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Later callbacks see null and are dropped until a new onAttach sets it again.
        mListener = null;
    }

    /**
     * Returns an analytics label for where the drawing came from. With a URI, the first matching
     * substring in the order below wins, and no match keeps the default. Without a URI, the label
     * comes from mFile, for example "Samples Folder" for a sample. A URI containing
     * "storage/emulated" yields "Device Local Storage".
     */
    private String getSource(Uri pUri)
    {
        String fileSource = "Unknown External App";
        if(pUri != null)
        {
            String path = pUri.toString();
            if (path.contains("gmail-ls"))
            { // Gmail external
                fileSource = "Gmail";
            }
            else if (path.contains("com.google.android.apps.docs.storage"))
            { // Google Drive external
                fileSource = "Google Drive";
            }
            else if (path.contains("com.dropbox.android"))
            { // Dropbox external
                fileSource = "Dropbox";
            }
            else if (path.contains("com.microsoft.skydrive"))
            { // One Drive external
                fileSource = "One Drive";
            }
            else if (path.contains("com.microsoft.office.outlook"))
            { // Outlook external
                fileSource = "Outlook";
            }
            else if (path.contains("com.android.providers.downloads.documents") ||
                    path.contains("storage/emulated") ||
                    path.contains("com.android.externalstorage"))
            { // Downloads or device storage
                fileSource = "Device Local Storage";
            }
        }
        else if(mFile != null && mFile.isExternal())
        {
            // An external file with an empty provider name is labelled "Unknown Cloud Service".
            fileSource = TextUtils.isEmpty(mFile.externalProvider) ? "Unknown Cloud Service" : mFile.externalProvider;
        }
        else if(mFile != null && mFile.isSample)
        {
            fileSource = "Samples Folder";
        }
        else
        {
            fileSource = "File System";
        }
        return fileSource;
    }

    /**
     * Reports a user-aborted open as an analytics event; each property that cannot be read from
     * mFile becomes "Unknown", so the map always has the same keys.
     */
    private void sendAbortAnalytic(String pFailReason)
    {
        boolean isFileEntityValid = mFile != null;
        HashMap<String, Object> sessionDetails = new HashMap<>();
        String fileFormat = "Unknown";
        if (isFileEntityValid)
        {
            String fileExtension = "";
            String fileName = mFile.name;
            if (!TextUtils.isEmpty(fileName))
            {
                // Extension is the text after the last dot, and index > 0 rules out a leading dot.
                // "plan.dwg" gives "DWG", ".dwg" gives no extension, and "plan." gives an empty
                // one; the last two stay "Unknown".
                final int index = fileName.lastIndexOf(".");
                if (index > 0)
                {
                    fileExtension = fileName.substring(index + 1);
                }
            }
            if (!TextUtils.isEmpty(fileExtension))
            {
                fileFormat = fileExtension.toUpperCase();
            }
        }
        sessionDetails.put("File Format", fileFormat);

        String fileOrigin;
        if (isFileEntityValid && !TextUtils.isEmpty(mFile.fileOrigin))
        {
            fileOrigin = mFile.fileOrigin;
        }
        else
        {
            fileOrigin = "Unknown";
        }
        sessionDetails.put("File Origin", fileOrigin);

        sessionDetails.put("Error Type", pFailReason);

        // Fixed values; nothing in this class varies them.
        String shardingType = "Online";
        sessionDetails.put("Sharding Type", shardingType);

        String canvasType = "Core";
        sessionDetails.put("Canvas Type", canvasType);

        long durationMs = System.currentTimeMillis() - mDrawingOpenStartTime;
        // Whole seconds, truncated: 2,999 ms reports as 2.
        long durationSec = TimeUnit.MILLISECONDS.toSeconds(durationMs);
        sessionDetails.put("Duration", durationSec);

        Object fileId;
        // Zero or negative ids count as missing and are sent as "Unknown", so the value type is
        // either a number or a string.
        if (isFileEntityValid && mFile.primaryVersionId > 0)
        {
            fileId = mFile.primaryVersionId;
        }
        else
        {
            fileId = "Unknown";
        }
        sessionDetails.put("File Id", fileId);

        Object fileVersionId;
        if (isFileEntityValid && mFile.versionId > 0)
        {
            fileVersionId = mFile.versionId;
        }
        else
        {
            fileVersionId = "Unknown";
        }
        sessionDetails.put("File Version Id", fileVersionId);

        Object fileSize;
        // A size of zero is treated as unknown; the size set in loadDrawingFromPath is in units of
        // 1024 bytes.
        if (isFileEntityValid && mFile.size != 0)
        {
            fileSize = mFile.size;
        }
        else
        {
            fileSize = "Unknown";
        }
        sessionDetails.put("File Size", fileSize);

        String originPlatform = "Unknown";
        if (isFileEntityValid && mFile.platform != null)
        {
            originPlatform = mFile.platform;
        }
        sessionDetails.put("Origin Platform", originPlatform);

        // Combined label such as "External: Device Local Storage" or "Internal: File System".
        String openedFrom = mUri != null ? "External" : "Internal";
        String source = getSource(mUri);
        String openedFromSource = openedFrom + ": " + source;
        sessionDetails.put("Opened From", openedFromSource);

        AnalyticsService.track("Open Drawing Fail", sessionDetails, true);
    }

    /**
     * Closes whatever stage the current open has reached. The canvas is closed and dropped first.
     * If a document context exists, it is asked to close. Otherwise a pending loader is aborted,
     * and onDocumentCloseComplete is called directly with an empty string so the reload-or-notify
     * step still runs. With neither present, nothing further happens, including no reload.
     */
    public void closeDocument()
    {
        if (mCadCanvas != null)
        {
            mCadCanvas.close();
            mCadCanvas = null;
        }

        if (mDocumentContext != null)
        {
            mDocumentContext.closeDocument();
        }
        else if (mDocumentLoader != null)
        {
            mDocumentLoader.abort();
            mDocumentLoader = null;
            // The loader reference is nulled before this call so a reload started inside
            // onDocumentCloseComplete can assign a fresh one.
            onDocumentCloseComplete("");
        }
    }

    /**
     * Picks the app-specific downloads folder on external storage when it is mounted, otherwise
     * the internal files folder, and places the file there by name.
     */
    private File getWritableFile(String pFile)
    {
        File base;
        if (isExternalStorageWritable())
        {
            base = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "");
        }
        else
        {
            base = mContext.getFilesDir();
        }
        // Keep only the last path segment so the name cannot point outside the base directory
        return new File(base, new File(pFile).getName());
    }

    /* Checks if external storage is available for read and write */
    private boolean isExternalStorageWritable()
    {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; a read-only mount or any other state falls back to internal
        // storage.
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Copies the drawing behind a content URI into app storage on a background thread, then starts
     * the loader on that local path from the main thread.
     */
    public void loadDrawingFromPath(final Uri pUri)
    {
        if (mCadCanvas != null)
        {
            // Already loaded
            if (mListener != null)
            {
                mListener.onDrawingLoaded(mFile, mCadCanvas);
            }
        }
        else if (mDocumentLoader == null)
        {
            // Stored before the copy starts so analytics report an external open even if the copy
            // fails.
            this.mUri = pUri;
            mDrawingOpenStartTime = System.currentTimeMillis();
            int rendererWidthInPixels = AndroidGraphicsServices.getScreenWidthPixels();
            int rendererHeightInPixels = AndroidGraphicsServices.getScreenHeightPixels();
            mDocumentLoader = new ADDocumentLoader(rendererWidthInPixels, rendererHeightInPixels,
                    ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode2D.getNativeRenderingCode(),
                    ADViewModeConstants.AD3DVisualStyle.AD3DVisualStyleWireframe.getNativeStyleCode());
            mDocumentLoader.setmDocumentLoaderEventListener(this);
            // File IO runs off the main thread; results return through the main looper, either via
            // the posted Runnable below or via postFailure.
            AsyncTask.execute(() ->
            {
                InputStream stream = null;
                OutputStream outStream = null;
                try
                {
                    stream = mContext.getContentResolver().openInputStream(pUri);
                    // Size in units of 1024 bytes by integer division of what stream.available()
                    // returns; for example, 2,500 gives 2. This value is both checked and stored
                    // on the entity.
                    int size = stream.available() / 1024;
                    String fileName = DeviceUtils.getFileName(mContext, pUri);
                    FileEntity file = new FileEntity();
                    file.name = fileName;
                    file.size = size;
                    file.type = "DRAWING";
                    // mFile is assigned on the background thread so failure callbacks posted
                    // afterwards can report this entity.
                    mFile = file;
                    boolean isValidFileSize = ADOfflineStorage.isFileSizeValid(size);

                    if (isValidFileSize)
                    {
                        File outFile = getWritableFile(fileName);
                        outStream = new FileOutputStream(outFile);

                        // Copies in 1 KB chunks until read reports no more bytes.
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        while ((bytesRead = stream.read(buffer)) > 0)
                        {
                            outStream.write(buffer, 0, bytesRead);
                        }
                        // Both streams are closed before posting so the file is fully written when
                        // the loader opens it; the finally block then closes them again quietly.
                        outStream.close();
                        stream.close();
                        new Handler(Looper.getMainLooper()).post(() ->
                        {
                            // The loader may have been aborted and nulled by closeDocument while
                            // the copy ran; in that case the copied file is left unused.
                            if (mDocumentLoader != null)
                            {
                                setAnalyticsProperties();
                                mDocumentLoader.loadDrawingFromPath(outFile.getAbsolutePath());
                            }
                        });
                    }
                    else
                    {
                        // An oversized file is reported with the FILE_TOO_BIG state name, the same
                        // text the loader itself reports for that state.
                        postFailure(FileLoaderError.INVALID_FILE_SIZE, ADDocumentLoader.ADDocumentStateChange.FILE_TOO_BIG.name());
                    }
                }
                catch (Exception e)
                {
                    // Any exception, including from opening, naming or copying, is reported as
                    // UPLOAD_FAILED; the message may be null.
                    postFailure(FileLoaderError.UPLOAD_FAILED, e.getMessage());
                }
                finally
                {
                    // Runs on every path, so streams are closed even when an exception interrupts
                    // the copy.
                    closeQuietly(outStream);
                    closeQuietly(stream);
                }
            });
        }
    }

    /**
     * Delivers a failure on the main thread from any thread. mFile is read when the Runnable runs,
     * not when it is posted, and a detached listener drops the result.
     */
    private void postFailure(FileLoaderError pError, String pInternalError)
    {
        android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
        handler.post(new Runnable()
        {
            public void run()
            {
                if(mListener != null)
                {
                    mListener.onDrawingLoadingFailed(mFile, pError, pInternalError);
                }
            }
        });
    }

    /**
     * Ignores null and swallows IOException, so cleanup never replaces the outcome already
     * reported.
     */
    private static void closeQuietly(Closeable pCloseable)
    {
        if (pCloseable != null)
        {
            try
            {
                pCloseable.close();
            }
            catch (IOException ignored)
            {
            }
        }
    }

    /**
     * Opens a drawing by primary version id. The local file table is tried first; if the id is not
     * found there, the entity is fetched from the server, stored locally, and then loaded.
     */
    public void loadDrawing(final int pVersionId)
    {
        if (mCadCanvas != null)
        {
            // Already loaded
            if (mListener != null)
            {
                mListener.onDrawingLoaded(mFile, mCadCanvas);
            }
        }
        else if (mDocumentLoader == null)
        {
            mDrawingOpenStartTime = System.currentTimeMillis();
            int rendererWidthInPixels = AndroidGraphicsServices.getScreenWidthPixels();
            int rendererHeightInPixels = AndroidGraphicsServices.getScreenHeightPixels();
            // Create the document loader
            mDocumentLoader = new ADDocumentLoader(rendererWidthInPixels, rendererHeightInPixels,
                    ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode2D.getNativeRenderingCode(),
                    ADViewModeConstants.AD3DVisualStyle.AD3DVisualStyleWireframe.getNativeStyleCode());
            mDocumentLoader.setmDocumentLoaderEventListener(this);

            // get the file entity with this primary version id
            ContentResolver resolver = mContext.getContentResolver();
            // try to read the file info from local db
            String selection = "primary_version_id = ?";
            // Looks up the local row whose primary_version_id matches the requested id.
            Cursor cursor = resolver.query(FileEntity.CONTENT_URI, null, selection, new String[]{String.valueOf(pVersionId)}, null);
            if(cursor != null && cursor.moveToFirst())
            {
                // Loading starts before mFile is read from the cursor, so analytics properties are
                // applied only afterwards in this branch.
                mDocumentLoader.loadDrawing(pVersionId);
                mFile = BaseEntity.createFromCursor(FileEntity.class, cursor);
                cursor.close();
                setAnalyticsProperties();
            }
            else
            {
                // A cursor that exists but has no rows must still be closed.
                if(cursor != null)
                {
                    cursor.close();
                }
                // not in the local db, fetch it from the server
                Api.instance.files.getFileByIdType(String.valueOf(pVersionId), "WSId").G0(new f_2<FileEntity>()
                {
                    @Override
                    public void onResponse(d<FileEntity> call, b0<FileEntity> response)
                    {
                        if(response.a())
                        {
                            // The server entity gets a local id and parent "0", then is inserted
                            // so a later loadDrawing for the same id finds it in the local table.
                            mFile = response.b;
                            mFile.generateId();
                            mFile.parent = String.valueOf(0);
                            ContentResolver contentResolver = mContext.getContentResolver();
                            contentResolver.insert(FileEntity.CONTENT_URI, mFile.toContentValues());
                            // Skips loading if closeDocument aborted the loader while the request
                            // was pending.
                            if(mDocumentLoader != null)
                            {
                                setAnalyticsProperties();
                                mDocumentLoader.loadDrawing(mFile.primaryVersionId);
                            }
                        }
                        else
                        {
                            if (mListener != null)
                            {
                                // Internal error text comes from response.a.i_3; mFile may still
                                // be null here.
                                mListener.onDrawingLoadingFailed(mFile, FileLoaderError.CREATE_FILE_FAILED, response.a.i_3);
                            }
                        }
                    }

                    @Override
                    public void onFailure(d<FileEntity> call, Throwable t)
                    {
                        if (mListener != null)
                        {
                            // A throwable without a message is reported as "Internal Error" so the
                            // listener never gets a null detail.
                            String errorMessage = t.getMessage();
                            if (errorMessage == null)
                            {
                                errorMessage = "Internal Error";
                            }
                            mListener.onDrawingLoadingFailed(mFile, FileLoaderError.CREATE_FILE_FAILED, errorMessage);
                        }
                    }
                });
            }
        }
    }

    /**
     * Same as loadDrawing's server path but always asks the server, passing pId with id type
     * "A360Id"; no local lookup is made first.
     */
    public void loadNitrousDrawing(final String pId)
    {
        if (mCadCanvas != null)
        {
            // Already loaded
            if (mListener != null)
            {
                mListener.onDrawingLoaded(mFile, mCadCanvas);
            }
        }
        else if (mDocumentLoader == null)
        {
            mDrawingOpenStartTime = System.currentTimeMillis();
            int rendererWidthInPixels = AndroidGraphicsServices.getScreenWidthPixels();
            int rendererHeightInPixels = AndroidGraphicsServices.getScreenHeightPixels();
            // Create the document loader
            mDocumentLoader = new ADDocumentLoader(rendererWidthInPixels, rendererHeightInPixels,
                    ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode2D.getNativeRenderingCode(),
                    ADViewModeConstants.AD3DVisualStyle.AD3DVisualStyleWireframe.getNativeStyleCode());
            mDocumentLoader.setmDocumentLoaderEventListener(this);

            Api.instance.files.getFileByIdType(pId, "A360Id").G0(new f_2<FileEntity>()
            {
                @Override
                public void onResponse(d<FileEntity> call, b0<FileEntity> response)
                {
                    if(response.a())
                    {
                        mFile = response.b;
                        mFile.generateId();
                        mFile.parent = String.valueOf(0);
                        ContentResolver contentResolver = mContext.getContentResolver();
                        contentResolver.insert(FileEntity.CONTENT_URI, mFile.toContentValues());
                        if(mDocumentLoader != null)
                        {
                            setAnalyticsProperties();
                            mDocumentLoader.loadDrawing(mFile.primaryVersionId);
                        }
                    }
                    else
                    {
                        if (mListener != null)
                        {
                            mListener.onDrawingLoadingFailed(mFile, FileLoaderError.CREATE_FILE_FAILED, response.a.i_3);
                        }
                    }
                }

                @Override
                public void onFailure(d<FileEntity> call, Throwable t)
                {
                    if (mListener != null)
                    {
                        String errorMessage = t.getMessage();
                        if (errorMessage == null)
                        {
                            errorMessage = "Internal Error";
                        }
                        mListener.onDrawingLoadingFailed(mFile, FileLoaderError.CREATE_FILE_FAILED, errorMessage);
                    }
                }
            });
        }
    }

    /**
     * Opens a file kept on an external host. A local row matching host and path is read only to
     * recover its entity and provider name. The server is always asked for the current entity
     * before loading.
     */
    public void loadExternalDrawing(final int pHostId, final String pFilePath)
    {
        if (mCadCanvas != null)
        {
            // Already loaded
            if (mListener != null)
            {
                mListener.onDrawingLoaded(mFile, mCadCanvas);
            }
        }
        else if (mDocumentLoader == null)
        {
            mDrawingOpenStartTime = System.currentTimeMillis();
            int rendererWidthInPixels = AndroidGraphicsServices.getScreenWidthPixels();
            int rendererHeightInPixels = AndroidGraphicsServices.getScreenHeightPixels();
            // Create the document loader
            mDocumentLoader = new ADDocumentLoader(rendererWidthInPixels, rendererHeightInPixels,
                    ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode2D.getNativeRenderingCode(),
                    ADViewModeConstants.AD3DVisualStyle.AD3DVisualStyleWireframe.getNativeStyleCode());
            mDocumentLoader.setmDocumentLoaderEventListener(this);

            // get the file entity with this external file hostId and file path
            ContentResolver resolver = mContext.getContentResolver();
            // Both the host id and the path must match for a row to be found.
            String selection = "host_id = ? AND path = ?";
            Cursor cursor = resolver.query(FileEntity.CONTENT_URI, null, selection, new String[]{String.valueOf(pHostId), pFilePath}, null);
            if(cursor != null && cursor.moveToFirst())
            {
                mFile = BaseEntity.createFromCursor(FileEntity.class, cursor);
                setAnalyticsProperties();
            }
            if(cursor != null)
            {
                cursor.close();
            }
            // Captured before the server reply replaces mFile, then written back onto the new
            // entity; null when no local row was found.
            String externalProvider = (mFile == null) ? null : mFile.externalProvider;
            Api.instance.files.getExternalFile(pHostId, pFilePath).G0(new f_2<FileEntity>()
            {
                @Override
                public void onResponse(d<FileEntity> call, b0<FileEntity> response)
                {

                    if(response.a())
                    {
                        mFile = response.b;
                        mFile.externalProvider = externalProvider;
                        // update the primaryVersionId
                        ContentValues cv = new ContentValues();
                        // Copies the server's primary version id onto the local row; if no row
                        // matches host and path, nothing is inserted.
                        cv.put("primary_version_id", mFile.primaryVersionId);
                        ContentResolver resolver = mContext.getContentResolver();
                        String selection = "host_id = ? AND path = ?";
                        resolver.update(FileEntity.CONTENT_URI, cv, selection, new String[]{String.valueOf(pHostId), pFilePath});
                        if(mDocumentLoader != null)
                        {
                            setAnalyticsProperties();
                            // The loader gets the original host id and path, not fields from the
                            // server entity.
                            mDocumentLoader.loadExternalDrawing(pHostId, pFilePath);
                        }
                    }
                    else
                    {
                        if (mListener != null)
                        {
                            // Takes the "description" string from the JSON text read from
                            // response.c; a read or parse failure leaves it empty, which maps to
                            // GENERAL_ERROR.
                            String errorBody = "";
                            l0_2 userErrorBody = response.c;
                            if (userErrorBody != null)
                            {
                                try
                                {
                                    errorBody = new JSONObject(userErrorBody.g()).getString("description");
                                }
                                catch (IOException | JSONException ignore)
                                {
                                }
                            }
                            FileLoaderError error = getUserError(errorBody);
                            mListener.onDrawingLoadingFailed(mFile, error, response.a.i_3);
                        }
                    }
                }

                @Override
                public void onFailure(d<FileEntity> call, Throwable t)
                {
                    if (mListener != null)
                    {
                        String errorMessage = t.getMessage();
                        if (errorMessage == null)
                        {
                            errorMessage = "Internal Error";
                        }
                        // A transport failure here is GENERAL_ERROR, unlike the other server
                        // paths, which report CREATE_FILE_FAILED.
                        mListener.onDrawingLoadingFailed(mFile, FileLoaderError.GENERAL_ERROR, errorMessage);
                    }
                }
            });
        }
    }

    /**
     * Creates a new drawing and opens it: on the server when a network is available, otherwise
     * through ADOfflineFileCreator with a locally built entity.
     */
    public void loadNewDrawing(final String pFolderId, final String pFolderIdType, final String pFileName)
    {
        if (mCadCanvas != null)
        {
            // Already loaded
            if (mListener != null)
            {
                mListener.onDrawingLoaded(mFile, mCadCanvas);
            }
        }
        else if (mDocumentLoader == null)
        {
            mDrawingOpenStartTime = System.currentTimeMillis();
            int rendererWidthInPixels = AndroidGraphicsServices.getScreenWidthPixels();
            int rendererHeightInPixels = AndroidGraphicsServices.getScreenHeightPixels();
            // Create the document loader
            mDocumentLoader = new ADDocumentLoader(rendererWidthInPixels, rendererHeightInPixels,
                    ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode2D.getNativeRenderingCode(),
                    ADViewModeConstants.AD3DVisualStyle.AD3DVisualStyleWireframe.getNativeStyleCode());
            mDocumentLoader.setmDocumentLoaderEventListener(this);

            if (DeviceUtils.isNetworkAvailable(mContext))
            {
                // We need to create the file first
                CreateFileEntity bodyEntity = new CreateFileEntity();
                bodyEntity.parentFolderId = pFolderId;
                bodyEntity.parentFolderIdType = pFolderIdType;
                bodyEntity.newDrawingName = pFileName;
                // The server creates the drawing from the template name supplied by CadCore.
                bodyEntity.templateName = CadCore.getNewFileTemplateName();
                Api.instance.files.createFile(bodyEntity).G0(new f_2<FileEntity>()
                {
                    @Override
                    public void onResponse(d<FileEntity> call, b0<FileEntity> response)
                    {
                         if(response.a())
                        {
                            mFile = response.b;
                            // Parent is the requested folder rather than "0", and it is set before
                            // generateId.
                            mFile.parent = pFolderId;
                            mFile.generateId();
                            ContentResolver contentResolver = mContext.getContentResolver();
                            contentResolver.insert(FileEntity.CONTENT_URI, mFile.toContentValues());
                            if(mDocumentLoader != null)
                            {
                                setAnalyticsProperties();
                                mDocumentLoader.loadDrawing(mFile.primaryVersionId);
                            }

                        }
                        else
                        {
                            if (mListener != null)
                            {
                                mListener.onDrawingLoadingFailed(mFile, FileLoaderError.CREATE_FILE_FAILED, response.a.i_3);
                            }
                        }
                    }

                    @Override
                    public void onFailure(d<FileEntity> call, Throwable t)
                    {
                        if (mListener != null)
                        {
                            String errorMessage = t.getMessage();
                            if (errorMessage == null)
                            {
                                errorMessage = "Internal Error";
                            }
                            mListener.onDrawingLoadingFailed(mFile, FileLoaderError.CREATE_FILE_FAILED, errorMessage);
                        }
                    }
                });
            }
            else
            {
                // We need to create the file;
                int versionId;
                ADOfflineFileCreator offlineFileCreator = new ADOfflineFileCreator();
                // Offline creation requires pFolderId to be a decimal integer string; otherwise
                // Integer.valueOf throws NumberFormatException out of this method.
                versionId = offlineFileCreator.createWithFileName(pFileName, Integer.valueOf(pFolderId));

                mFile = new FileEntity();
                // The returned version id serves as both id and primary version id; for example,
                // 42 gives id "42", type "WSId".
                mFile.id = String.valueOf(versionId);
                mFile.idType = "WSId";
                mFile.primaryVersionId = versionId;
                mFile.name = pFileName;
                mFile.parent = pFolderId;
                mFile.ownerId = AnalyticsSession.getUserId();
                mFile.ownerName = AnalyticsSession.getUserName();
                mFile.isOwner = true;
                mFile.isRecent = true;
                mFile.type = "DRAWING";
                mFile.modified = System.currentTimeMillis();
                mFile.canDownload = true;
                mFile.canEdit = true;
                mFile.canShare = true;
                mFile.fileOrigin = "CREATED_IN_ACAD360";
                mFile.platform = "ANDROID";

                // Properties are set and the row inserted before loading; no null check is needed
                // because the loader was created just above on this thread.
                setAnalyticsProperties();
                mContext.getContentResolver().insert(FileEntity.CONTENT_URI, mFile.toContentValues());
                mDocumentLoader.loadDrawing(versionId);
            }
        }
    }

    /**
     * Creates a new file on an external host and opens it; there is no offline path, and without a
     * network the failure is reported at once.
     */
    public void loadNewExternalDrawing(final int pHostId, final String pFolderId, final String pFolderPath, final String pFileName)
    {
        if (mCadCanvas != null)
        {
            // Already loaded
            if (mListener != null)
            {
                mListener.onDrawingLoaded(mFile, mCadCanvas);
            }
        }
        else if (mDocumentLoader == null)
        {
            mDrawingOpenStartTime = System.currentTimeMillis();
            int rendererWidthInPixels = AndroidGraphicsServices.getScreenWidthPixels();
            int rendererHeightInPixels = AndroidGraphicsServices.getScreenHeightPixels();
            // Create the document loader
            mDocumentLoader = new ADDocumentLoader(rendererWidthInPixels, rendererHeightInPixels,
                    ADViewModeConstants.ADDocumentRenderingMode.ADDocumentRenderingMode2D.getNativeRenderingCode(),
                    ADViewModeConstants.AD3DVisualStyle.AD3DVisualStyleWireframe.getNativeStyleCode());
            mDocumentLoader.setmDocumentLoaderEventListener(this);

            if (DeviceUtils.isNetworkAvailable(mContext))
            {
                CreateExternalFileEntity body = new CreateExternalFileEntity();
                body.parentFolderPath = pFolderPath;
                body.fileName = pFileName;
                // Uses CadCore's external template, a different name from the one loadNewDrawing
                // uses.
                body.templateName = CadCore.getNewExternalFileTemplateName();
                Api.instance.files.createExternalFile(body, pHostId).G0(new f_2<FileEntity>()
                {

                    @Override
                    public void onResponse(d<FileEntity> call, b0<FileEntity> response)
                    {
                        if(response.a())
                        {
                            mFile = response.b;
                            mFile.parent = pFolderId;
                            mFile.generateId();
                            ContentResolver contentResolver = mContext.getContentResolver();
                            contentResolver.insert(FileEntity.CONTENT_URI, mFile.toContentValues());
                            if(mDocumentLoader != null)
                            {
                                setAnalyticsProperties();
                                // Loads by the host id and path returned by the server, not by
                                // pFolderPath.
                                mDocumentLoader.loadExternalDrawing(mFile.hostId, mFile.path);
                            }
                        }
                        else
                        {
                            if (mListener != null)
                            {
                                mListener.onDrawingLoadingFailed(mFile, FileLoaderError.CREATE_FILE_FAILED, response.a.i_3);
                            }
                        }
                    }

                    @Override
                    public void onFailure(d<FileEntity> call, Throwable t)
                    {
                        if (mListener != null)
                        {
                            // The throwable is not inspected here; a fixed message is reported
                            // instead.
                            mListener.onDrawingLoadingFailed(mFile, FileLoaderError.CREATE_FILE_FAILED, "Problem occurred during external file creation");
                        }
                    }
                });
            }
            else
            {
                if (mListener != null)
                {
                    // The loader created above stays assigned after this failure, so later load
                    // calls do nothing until closeDocument clears it.
                    mListener.onDrawingLoadingFailed(mFile, FileLoaderError.CREATE_EXTERNAL_FILE_FAILED_OFFLINE, "Can't create external in offline");
                }
            }
        }
    }

    /**
     * Requests a reload with a new rendering mode and visual style. The values are stored and the
     * current document is closed; the new loader is built in onDocumentCloseComplete once closing
     * finishes. Nothing loads if no context or loader is open when this is called.
     */
    public void reloadDrawing(int pVersionId, ADViewModeConstants.ADDocumentRenderingMode pRenderingMode, ADViewModeConstants.AD3DVisualStyle pVisualStyle)
    {
        mReloadId = pVersionId;
        mRenderingMode = pRenderingMode;
        mVisualStyle = pVisualStyle;
        mReloadDrawing = true;
        closeDocument();
    }

    public void resolveConflict(ADDocumentLoader.ADLoaderConflictResolution pResolution)
    {
        // Valid only while a loader exists, that is, between starting a load and the viewer
        // becoming ready.
        mDocumentLoader.resolveConflict(pResolution);
    }

    /**
     * Maps each loader state to a listener error; states that set no error are reported nowhere.
     * IN_USE and ANOTHER_STARTED close the current document instead. An abort only records an
     * analytic. The two LOCAL_FILE and OPENED_DRAWING states, and any state not listed, do
     * nothing.
     */
    @Override
    public void onDocumentLoaderStateChange(ADDocumentLoader.ADDocumentStateChange pStateChange)
    {
        FileLoaderError loaderError = null;
        switch (pStateChange)
        {
            case IN_USE:
            case ANOTHER_STARTED:
                closeDocument();
                break;
            case NOT_FOUND_OFFLINE:
            case INVALID_IDS:
                loaderError = FileLoaderError.NOT_AVAILABLE_OFFLINE;
                break;
            case NOT_FOUND_ONLINE:
            case DRAWING_LOADING_FAILED:
            case JOIN_SESSION_FAILED:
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
                loaderError = FileLoaderError.GENERAL_ERROR;
                break;
            case ABORTED_BY_USER:
            case LOADING_WAS_ABORTED_BY_THE_USER:
                // Both abort states are recorded under the ABORTED_BY_USER name.
                sendAbortAnalytic(ADDocumentLoader.ADDocumentStateChange.ABORTED_BY_USER.name());
                break;
            case FILE_TOO_BIG:
                loaderError = FileLoaderError.INVALID_FILE_SIZE;
                break;
            case NO_PERMISSIONS:
                loaderError = FileLoaderError.INVALID_PERMISSIONS;
                break;
            case BEING_IMPORTED:
                loaderError = FileLoaderError.FILE_BEING_IMPORTED;
                break;
            case NOT_SUPPORTED:
                loaderError = FileLoaderError.FILE_TYPE_NOT_SUPPORTED;
                break;
            case IMPORT_STUCK:
                loaderError = FileLoaderError.FILE_IMPORT_STUCK;
                break;
            case THE_FILE_IS_NOT_AN_ACAD_DWG:
                loaderError = FileLoaderError.INVALID_FILE;
                break;
            case LOCAL_FILE_SHOULD_BE_SHARDED_ON_SERVER:
                break;
            case OPENED_DRAWING_WAS_CLOSED_BY_USER:
                break;
        }
        if (loaderError != null)
        {
            if (mListener != null)
            {
                // The state name is passed as the internal detail; for example, NO_PERMISSIONS
                // arrives as INVALID_PERMISSIONS with "NO_PERMISSIONS".
                mListener.onDrawingLoadingFailed(mFile, loaderError, pStateChange.name());
            }
        }
    }

    @Override
    public void onDocumentLoadingProgressChanged(double pProgress)
    {
        if (mListener != null)
        {
            // Progress is forwarded unchanged, in whatever range the loader reports.
            mListener.onDrawingLoadingProgressChanged(pProgress);
        }
    }

    /**
     * Hands over from loading to viewing: the loader is dropped, the context is kept and listened
     * to, and a CadCanvas wraps it. From here on, load calls repeat onDrawingLoaded and
     * closeDocument closes through the context.
     */
    @Override
    public void onViewerInitializationComplete(ADDocumentContext pDocumentContext)
    {
        mDocumentLoader = null;

        mDocumentContext = pDocumentContext;
        mDocumentContext.setDocumentContextEventListener(this);

        mCadCanvas = new CadCanvas(pDocumentContext);
        if (mListener != null)
        {
            mListener.onDrawingLoaded(mFile, mCadCanvas);
        }
    }

    @Override
    public void onDocumentCloseComplete(String s)
    {
        // Context cleared first so closeDocument during the reload below takes the loader branch.
        mDocumentContext = null;
        if (mReloadDrawing)
        {
            int rendererWidthInPixels = AndroidGraphicsServices.getScreenWidthPixels();
            int rendererHeightInPixels = AndroidGraphicsServices.getScreenHeightPixels();
            // Create the document loader
            mDocumentLoader = new ADDocumentLoader(rendererWidthInPixels, rendererHeightInPixels, mRenderingMode.getNativeRenderingCode(), mVisualStyle.getNativeStyleCode());
            mDocumentLoader.setmDocumentLoaderEventListener(this);
            setAnalyticsProperties();
            mDocumentLoader.loadDrawing(mReloadId);
            // Cleared after starting so each reloadDrawing call produces exactly one reload.
            mReloadDrawing = false;
        }
        else
        {
            // Only a plain close, not a reload, is reported to SyncManager.
            SyncManager.getInstance().drawingClosed();
        }
    }

    /**
     * Records a drawing the server finished sharding as a new locally owned, recent, editable
     * entity, with parent "0" and origin "UPLOADED_TO_ACAD360". Any existing row with the same
     * storage name is deleted first, then the new row is inserted, so at most one row per name
     * remains.
     */
    @Override
    public void remoteShardingFinishedSuccessfully(String pDrawingName, int pPrimaryVersionId, int pVersionId)
    {
        mFile = new FileEntity();
        mFile.id = String.valueOf(pPrimaryVersionId);
        mFile.idType = "WSId";
        mFile.primaryVersionId = pPrimaryVersionId;
        mFile.versionId = pVersionId;
        mFile.name = pDrawingName;
        mFile.parent = String.valueOf(0);
        mFile.ownerId = AnalyticsSession.getUserId();
        mFile.ownerName = AnalyticsSession.getUserName();
        mFile.isOwner = true;
        mFile.isRecent = true;
        mFile.type = "DRAWING";
        mFile.modified = System.currentTimeMillis();
        mFile.canDownload = true;
        mFile.canEdit = true;
        mFile.canShare = true;
        mFile.fileOrigin = "UPLOADED_TO_ACAD360";
        mFile.platform = "ANDROID";

        // Remove any previous entry with the same storage name
        mContext.getContentResolver().delete(FileEntity.CONTENT_URI, "storage_name = ?", new String[]{String.valueOf(pDrawingName)});
        mContext.getContentResolver().insert(FileEntity.CONTENT_URI, mFile.toContentValues());
    }

    @Override
    public void remoteShardingFailed(String pError)
    {
        if (mListener != null)
        {
            // mFile is whatever the current load set, possibly null.
            mListener.onDrawingLoadingFailed(mFile, FileLoaderError.UPLOAD_FAILED, pError);
        }
    }

    /**
     * Exact, case-sensitive match on the server description; an empty or unknown text gives
     * GENERAL_ERROR.
     */
    private FileLoaderError getUserError(String pErrorString)
    {
        FileLoaderError error;
        switch (pErrorString)
        {
            case "Drawing not found":
                error = FileLoaderError.DRAWING_NOT_FOUND;
                break;
            default:
                error = FileLoaderError.GENERAL_ERROR;
                break;
        }
        return error;
    }

    /**
     * Notifies the listener of a conflict only after trying to fetch and store the local drawing's
     * entity. The listener is called whether the fetch succeeds, fails or errors, while null
     * metadata is passed through at once without a request.
     */
    @Override
    public void onConflictDetected(final ConflictMetaData pConflictMetaData)
    {
        // Fetch the file entity and store it before notifying the listener
        if (pConflictMetaData != null)
        {
            // The conflict's local drawing id is sent with id type "WSId", the same lookup
            // loadDrawing uses.
            Api.instance.files.getFileByIdType(String.valueOf(pConflictMetaData.localDrawingId()), "WSId").G0(new f_2<FileEntity>()
            {
                @Override
                public void onResponse(d<FileEntity> call, b0<FileEntity> response)
                {
                    if(response.a())
                    {
                        mFile = response.b;
                        mFile.generateId();
                        ContentResolver contentResolver = mContext.getContentResolver();
                        contentResolver.insert(FileEntity.CONTENT_URI, mFile.toContentValues());
                        if(mListener != null)
                        {
                            mListener.onConflictDetected(pConflictMetaData);
                        }
                    }
                    else if (mListener != null)
                    {
                        mListener.onConflictDetected(pConflictMetaData);
                    }
                }

                @Override
                public void onFailure(d<FileEntity> call, Throwable t)
                {
                    if (mListener != null)
                    {
                        mListener.onConflictDetected(pConflictMetaData);
                    }
                }
            });
        }
        else
        {
            if (mListener != null)
            {
                mListener.onConflictDetected(null);
            }
        }
    }

    /**
     * Passes the file's origin platform to the loader; it does nothing when the loader, entity or
     * platform is missing, so callers invoke it after mFile is set and before or while loading
     * starts.
     */
    private void setAnalyticsProperties()
    {
        if(mDocumentLoader != null && mFile != null && mFile.platform != null)
        {
            HashMap<String, String> properties = new HashMap<>();
            properties.put("Origin Platform", mFile.platform);
            mDocumentLoader.setAnalyticsProperties(properties);
        }

    }
}
