/*
 * Wraps a native drawing-colors object bound to a document context: the getters and setters pass
 * straight through to JNI, and colour-change events from the native side come back through
 * drawingColorChanged. That callback defers delivery through postOnUIThread to the one listener
 * set by setDrawingColorsEventListener.
 */
package com.lanvavex.core.Colors;

import com.lanvavex.core.Document.ADDocumentContext;
import com.lanvavex.core.NativeReferencer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ADDrawingColorsHandler extends NativeReferencer {

    public interface DrawingColorsEventListener {
        void onDrawingColorChanged(int color);
    }

    /**
     * Held weakly, so this handler does not keep the listener alive; the caller must keep its own
     * strong reference or events are silently dropped.
     */
    public WeakReference<DrawingColorsEventListener> mListener = null;

    public ADDrawingColorsHandler(ADDocumentContext context) {
        jniInit(context);
    }

    public int getActiveColor() { return jniGetActiveColor(); }

    public int getSelectionColor() { return jniGetSelectionColor(); }

    /**
     * Boxes the native int array into a new list on every call, so changes the caller makes to the
     * list never reach the native side.
     */
    public List<Integer> getDrawingColors() {
        List<Integer> ret = new ArrayList<>();
        for (int color : jniGetColors()) {
            ret.add(color);
        }

        return ret;
    }

    public void setDrawingColorsEventListener(DrawingColorsEventListener listener) {
        mListener = new WeakReference<>(listener);
    }

    public void setActiveColor(int color) { jniSetActiveColor(color); }

    public void setActiveColorByLayer() { jniSetActiveColorByLayer(); }

    @Override
    public void destroy() {
        jniDestroy();
    }

    private native void jniInit(ADDocumentContext context);
    private native void jniDestroy();
    private native int[] jniGetColors();
    private native int jniGetActiveColor();
    private native int jniGetSelectionColor();
    private native void jniSetActiveColor(int color);
    private native void jniSetActiveColorByLayer();

    /** Listener Interface Callback **/
    private void drawingColorChanged(final int color) {
        postOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Reading the field once into a local means a listener swap between the null check
                // and the call cannot split the two.
                WeakReference<DrawingColorsEventListener> ref = mListener;
                DrawingColorsEventListener listener = ref != null ? ref.get() : null;
                if(listener != null) {
                    listener.onDrawingColorChanged(color);
                }
            }
        });
    }
}
