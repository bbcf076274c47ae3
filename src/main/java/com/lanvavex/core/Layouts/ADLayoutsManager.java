/*
 * Java front for a document's native layout manager: after the constructor binds it to a document,
 * the getters and setActiveLayout forward directly to native calls. Native code reports a layout
 * switch by calling layoutChanged, which posts to the UI thread and passes the new layout name to
 * the weakly held listener if it is still alive.
 */
package com.lanvavex.core.Layouts;

import com.lanvavex.core.Document.ADDocumentContext;
import com.lanvavex.core.NativeReferencer;

import java.lang.ref.WeakReference;

public class ADLayoutsManager extends NativeReferencer {

	private native void jniDestroy();

	private native String jniGetCurrentLayoutName();

	private native String[] jniGetLayoutsNames();

	private native boolean jniIsCurrentLayoutModel();

	private native void jniSetActiveLayout(String layoutName);

	private native void jniInit(ADDocumentContext document);

	public interface LayoutsEventListener {
		public void onLayoutChanged(String layoutName);
	}

	public WeakReference<LayoutsEventListener> mListener = null;

	public ADLayoutsManager(ADDocumentContext document) {
		jniInit(document);
	}

	// Called from JNI
	@SuppressWarnings("unused")
	private void layoutChanged(final String layoutName) {
		// JNI invokes this method from background thread.
		// We should switch to UI thread in order to invoke the listener's
		// method.
		postOnUIThread(new Runnable() {
			@Override
			public void run() {
				if (mListener != null && mListener.get() != null) {
					// The name passed on is the one captured when native code called in, even if
					// another switch happened before this runnable ran.
					mListener.get().onLayoutChanged(layoutName);
				}
			}
		});
	}

	@Override
	public void destroy() {
		jniDestroy();
	}

	public String getCurrentLayoutName() {
		return jniGetCurrentLayoutName();
	}

	public String[] getLayoutsNames() {
		return jniGetLayoutsNames();
	}

	public boolean isCurrentLayoutModel() {
		return jniIsCurrentLayoutModel();
	}

	public void setActiveLayout(String layoutName) {
		jniSetActiveLayout(layoutName);

	}

	public void setLayoutsEventListener(LayoutsEventListener listener) {
		mListener = new WeakReference<LayoutsEventListener>(listener);
	}

}
