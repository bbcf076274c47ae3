package com.lanvavex.core.ViewMode;

import com.lanvavex.core.Document.ADDocumentContext;
import com.lanvavex.core.NativeReferencer;

/**
 * The document's view mode as the native core keeps it: whether it renders in 3D.
 */
public class ADViewModeController extends NativeReferencer {
    public ADViewModeController(ADDocumentContext documentContext) {
        jniInit(documentContext);
    }

    public boolean isRenderingIn3D() {
        return jniIsRenderingIn3D();
    }

    @Override
    public void destroy() {
        jniDestroy();
    }

    private native void jniInit(ADDocumentContext documentContext);

    private native boolean jniIsRenderingIn3D();

    private native void jniDestroy();
}
