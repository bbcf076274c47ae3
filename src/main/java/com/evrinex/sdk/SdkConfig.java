package com.evrinex.sdk;

/** The SDK's settings for the app: demo mode, set while the demo drawing is shown with Pro tools. */
public final class SdkConfig {

    private static volatile boolean demoMode;

    private SdkConfig() {
    }

    public static void setDemoMode(boolean demoMode) {
        SdkConfig.demoMode = demoMode;
    }
}
