package com.evrinex.autocad360.cadviewer.sdk.Document;

import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;
import com.evrinex.autocad360.cadviewer.sdk.ViewMode.ADViewModeConstants;
import com.evrinex.sdk.model.entities.FileEntity;

import java.net.URI;
import java.net.URISyntaxException;

/** Used for loading documents. Once loading completes, a document context that can be used to manipulate the document is delivered.
 *
 */
public class ADDocumentLoader extends NativeReferencer{
	public static final String TAG = ADDocumentLoader.class.getSimpleName();

/** Conflict resolution to resolve document conflicts between a local document and a remote server document.<br>
 *
 */
public enum ADLoaderConflictResolution {
	/**
	 * Both constants start with code -1, so setConflictCode must give them distinct codes before
	 * getByCode can tell them apart.
	 */
	UPDATE(-1), NOT_NOW(-1);
	
	private ADLoaderConflictResolution(int code) {
		this.nativeCode = code;
	}
	
	/**
	 * Changes the code on the shared enum constant, so every user of this constant in the process
	 * sees the new code.
	 */
	public final void setConflictCode(int code) {
		this.nativeCode = code;
	}
	public final int getConflictCode() {
		return this.nativeCode;
	}
	private int nativeCode = -1;
	
    /**
     * Returns the first constant with a matching code. While both codes are -1, getByCode(-1)
     * returns UPDATE; an unknown code returns null.
     */
    public static ADLoaderConflictResolution getByCode(int code) {
        for(ADLoaderConflictResolution e : ADLoaderConflictResolution.values()) {
            if(e.nativeCode == code) return e;
        }
        return null;
    }
    
}

/** States of the current Document.<br>
 *
 */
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
};

/** Callback to notify the application about document loading events.<br>
 *
 */
public interface DocumentLoaderEventListener {
	public abstract void onViewerInitializationComplete(ADDocumentContext docContext);
	public abstract void onDocumentLoaderStateChange(ADDocumentStateChange loadingState);
	public abstract void onConflictDetected(ConflictMetaData metaData);
		
	public abstract void onDocumentLoadingProgressChanged(double progress);
	public default void remoteShardingFinishedSuccessfully(String sessionID,int newPrimary, int newVersion) {}
	public default void remoteShardingFailed(String errorMsg) {}
	
}
/**
 * Constructor of class ADDocumentLoader.
 *  The documentloader is used to load a drawing into the CADView. After successfull loading a document context can modify the data.
 */
public ADDocumentLoader(int glViewWidth,int glViewHeight,int glViewOriginX,int glViewOriginY){
    jniInit(glViewWidth,glViewHeight,glViewOriginX,glViewOriginY);
}
	
/** Set the notification for loading events.<br>
	 * 
	 *  @param  listener - The callback for notification for loading events.
	 */
/** Where a canvas stands with its document: not asked for yet, loading, or opened. */
public enum ADDocumentState {
	ADDocumentStateInit,
	ADDocumentStateLoading,
	ADDocumentStateOpened
}

/** A loader for one drawing on a canvas of the given size; {@link #start()} loads it. */
public ADDocumentLoader(FileEntity fileEntity, ADViewModeConstants.ADDocumentRenderingMode renderingMode,
		ADViewModeConstants.AD3DVisualStyle visualStyle, int width, int height,
		DocumentLoaderEventListener listener, boolean demoMode) throws URISyntaxException {
	this(width, height, renderingMode.getNativeRenderingCode(), visualStyle.getNativeStyleCode());
	mFileEntity = fileEntity;
	mDrawingUri = fileEntity != null && fileEntity.path != null ? new URI(fileEntity.path) : null;
	mDemoMode = demoMode;
	setmDocumentLoaderEventListener(listener);
}

/** Loads the demo drawing in demo mode, a drawing file by its path, or else the drawing by its primary version id. */
public void start() {
	if (mDemoMode) {
		loadDemoDrawing();
	} else if (mDrawingUri != null && "file".equals(mDrawingUri.getScheme())) {
		loadDrawingFromPath(mDrawingUri.getPath());
	} else {
		loadDrawing(mFileEntity.primaryVersionId);
	}
}

private FileEntity mFileEntity;
private URI mDrawingUri;
private boolean mDemoMode;

public void setmDocumentLoaderEventListener(DocumentLoaderEventListener listener) {
	// Held strongly. Set it before loading, because events posted while it is null are dropped.
	mDocumentLoaderEventListener = listener;
}

/** Loads a drawing from an MDS drawing ID.<br>
 * 
 *  @param  MDSId - The MDS drawing ID.
 */
public void loadDrawing(int MDSId){
	jniLoadDrawing(MDSId);
}

/** Loads an external drawing (by using Nitrous ID).<br>
 * 
 *  @param  driveParentID - The drive parent Id of the drawing
 *  @param  nitroudID - Nitrous id of the drawing.
 */
public void loadExternalDrawing(int driveParentID,String nitroudID){
	jniLoadExternalDrawing(driveParentID,nitroudID);
}

/** Loads a drawing from a file path.<br>
 * 
 *  @param  filePath - The drawing file path.
 */
public void loadDrawingFromPath(String filePath){
	jniLoadDrawingFromPath(filePath);
}

/** Loads a drawing from an MDS drawing ID in demo mode.<br>
 * 
 *  @param  driveParentID - The MDS drawing ID.
 */
public void loadDrawingInDemoMode(int driveParentID){
	jniLoadDrawingWithPrimaryIdInDemoMode(driveParentID);
}

/** Loads a demo drawing.<br>
 * 
 */
public void loadDemoDrawing(){
    jniLoadDemoDrawing();
}

/** Passes the user's chosen conflict resolution to the local DocumentLoader object.<br>
 * 
 * @param	resolution - The selected resolution.
 */
public void resolveConflict(ADLoaderConflictResolution resolution){
	// Sends the constant's current code, which is -1 unless setConflictCode changed it.
	jniResolveConflict(resolution.getConflictCode());
}

/** Aborts the loading process.<br>
 *
 */
public void abort(){
	// Stops loading before releasing the native loader. The same release also runs from destroy.
	jniAbort();
	jniDestroy();
}

@Override
public void destroy() {
	jniDestroy();
}

/**
 * Called from native code when loading succeeds. The context is built from drawingHost and the
 * native side is told about it before this loader releases itself.
 */
private void viewerInitializationComplete(long drawingHost) {
	final ADDocumentContext documentContext = new ADDocumentContext(drawingHost);
	jniNotifyDocumentContextWasCreated();
	
	// Releases this loader's native object; from here on, only the new context stays in use.
	this.destroy();
	
	// The listener receives the context on the UI thread, after the loader has already been
	// destroyed.
	postOnUIThread(new Runnable() {
		
		@Override
		public void run() {
			if ( mDocumentLoaderEventListener != null) {
				mDocumentLoaderEventListener.onViewerInitializationComplete(documentContext);
			}
		}
	});
}

/**
 * State, conflict, progress and sharding events from native code are all posted to the UI thread,
 * and the listener is read when each task runs.
 */
private void documentLoadingStateChanged(final ADDocumentStateChange loadingState) {
	postOnUIThread(new Runnable() {
		
		@Override
		public void run() {
			if ( mDocumentLoaderEventListener != null)
				mDocumentLoaderEventListener.onDocumentLoaderStateChange(loadingState);
		}
	});
}

private void conflictDetected(final ConflictMetaData metaData) {
    postOnUIThread(new Runnable() {

        @Override
        public void run() {
            if ( mDocumentLoaderEventListener != null)
                mDocumentLoaderEventListener.onConflictDetected(metaData);
        }
    });
}

private void documentLoadingProgressChanged(final double progress) {
	postOnUIThread(new Runnable() {
		
		@Override
		public void run() {
			if ( mDocumentLoaderEventListener != null) {
				mDocumentLoaderEventListener.onDocumentLoadingProgressChanged(progress);
			}
		}
	});
}
private void remoteShardingFinishedSuccessfully(final String sessionID, final int newPrimary, final int newVersion) {
	postOnUIThread(new Runnable() {
		
		@Override
		public void run() {
			
			if ( mDocumentLoaderEventListener != null) {
				mDocumentLoaderEventListener.remoteShardingFinishedSuccessfully(sessionID,newPrimary,newVersion);
			}
		}
	});
}

private void remoteShardingFailed(final String errorMsg) {
	postOnUIThread(new Runnable() {
		
		@Override
		public void run() {
			if ( mDocumentLoaderEventListener != null) {
				mDocumentLoaderEventListener.remoteShardingFailed(errorMsg);
			}
		}
	});
}

private DocumentLoaderEventListener mDocumentLoaderEventListener;

private native void jniInit(int glViewWidth,int glViewHeight,int glViewOriginX,int glViewOriginY);
private native void jniLoadDrawing(int MDSDrawingID);
private native void jniLoadExternalDrawing(int driveParentID,String nitrousID);
private native void jniLoadDrawingFromPath(String drawingPath);
private native void jniLoadDrawingWithPrimaryIdInDemoMode(int MDSDrawingID);
private native void jniLoadDemoDrawing();
private native void jniAbort();
private native void jniDestroy();
private native void jniResolveConflict(int resolution);
private native void jniNotifyDocumentContextWasCreated();

};
