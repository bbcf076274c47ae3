/*
 * Passes a Bitmap and a context flag to native rendering code through one shared instance, and
 * returns its boolean result unchanged.
 */
package com.evrinex.autocad.engine;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

@Keep
public final class CadEngine {
    public static final CadEngine INSTANCE = new CadEngine();

    private CadEngine() {
    }

    private final native boolean jniRender(Bitmap bitmap, boolean useCurrentContext);

    public final boolean render(Bitmap bitmap, boolean shouldUseCurrentContext) {
        boolean rendered = jniRender(bitmap, shouldUseCurrentContext);
        return rendered;
    }
}
