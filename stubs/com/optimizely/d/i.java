// Stand-in for the feature-flag SDK's editor overlay view under a short name (the SDK isn't
// served): the web editor that would draw on it is not rebuilt.
package com.optimizely.d;

import android.app.Activity;

public class i {
    public final Activity activity;

    public i(Activity activity) {
        this.activity = activity;
    }
}
