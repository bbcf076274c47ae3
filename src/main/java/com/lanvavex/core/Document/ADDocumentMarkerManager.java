/*
 * Runs native point and area picking on a document context. Each start method stores its listener
 * weakly and begins a native selection. The native side answers through onPointSelected or
 * onAreaSelectd, each posted via postOnUIThread. Each listener is called at most once and then
 * cleared.
 */
package com.lanvavex.core.Document;

import android.graphics.PointF;
import android.graphics.Rect;

import com.lanvavex.core.NativeReferencer;

import java.lang.ref.WeakReference;

public class ADDocumentMarkerManager extends NativeReferencer {
    public interface DocumentPointSelectionEventListener {
        void onPointSelected(PointF point);
    }

    public interface DocumentAreaSelectionEventListener {
        void onAreaSelected(Rect rect);
    }

    /**
     * The point and area listeners are tracked separately, so a point pick and an area pick can
     * each have a listener at the same time.
     */
    public WeakReference<DocumentPointSelectionEventListener> mPointSelectionListener = null;
    public WeakReference<DocumentAreaSelectionEventListener> mAreaSelectionListener = null;

    public ADDocumentMarkerManager(ADDocumentContext context) {
        jniInit(context);
    }

    /**
     * Starting a new point selection replaces any listener still waiting from an earlier one.
     */
    public void startPointSelection(DocumentPointSelectionEventListener eventListener) {
        mPointSelectionListener = new WeakReference<>(eventListener);
        jniStartPointSelection();
    }

    public void startAreaSelection(DocumentAreaSelectionEventListener eventListener) {
        mAreaSelectionListener = new WeakReference<>(eventListener);
        jniStartAreaSelection();
    }

    /**
     * Leaves the stored listeners in place, so a callback that arrives after cancelling still
     * reaches a listener that is alive.
     */
    public void cancelSelection() {
        jniCancelSelection();
    }

    @Override
    public void destroy() {
        jniDestroy();
    }

    private native void jniInit(ADDocumentContext context);
    private native void jniDestroy();
    private native void jniCancelSelection();
    private native void jniStartPointSelection();
    private native void jniStartAreaSelection();

    /** Listener Interface Callback **/
    private void onPointSelected(final PointF point) {
        postOnUIThread(new Runnable() {
            @Override
            public void run() {
                // After delivery the reference is cleared, so a second point event with no new
                // startPointSelection is dropped.
                if(mPointSelectionListener != null &&  mPointSelectionListener.get() != null) {
                    mPointSelectionListener.get().onPointSelected(point);
                    mPointSelectionListener = null;
                }
            }
        });
    }

    private void onAreaSelectd(final Rect area) {
        postOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Same one-shot rule as for points: the area listener is cleared after its first
                // delivery.
                if(mAreaSelectionListener != null &&  mAreaSelectionListener.get() != null) {
                    mAreaSelectionListener.get().onAreaSelected(area);
                    mAreaSelectionListener = null;
                }
            }
        });
    }
}
