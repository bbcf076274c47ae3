// Stand-in for the feature-flag SDK's editor overlay factory under a short name (the SDK isn't served).
package com.optimizely.d;

import android.app.Activity;

public final class j {
    public static i a(Activity activity) {
        return new i(activity);
    }
}
