/*
 * Base for views laid over the CAD view, each holding its view weakly and its viewport for
 * subclasses to position against. It also keeps the shared list it belongs to. Removal takes it
 * out of that list and detaches its view.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.evrinex.autocad360.cadviewer.sdk.Preferences.ViewPort;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * View abstraction for annotations used on top of the Cad View.
 */
abstract class Annotation<T extends View> {
    protected WeakReference<T> mView;
    private ArrayList<Annotation> mCollection;
    protected ViewPort mViewPort;

    Annotation(T view, ViewPort viewPort, ArrayList<Annotation> collection) {
        mView = new WeakReference<>(view);
        mCollection = collection;
        mViewPort = viewPort;
    }

    public void remove() {
        // mCollection doubles as the removed flag: it is nulled at the end, so a second call only
        // logs an error.
        if (mCollection != null) {
            mCollection.remove(this);
            View view = mView.get();
            if (view != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.removeView(view);
            }
            mView.clear();
            mCollection = null;
        } else {
            Log.e("Annotation", "Annotation already removed");
        }
    }

    public T getView() {
        return mView.get();
    }

    public void setVisible(boolean visible) {
        if (mView.get() != null) {
            mView.get().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isVisible() {
        return mView.get() != null && mView.get().isShown();
    }

    abstract void updatePosition();


}
