// Stand-in for the feature-flag SDK's edit gesture under a short name (the SDK isn't served): the
// gesture opens the web editor, which is not rebuilt.
package com.optimizely.i;

import android.view.View;

import com.optimizely.OptimizelyEditorModule;
import com.optimizely.h_2;

public final class b_2 {
    public static void a(View view, com.optimizely.d_2 optimizely, OptimizelyEditorModule module, h_2 viewModule) {
    }
}
