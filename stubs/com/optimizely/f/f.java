// Stand-in for the feature-flag SDK's screenshot sender under a short name (the SDK isn't served):
// the web editor that would receive the screenshots is not rebuilt.
package com.optimizely.f;

import com.optimizely.OptimizelyEditorModule;
import com.optimizely.d_2;
import com.optimizely.h_2;

public class f {
    public f(d_2 optimizely, OptimizelyEditorModule module, h_2 viewModule) {
    }

    public void a() {
    }
}
