/*
 * Base for overlay views drawn over the canvas. Each annotation holds its view weakly, together
 * with the shared list it belongs to and the viewport that subclasses use in updatePosition().
 * remove() detaches the annotation from both the list and the view hierarchy.
 */
package com.lanvavex.core.OpenGLCanvas;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavex.core.Preferences.ViewPort;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class Annotation<T extends View> {

	/**
	 * Held weakly so the annotation does not keep its view alive, which means getView() may return
	 * null.
	 */
	public WeakReference<T> mView;

	public ArrayList<Annotation> mCollection;
	public ViewPort mViewPort;

	public Annotation(T aView, ViewPort aViewPort,
			ArrayList<Annotation> aCollection) {
		mView = new WeakReference<>(aView);
		mCollection = aCollection;
		mViewPort = aViewPort;
	}

	public T getView() {
		return mView.get();
	}

	public boolean isVisible() {
		return mView.get() != null && mView.get().isShown();
	}

	/**
	 * A null mCollection marks an annotation that has already been removed, so a second call only
	 * logs an error.
	 */
	public void remove() {

		if (mCollection != null) {
			mCollection.remove(this);
			T aView = mView.get();
			if (aView != null) {
				ViewGroup parent = (ViewGroup) aView.getParent();
				parent.removeView(aView);
			}
			mView.clear();
			mCollection = null;
		} else {
			Log.e("Annotation", "Annotation already removed");
		}
	}

	public void setVisible(boolean aVisible) {
		// GONE, not INVISIBLE, so a hidden annotation also takes no layout space.
		if (mView.get() != null)
			mView.get().setVisibility(aVisible ? View.VISIBLE : View.GONE);
	}

	public abstract void updatePosition();

}
