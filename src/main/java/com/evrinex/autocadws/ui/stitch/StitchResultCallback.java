/*
 * Logs the outcome after StitchView runs the script that settles a page request. Type 0 logs a
 * rejection and any other type logs a resolution. The value that evaluateJavascript passes in is
 * ignored.
 */
package com.evrinex.autocadws.ui.stitch;

import android.webkit.ValueCallback;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger3;

public final class StitchResultCallback implements ValueCallback {

    public final int type;

    public final String handlerId;

    public final String dataStr;

    /**
     * dataStr is the quoted JSON string that was sent to the page, so the log shows exactly what
     * the page received.
     */
    public StitchResultCallback(int type, String handlerId, String dataStr) {
        this.type = type;
        this.handlerId = handlerId;
        this.dataStr = dataStr;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(this.handlerId, "$handlerId");
                Intrinsics.checkNotNullParameter(this.dataStr, "$dataStr");
                Logger3.instance.error("Stitch: " + this.handlerId + " is rejected with " + this.dataStr);
                return;
            default:
                String handler = this.handlerId;
                Intrinsics.checkNotNullParameter(handler, "$handlerId");
                String data = this.dataStr;
                Intrinsics.checkNotNullParameter(data, "$dataStr");
                Logger3.instance.error("Stitch: " + handler + " is resolved with " + data);
                return;
        }
    }
}
