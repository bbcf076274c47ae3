/*
 * Drives loading of one drawing through a native loader. The constructor passes the drawing ids to
 * jniInit, and one of the load methods starts the work. The native side then reports state
 * changes, progress, conflicts and sharding results through the private callbacks. Each callback
 * posts its event via postOnUIThread to the single stored listener, checking it for null when the
 * runnable runs. When the viewer is ready, viewerInitializationComplete builds an
 * ADDocumentContext, tells the native side, releases the loader and hands the context to the
 * listener. An abort or destroy call also ends the loader's native side.
 */
package com.lanvavex.core.Document;

import com.lanvavex.core.NativeReferencer;

import java.util.Map;

import org.json.JSONObject;

public class ADDocumentLoader extends NativeReferencer {

    /** Inner Enums and interface**/

    public interface DocumentLoaderEventListener {
        void onDocumentLoaderStateChange(ADDocumentStateChange state);
        void onDocumentLoadingProgressChanged(double percentage);
        void onViewerInitializationComplete(ADDocumentContext context);
        void onConflictDetected(ConflictMetaData conflictInfo);

        /**
         * These two fire from the private callbacks of the same names, not from the state-change
         * path.
         */
        void remoteShardingFinishedSuccessfully(final String drawingPath, final int primaryId, final int versionId);
        void remoteShardingFailed(final String error);
    }

    public enum ADDocumentStateChange {
        IN_USE,
        CLOSING,
        STARTED,
        ANOTHER_STARTED,
        CLOSED_BY_ANOTER,
        NOT_FOUND_OFFLINE,
        INVALID_STATE,
        INVALID_IDS,
        NEW_FILE_SYNC_FAILED,
        NOT_FOUND_ONLINE,
        DRAWING_LOADING_FAILED,
        ABORTED_BY_USER,
        FILE_TOO_BIG,
        NO_PERMISSIONS,
        BEING_IMPORTED,
        NOT_SUPPORTED,
        IMPORT_STUCK,
        JOIN_SESSION_FAILED,
        FONTS_WERE_CHANGED_AND_PROCEEDING_TO_OPENING,
        LOCAL_FILE_SHOULD_BE_SHARDED_ON_SERVER,
        LOCAL_FILE_CANNOT_BE_SHARDED_IN_OFFLINE_MODE,
        FAILED_TO_ALLOCATE_COMPRESSED_ID_ON_SERVER,
        FAILED_TO_OBTAIN_LOCALLY_SHARDED_ENTRY,
        UNKNOWN_FAILURE_OCCURED_DURING_LOCAL_SHARDING,
        THE_FILE_IS_NOT_AN_ACAD_DWG,
        ACQUIRE_DRAWING_ENTRY_LAMBDA_IS_NULL,
        INVALID_EXTERNAL_DRWAING_IDS,
        COMMANDS_DESERIALIZATION_FAILED,
        INVALID_ENTRY_IN_DRAWING_DOWNLOADER,
        FAILED_TO_CREATE_COMMAND_BY_PROVIDED_TYPE,
        FAILED_TO_UPLOAD_FILE_TO_S3_DURING_IMPORT,
        OPENED_DRAWING_WAS_CLOSED_BY_USER,
        FAILED_TO_SAVE_COMMAND_TO_LOCAL_STORAGE_IN_OFFLINE_MODE,
        AC_EDITOR_REQUESTED_CLOSE,
        COMPRESSOR_OR_IMPORT_ERROR,
        SHARE_WAS_REMOVED_FOR_THE_DRAWING,
        BAD_COMMAND_DURING_COMMAND_HANDLING,
        DOWNLOAD_TO_OFFLINE_ON_OPENING_FAILED,
        FAILED_TO_INIT_THE_DRAWING_HOST,
        SETTINGS_LOAD_FAILURE,
        LOADING_WAS_ABORTED_BY_THE_USER,
        UNKNOWN_DEFAULT_FAILURE
    }

    public enum ADLoaderConflictResolution{

        /**
         * Both constants start with the same code, so getByCode(-1) returns UPDATE because it is
         * first in values(); real codes must be set with setConflictCode before resolveConflict
         * sends them.
         */
        UPDATE(-1), NOT_NOW(-1);

        /**
         * Public and mutable, and shared by every user of the constant, since an enum has one
         * instance per constant.
         */
        public int nativeCode;

        private ADLoaderConflictResolution(int code){
            nativeCode = code;
        }

        /**
         * Changes the code for the whole process, not just for this loader.
         */
        public void setConflictCode(int nativeCode) {
            this.nativeCode = nativeCode;
        }

        public int getConflictCode(){
            return nativeCode;
        }

        /**
         * A linear scan that returns the first match. With the starting codes, getByCode(5) finds
         * nothing and returns null.
         */
        public static ADLoaderConflictResolution getByCode(int code){
            for(ADLoaderConflictResolution resolution : ADLoaderConflictResolution.values())
                if(resolution.nativeCode == code)
                    return resolution;

            return null;
        }
    }

    /** Class global variables */

    public static final String TAG = "ADDocumentLoader";

    /**
     * A single strong reference; setting a new listener replaces the old one for events that are
     * already posted but not yet run.
     */
    public DocumentLoaderEventListener mDocumentLoaderEventListener;

    /** Constructor **/

    public ADDocumentLoader(int primaryId, int versionId, int compressedId, int appearedFrom) {
        jniInit(primaryId, versionId, compressedId, appearedFrom);
    }

    /** Loading APIs **/

    public void loadDrawingInDemoMode(int primaryId) { jniLoadDrawingWithPrimaryIdInDemoMode(primaryId); }

    public void loadExternalDrawing(int externalId, String fullPath) { jniLoadExternalDrawing(externalId, fullPath); }

    public void loadDrawing(int compressedId) { jniLoadDrawing(compressedId); }

    public void loadDrawingFromPath(String fullPath) { jniLoadDrawingFromPath (fullPath); }

    public void setmDocumentLoaderEventListener(DocumentLoaderEventListener listener) {
        mDocumentLoaderEventListener = listener;
    }

    /**
     * Aborts before releasing, so the native loader is still alive while it handles the abort.
     */
    public void abort() {
        jniAbort();
        jniDestroy();
    }
    //Native callback on successful shard complete.
    private void remoteShardingFinishedSuccessfully(final String drawingPath,final int primaryId, final int versionId) {
        postOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mDocumentLoaderEventListener != null) {
                    mDocumentLoaderEventListener.remoteShardingFinishedSuccessfully(drawingPath,primaryId,versionId);
                }
            }
        });
    }
    //Native callback on sharding failure
    private void remoteShardingFailed(final String errorMessage){
        postOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mDocumentLoaderEventListener != null) {
                    mDocumentLoaderEventListener.remoteShardingFailed(errorMessage);
                }
            }
        });
    }

    /** Set Analytics Properties API **/

    public void setAnalyticsProperties(Map<String, String> properties) {
        // Turns the map into one JSON object string, for example {source=menu} becomes
        // {"source":"menu"}, before the single native call.
        final String jsonString = new JSONObject(properties).toString();
        jniSetAnalyticsProperties(jsonString);
    }

    /** Conflict Resolution API **/

    public void resolveConflict(ADLoaderConflictResolution resolution) { jniResolveConflict(resolution.getConflictCode()); }

    @Override
    public void destroy() {
        jniDestroy();
    }

    /** JNI Calls **/
    private native void jniInit(int primaryId, int versionId, int compressedId, int appearedFrom);

    private native void jniLoadDrawingFromPath (String fullPath);

    private native void jniLoadDrawingWithPrimaryIdInDemoMode(int primaryId);

    private native void jniLoadExternalDrawing(int externalId, String fullPath);

    private native void jniLoadDrawing(int compressedId);

    private native void jniSetAnalyticsProperties(String props);

    private native void jniResolveConflict(int conflictCode);

    private native void jniDestroy();

    private native void jniAbort();

    /**
     * Used only by viewerInitializationComplete, which must call it before destroy releases the
     * loader.
     */
    private native void jniNotifyDocumentContextWasCreated();

    /** Listener Interface Callback **/

    private void viewerInitializationComplete(long contextId) {
        // The context is built from the native id while the loader is still alive, so the id
        // arrives before any release.
        final ADDocumentContext documentContext = new ADDocumentContext(contextId);

        // Must come before destroy; after the release, the loader's native side is gone.
        jniNotifyDocumentContextWasCreated();

        // The context has been created, so the loader's native side is no longer needed.
        destroy();

        // The loader keeps no reference to the new context, so after this post the listener is its
        // only holder.
        postOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mDocumentLoaderEventListener != null) {
                    mDocumentLoaderEventListener.onViewerInitializationComplete(documentContext);
                }
            }
        });
    }

    private void documentLoadingStateChanged(final ADDocumentStateChange loadingState) {
        postOnUIThread(new Runnable() {
            @Override
            public void run() {
                if(mDocumentLoaderEventListener != null) {
                    mDocumentLoaderEventListener.onDocumentLoaderStateChange(loadingState);
                }
            }
        });
    }

    private void documentLoadingProgressChanged(final double progress) {
        postOnUIThread(new Runnable() {
            @Override
            public void run() {
                if(mDocumentLoaderEventListener != null) {
                    mDocumentLoaderEventListener.onDocumentLoadingProgressChanged(progress);
                }
            }
        });
    }

    /**
     * The listener answers a conflict by calling resolveConflict with a resolution whose code has
     * been set.
     */
    private void conflictDetected(final ConflictMetaData info) {
        postOnUIThread(new Runnable() {
            @Override
            public void run() {
                if(mDocumentLoaderEventListener != null) {
                    mDocumentLoaderEventListener.onConflictDetected(info);
                }
            }
        });
    }
}
