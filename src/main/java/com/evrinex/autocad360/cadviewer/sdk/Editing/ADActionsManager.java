package com.evrinex.autocad360.cadviewer.sdk.Editing;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;

import java.lang.ref.WeakReference;

/**
 * Java side of a native undo/redo stack for one document. Every public call forwards to a native
 * method bound to the context passed to the constructor.
 */
public class ADActionsManager extends NativeReferencer {

	/**
	 * An interface for any class that wants to get notified when an action occurs on the document, on a layer, linetype/textstyle subject. 
	 * Implementation of this interface must use methods described here to do so.
	 */
	public  interface ActionsManagerEventListener
	{
        /**
         * Notifies of the actions stack change and gives the opportunity
         * to bind undo/redo buttons with actions stack
         */
		void onActionsStackChanged();
	}


	/**
	 * Held weakly so the manager never keeps its listener alive. Once the listener is collected,
	 * stack-change notifications are silently dropped.
	 */
	private WeakReference<ActionsManagerEventListener> mListener = null;

	/**
	 * The initialize method
	 * @param documentContext the document context
	 * @see ADDocumentContext
	 */
	public ADActionsManager(ADDocumentContext documentContext)
	{
		jniInit(documentContext);
	}

	public ADActionsManager(ADDocumentContext documentContext, ActionsManagerEventListener aListener) {
		this(documentContext);
		setActionsManagerEventListener(aListener);
	}

	public void setActionsManagerEventListener(ActionsManagerEventListener aListener) {
        mListener = new WeakReference<ActionsManagerEventListener>(aListener);
    }

    public void undo() {
        jniUndo();
    };

    public void redo() {
        jniRedo();
    };

    public boolean canUndo() {
        return jniCanUndo();
    };

    @Override
    public void destroy() {
		jniDestroy();
	}

    public boolean canRedo() {
        return jniCanRedo();
    };

	/**
	 * Used for Actions Stack change notifications
	 */
	public void onActionsStackChanged() {
		// The listener is not called inside this method. It runs later, from a task posted through
		// postOnUIThread.
		this.postOnUIThread(new Runnable() {
			@Override
			public void run() {
				if (mListener != null && mListener.get() != null) {
					ActionsManagerEventListener listener = mListener.get();
					listener.onActionsStackChanged();
				}
			}
		});

	}

	private native boolean jniCanRedo();
	private native boolean jniCanUndo();
	private native boolean jniDestroy();
	private native void jniInit(ADDocumentContext documentContext);
	private native void jniRedo();
	private native void jniUndo();

}
