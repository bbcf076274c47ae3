package com.lanvavex.core.Editing;

import com.lanvavex.core.Document.ADDocumentContext;
import com.lanvavex.core.NativeReferencer;

import java.lang.ref.WeakReference;

/**
 * Java side of the actions manager native component which is a facade to the native actions manager. 
 * The Actions manager triggers events that should cause the user interface to update when the actions stack changes.
 */
public class ADActionsManager extends NativeReferencer {
	
    /** The listener interface for receiving actions_manager events. */
    public interface ActionsManagerEventListener {
    	
        /**
         * Called when an item is added or removed to the actions stack.
         */
        void onActionsStackChanged();
    }
    
    /**
     * Constructor for the actions manager java component. 
     * 
     * @param context The document context for the current drawing that is needed in order to associate and existing actions manager's data.
     * 
     * @see ADDocumentContext
     */
    public ADActionsManager(ADDocumentContext context) {
    	
    	// Binds this wrapper to the actions manager of the given document context. Until
    	// setActionsManagerEventListener is called, stack change events reach no one.
    	jniInit(context);
    }
    
    /** The actions manager listener. */
    public WeakReference<ActionsManagerEventListener> mListener = null;
    
    /**
     * Can redo.
     *
     * @return true, if successful
     */
    public boolean canRedo() {
    	return jniCanRedo();
    }
    
    /**
     * Can undo.
     *
     * @return true, if successful
     */
    public boolean canUndo() {
    	return jniCanUndo();
    }
    
    /**
     * Releases the native instance. The success flag that jniDestroy returns is discarded.
     */
    @Override
	public void destroy() {
    	jniDestroy();
    }
    
    /**
     * Called when actions stack changes.
     */
   public void onActionsStackChanged() {
		
    	// The listener is read when the posted runnable runs, not at the moment the change is
    	// reported. A listener set or collected in between decides whether anyone is notified.
    	postOnUIThread(new Runnable() {
    		
			@Override
			public void run() {
				// The listener is held weakly. An unset or collected listener silently drops the
				// event.
				if (mListener != null && mListener.get() != null) {
            		mListener.get().onActionsStackChanged();
            	}
			}
		});
    }
    
    /**
     * Redo.
     */
    public void redo() {
    	jniRedo();
    }
    
    /**
     * Sets the actions manager event listener.
     *
     * @param listener the new actions manager event listener
     */
    public void setActionsManagerEventListener(ActionsManagerEventListener listener) {
    	
        // Only a weak reference is kept, so the caller must hold the listener strongly for events
        // to arrive. Passing null stops all notifications.
        this.mListener = new WeakReference<ActionsManagerEventListener>(listener);
    }
    
    /**
     * Undo.
     */
    public void undo() {
    	jniUndo();
    }
    
    /**
     * Jni initialization of the ADActionsManager.
     *
     * @param documentContext the document context
     */
    private native void jniInit(ADDocumentContext documentContext);
    
    /**
     * Jni call to destroy the current native ADActionsManager instance.
     *
     * @return true, if successful
     */
    private native boolean jniDestroy();
    
    /**
     * Jni can undo.
     *
     * @return true, if successful
     */
    private native boolean jniCanUndo();
    
    /**
     * Jni can redo.
     *
     * @return true, if successful
     */
    private native boolean jniCanRedo();
    
    /**
     * Jni undo.
     */
    private native void jniUndo();
    
    /**
     * Jni redo.
     */
    private native void jniRedo();
}
