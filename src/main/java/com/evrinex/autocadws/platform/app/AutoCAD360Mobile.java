package com.evrinex.autocadws.platform.app;

import android.app.Application;

/**
 * Application subclass whose onCreate does no work, so no app-wide state is set up at process
 * start.
 */
public class AutoCAD360Mobile extends Application {

    /** Main entry point for application. */
    @Override
    public void onCreate() {
    }
}
