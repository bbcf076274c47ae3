/*
 * Wraps one native synchronizer bound to a primary id. The constructor initializes the native
 * side, and either sync method stores a listener and starts the same native sync. The private
 * callbacks forward progress and the final status to whichever listeners are set, then clear both
 * listeners once a status arrives. The two listener types differ only in whether the final status
 * carries a primary id.
 */
package com.evrinex.autocad360.cadviewer.sdk.Offline;

import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;

public class ADDocumentSynchronizer extends NativeReferencer {

    public static final String TAG = ADDocumentSynchronizer.class.getSimpleName();

    private int _primaryId;
    private DocumentSynchronizerEventListener _listener;
    private OfflineDocumentSynchronizerEventListener _offlineListener;

    public ADDocumentSynchronizer(int primaryId) {
        _primaryId = primaryId;
        jniInit(_primaryId, false);
    }

    /**
     * useSyncDefence is only passed through to native initialization; the one-argument constructor
     * passes false.
     */
    public ADDocumentSynchronizer(int primaryId, boolean useSyncDefence) {
        _primaryId = primaryId;
        jniInit(_primaryId, useSyncDefence);
    }

    /**
     * Only the regular listener is set here; both sync methods start the same native sync and
     * differ just in which listener receives the results.
     */
    public void syncDrawing(DocumentSynchronizerEventListener listener) {
        _listener = listener;
        jniSyncDrawing();
    }

    public void syncNewOfflineDrawing(OfflineDocumentSynchronizerEventListener listener){
        _offlineListener = listener;
        jniSyncDrawing();
    }

    @Override
    public void destroy() {
        jniDestroy();
    }

    /**
     * Notifies both listeners if both are set, then clears them. A later status callback therefore
     * reaches no one until a new sync call sets a listener.
     */
    private void syncStatusChanged(boolean success, int primaryId){
        if(_listener != null){
            _listener.onSyncStatusChanged(success);
        }
        if(_offlineListener !=  null){
            _offlineListener.onOfflineSyncStatusChanged(success, primaryId);
        }

        _listener = null;
        _offlineListener = null;
    }

    /**
     * Listeners are kept, because progress can arrive many times before the status. Callers in
     * this document treat the value as a fraction, for example 0.42 is stored as 42.
     */
    private void syncProgressUpdated(double progress){
        if(_listener != null){
            _listener.onSyncProgressUpdated(progress);
        }
        if (_offlineListener != null){
            _offlineListener.onSyncProgressUpdated(progress);
        }
    }

    public interface DocumentSynchronizerEventListener{
        public void onSyncProgressUpdated(double progress);
        public void onSyncStatusChanged(boolean isSuccess);
    }

    public interface OfflineDocumentSynchronizerEventListener{
        public void onSyncProgressUpdated(double progress);
        public void onOfflineSyncStatusChanged(boolean isSuccess, int primaryId);
    }

    private native void jniInit(int primaryId, boolean useSyncDefence);
    private native void jniDestroy();
    private native void jniSyncDrawing();
}
