/*
 * Takes messages from the page's JavaScript and parses each one from JSON into a StitchData. Only
 * the execAsync api is acted on: its inner JSON supplies a function name and parameters, which go
 * to the owning StitchView's executeAsync along with the handler id. Messages with any other api
 * are ignored. Parse and lookup failures are logged and never thrown back into the WebView.
 */
package com.evrinex.autocadws.ui.stitch;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger3;

import org.json.JSONObject;

public final class StitchJsBridge {

    public final StitchView stitchView;

    public StitchJsBridge(StitchView stitchView) {
        this.stitchView = stitchView;
    }

    /**
     * WebView runs JavascriptInterface methods on a background thread, so executeAsync is reached
     * off the main thread.
     */
    @JavascriptInterface
    public final void onStitchMessage(String input) {
        Intrinsics.checkNotNullParameter(input, "message");
        try {
            // An empty input makes Gson return null, and the NullPointerException that follows is
            // caught below.
            StitchView.StitchData stitchData = (StitchView.StitchData) new Gson().fromJson(input, StitchView.StitchData.class);
            if (Intrinsics.areEqual(stitchData.getApi(), "execAsync")) {
                // The message field is itself a JSON string. getString throws JSONException when
                // functionName or functionParams is absent.
                JSONObject jSONObject = new JSONObject(stitchData.getMessage());
                String string = jSONObject.getString("functionName");
                String string2 = jSONObject.getString("functionParams");
                StitchView stitchView = this.stitchView;
                String strHandle = stitchData.getHandle();
                Intrinsics.checkNotNull(string);
                Intrinsics.checkNotNull(string2);
                stitchView.executeAsync(strHandle, string, string2);
            }
        } catch (Exception e) {
            Logger3.instance.error("Stitch: ERROR: ".concat(e.toString()));
        }
    }
}
