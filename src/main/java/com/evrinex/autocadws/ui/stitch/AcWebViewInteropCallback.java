/*
 * Receives the result of a script injection and only logs a fixed message.
 */
package com.evrinex.autocadws.ui.stitch;

import android.webkit.ValueCallback;

import logging.Logger3;

public final class AcWebViewInteropCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(final Object value) {
        // The cast throws ClassCastException for a non-String value. The result is not otherwise
        // used.
        String res = (String) value;
        Logger3.tree.log("Stitch: AcWebViewInterop.js injected");
    }
}
