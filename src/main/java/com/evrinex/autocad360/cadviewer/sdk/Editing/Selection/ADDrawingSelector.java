package com.evrinex.autocad360.cadviewer.sdk.Editing.Selection;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;

import java.lang.ref.WeakReference;

/**
 * Wraps the native selection state of one document. Events reach the listener through the private
 * callbacks below.
 */
public class ADDrawingSelector extends NativeReferencer {
	/**
	 * An interface for any class that wants to get notified when a selection operation occurs on the document, on a shape, etc. 
	 * Implementation of this interface must use methods described here to do so.
	 */
	public  interface DrawingSelectorEventListener
	{
		/**
		 * The onSelectionChanged method
		 * @param permissions The updated selection permissions
		 */
		void onSelectionChanged(ADSelectionPermissions permissions);

		/**
		 * The onReachedMaxSelection method
		 * @param maxSelection numbers of max selection
		 */
		void onReachedMaxSelection(int maxSelection);
	}

	public static final String TAG = ADDrawingSelector.class.getSimpleName();

	/**
	 * Held weakly, so a listener that has been collected simply stops receiving selection events.
	 */
	private WeakReference<DrawingSelectorEventListener> mSelectorListener = null;

	public ADDrawingSelector(ADDocumentContext documentContext)
	{
		jniInit(documentContext);
	}

	/**
	 * Sets a listener for events
	 * @param aListener The listener to set
	 */
	public void setSelectorListener(DrawingSelectorEventListener aListener) {
		mSelectorListener = new WeakReference<DrawingSelectorEventListener>(aListener);
	}

	public boolean isEmptySelection() {
		return jniIsEmptySelection();
	}

	public void clearSelection() {
		jniClearSelection();
	}

	/**
	 * Private, and reached only from the task posted by selectionChanged.
	 */
	private ADSelectionPermissions getSelectionPermissions() {
		return jniGetSelectionPermissions();
	}

	@Override
	public void destroy() {
		jniDestroy();
	}

	/**
	 * Called from native code by name and signature, which is why it is marked unused. The
	 * permissions are fetched inside the posted task, so the listener sees the selection as it is
	 * when the task runs, not when the change was reported.
	 */
	@SuppressWarnings("unused")
	private void selectionChanged() {
		this.postOnUIThread(new Runnable() {
			@Override
			public void run() {
				if (mSelectorListener != null && mSelectorListener.get() != null)
				{
					DrawingSelectorEventListener listener = mSelectorListener.get();
					listener.onSelectionChanged(getSelectionPermissions());
				}
			}
		});
	}

	/**
	 * Also called from native code. shapeCount is final and captured, so the task reports the
	 * value given at call time.
	 */
	@SuppressWarnings({"unused", "UnusedParameters"})
	private void hasReachedMaxSelection(final int shapeCount) {
		this.postOnUIThread(new Runnable() {
			@Override
			public void run() {
				if (mSelectorListener != null && mSelectorListener.get() != null){
					mSelectorListener.get().onReachedMaxSelection(shapeCount);
				}
			}
		});
	}



	private native void jniClearSelection();
	private native void jniDestroy();
	private native ADSelectionPermissions  jniGetSelectionPermissions();
	private native void jniInit(ADDocumentContext documentContext);
	private native boolean jniIsEmptySelection();

}
