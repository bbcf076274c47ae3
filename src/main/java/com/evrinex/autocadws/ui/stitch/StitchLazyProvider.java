/*
 * Builds one of three values, chosen by the type passed at construction. It is shaped as a
 * zero-argument Kotlin function so that LazyKt.lazy can defer building the value until first use.
 * StitchView passes type 0 to get its WebViewAssetLoader.
 */
package com.evrinex.autocadws.ui.stitch;

import android.content.Context;

import androidx.core.util.Pair;
import androidx.webkit.WebViewAssetLoader;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StitchLazyProvider extends Lambda implements Function0 {

    public final int type;

    public final Context context;

    public StitchLazyProvider(Context context, int type) {
        // Arity 0 matches Function0.
        super(0);
        this.type = type;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: type 1 yields filesDir/datastore/tools_store.pb. Type 2, or any value other
        // than 0 and 1, falls to the default and returns the feature_flags preferences.
        switch (this.type) {
            case 0: {
                // Asset loader that serves "/assets/" from the app's assets
                ArrayList<Pair<String, WebViewAssetLoader.AssetsPathHandler>> handlers = new ArrayList<>();
                // Maps paths under /assets/ on the loader's domain to the app's assets, so
                // /assets/stitch/a.js serves the asset stitch/a.js.
                WebViewAssetLoader.AssetsPathHandler assetsPathHandler = new WebViewAssetLoader.AssetsPathHandler(this.context);
                handlers.add(new Pair<>("/assets/", assetsPathHandler));
                WebViewAssetLoader.Builder builder = new WebViewAssetLoader.Builder();
                for (Pair<String, WebViewAssetLoader.AssetsPathHandler> pair : handlers) {
                    String path = pair.first;
                    WebViewAssetLoader.AssetsPathHandler handler = pair.second;
                    builder.addPathHandler(path, handler);
                }
                return builder.build();
            }
            case 1: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "<this>");
                // Uses the application context's files directory, so the path is the same
                // whichever context was passed in.
                return new File(context.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", "tools_store.pb"));
            }
            default:
                // Mode 0 is MODE_PRIVATE.
                return this.context.getSharedPreferences("feature_flags", 0);
        }
    }
}
