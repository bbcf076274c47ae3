package com.evrinex.helpers.controller;

import android.app.Activity;

/** Screens' exits. */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /** The screen that is left fades out while the one it started comes in. */
    public static void prepareExit(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
