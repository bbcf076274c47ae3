// Stand-in for the feature-flag SDK's tracker of the shown screen under a short name (the SDK
// isn't served): it hands the web editor, which is not rebuilt, the screen that shows.
package com.optimizely.g;

import android.app.Activity;

import com.optimizely.OptimizelyEditorModule;
import com.optimizely.h_2;

public final class c_2 {
    public static void a(com.optimizely.d_2 optimizely, h_2 viewModule, OptimizelyEditorModule module) {
    }

    public static void a(Activity resumed) {
    }

    public static void b(Activity paused) {
    }
}
