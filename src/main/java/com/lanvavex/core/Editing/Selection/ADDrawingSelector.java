package com.lanvavex.core.Editing.Selection;

import com.lanvavex.core.Document.ADDocumentContext;
import com.lanvavex.core.NativeReferencer;

import java.lang.ref.WeakReference;

/**
 * Java side of the drawing selector native component which is a facade to the native drawing selector. 
 * The selector triggers a selection changed event that notifies listeners about relevant selection information.
 * The drawing selector also provides an easy way to empty the current selection.
 */
public class ADDrawingSelector extends NativeReferencer {
	
    /** The listener interface for receiving drawing selector events. */
    public interface DrawingSelectorEventListener {
    	
        /**
         * Called when selection changes.
         *
         * @param selectionPermissions the selection permissions are transferred to the listener 
         * for editing and option purposes.
         */
        void onSelectionChanged(ADSelectionPermissions selectionPermissions);
        
        /**
         * Called when selection reaches max.
         */
        void onReachedMaxSelection(int maxSelectionsAllowed);
    }

	/** The Constant TAG. */
	public static final String TAG = "ADDrawingSelector";
	
	/**
     * Default constructor for java side drawing selector facade component.
     *
     * @param context the necessary document context that holds the drawing data and associated actions manager.
     * 
     * @see ADDocumentContext
     */
    public ADDrawingSelector(ADDocumentContext context) {
    	
    	// Binds this wrapper to the selector of the given document context. Events are dropped
    	// until setSelectorListener is called.
    	jniInit(context);
    }
    
    /** The selector listener. */
    public WeakReference<DrawingSelectorEventListener> mSelectorListener = null;
    
    /**
     * Gets the selection permissions.
     *
     * @return the selection permissions
     */
    private ADSelectionPermissions getSelectionPermissions() {
    	return jniGetSelectionPermissions();
    }
    
    /**
     * Called when the selection reaches its maximum.
     */
    private void hasReachedMaxSelection(final int maxSelectionsAllowed) {
		
    	// The value is captured by the posted runnable and handed to the listener unchanged.
    	postOnUIThread(new Runnable() {
    		
			@Override
			public void run() {
				// The listener is held weakly. An unset or collected listener silently drops the
				// event.
				if (mSelectorListener != null && mSelectorListener.get() != null) {
            		mSelectorListener.get().onReachedMaxSelection(maxSelectionsAllowed);
            	}
			}
		});
    }
    
    /**
     * Selection changed posts a UI thread runnable to notify the listener when the selection changes.
     */
   private void selectionChanged() {
		
    	postOnUIThread(new Runnable() {
    		
			@Override
			public void run() {
				if (mSelectorListener != null && mSelectorListener.get() != null) {
            		// Permissions are fetched when the runnable runs, so they describe the
            		// selection at that moment rather than at the time the change was reported.
            		mSelectorListener.get().onSelectionChanged(getSelectionPermissions());
            	}
			}
		});
    	
    }
    
    /**
     * Clears the current selection if any.
     */
    public void clearSelection() {
    	jniClearSelection();
    }

	/**
	 * Releases the native selector instance.
	 */
	@Override
	public void destroy() {
		jniDestroy();
	}
	
	/**
     * Gets if the selection is empty.
     *
     * @return true, if the selection is empty
     */
    public boolean isEmptySelection() {
    	return jniIsEmptySelection();
    }

	/**
     * Sets the current selection listener.
     *
     * @param listener the new selection listener
     */
    public void setSelectorListener(DrawingSelectorEventListener listener) {
    	
        // Only a weak reference is kept, so the caller must keep the listener alive. Passing null
        // stops all notifications.
        this.mSelectorListener = new WeakReference<DrawingSelectorEventListener>(listener);
    }
    
    /**
	 * Jni Initializes the drawing document context and internal drawing selector instance.
	 *
	 * @param documentContext the document context
	 */
	private native void jniInit(ADDocumentContext documentContext);
	
	/**
	 * Jni call to destroy the current native ADDrawingSelector instance.
	 */
	private native void jniDestroy();
	
	/**
	 * Jni clear selection from the current selected drawing shapes state.
	 */
	private native void jniClearSelection();
	
	/**
	 * Jni is empty selection.
	 *
	 * @return true, if successful
	 */
	private native boolean jniIsEmptySelection();
    
    /**
     * Jni get selection permissions based on the objects selected.
     *
     * @return the selection permissions
     */
    private native ADSelectionPermissions jniGetSelectionPermissions();
}
