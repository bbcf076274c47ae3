/*
 * Consumes every console message the page logs and passes none of them on.
 */
package com.evrinex.autocadws.ui.stitch;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import kotlin.jvm.internal.Intrinsics;

public final class StitchChromeClient extends WebChromeClient {
    @Override // android.webkit.WebChromeClient
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Intrinsics.checkNotNullParameter(consoleMessage, "message");
        // Returning true marks the message as handled, so the WebView skips its default console
        // logging.
        return true;
    }
}
