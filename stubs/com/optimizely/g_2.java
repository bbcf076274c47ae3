// Stand-in for the feature-flag SDK's base activity under a short name (the SDK isn't served): its
// screens' base, OptimizelyActivity. The SDK runs its screens in the application it was started in;
// the app doesn't start it, so its screen starts it in the screen's application.
package com.optimizely;

import android.os.Bundle;

public class g_2 extends OptimizelyActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d_2.d().a(getApplication());
    }
}
