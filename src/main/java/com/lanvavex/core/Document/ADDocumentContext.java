/*
 * Holds the native context of an open document. Callers start a close with closeDocument, and the
 * native side answers through documentCloseComplete. That method releases the native object first
 * and then posts the result to the stored listener.
 */
package com.lanvavex.core.Document;

import com.lanvavex.core.NativeReferencer;

public class ADDocumentContext extends NativeReferencer {

    public interface DocumentContextEventListener {
        void onDocumentCloseComplete(String errorMessage);
    }

    public static final String TAG = "ADDocumentContext";
    /**
     * A strong reference, unlike the weak ones in the colour and marker handlers; it is read when
     * the posted runnable runs, not when the close finishes.
     */
    public DocumentContextEventListener mDocumentCloseListener;

    /** Constructor **/

    public ADDocumentContext(long contextId) {
        jniInit(contextId);
    }

    /** Document Close APIs **/

    public void setDocumentContextEventListener(DocumentContextEventListener listener) {
        mDocumentCloseListener = listener;
    }

    /**
     * Returns at once; the outcome arrives later through documentCloseComplete.
     */
    public void closeDocument() {
        jniClose();
    }

    @Override
    public void destroy() {
        jniDestroy();
    }

    /** JNI Calls **/
    private native void jniInit(long contextId);

    private native void jniClose();

    private native void jniDestroy();

    /** Listener Interface Callback **/

    public void documentCloseComplete(final String errorMessage) {
        // Release the native side before notifying the listener.
        destroy();

        // After destroy has run, the listener must not call back into this context's native
        // methods.
        postOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mDocumentCloseListener != null) {
                    mDocumentCloseListener.onDocumentCloseComplete(errorMessage);
                }
            }
        });
    }
}
