/*
 * Singleton whose only call, olePreviewReady, forwards to the native jniOlePreviewReady method
 * with an empty JSON object "{}" as its argument.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

@Keep
public final class Internal {
    public static final Internal INSTANCE = new Internal();

    private Internal() {
    }

    public final void olePreviewReady() {
        jniOlePreviewReady("{}");
    }

    private final native void jniOlePreviewReady(String str);
}
