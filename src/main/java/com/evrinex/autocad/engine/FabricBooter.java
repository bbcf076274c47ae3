/*
 * Wraps native calls that start, query and wait on a native runtime, reached through one shared
 * instance. The static block loads fbjni and then FabricAndroidArchive when the class first
 * initialises. Every jni method here needs both libraries loaded.
 */
package com.evrinex.autocad.engine;

import android.content.res.AssetManager;

import androidx.annotation.Keep;

import java.io.File;

import loader.NativeLoader;

@Keep
public final class FabricBooter {
    public static final FabricBooter INSTANCE = new FabricBooter();

    private final native String jniGetVersion();

    private final native boolean jniIsRunning();

    private final native void jniSetDeviceContext();

    private final native void jniStart(String installPath, AssetManager assetManager);

    private final native void jniWaitForExit();

    private FabricBooter() {
    }

    static {
        NativeLoader.load("fbjni");
        NativeLoader.load("FabricAndroidArchive");
    }

    public final void start(File installPath, AssetManager assetManager) {
        // The native side gets the absolute path as text, so a relative File is first resolved
        // against the working directory.
        String absolutePath = installPath.getAbsolutePath();
        jniStart(absolutePath, assetManager);
    }

    public final void waitForExist() {
        jniWaitForExit();
    }

    public final boolean isRunning() {
        return jniIsRunning();
    }

    public final void setDeviceContext() {
        jniSetDeviceContext();
    }

    public final String getVersion() {
        return jniGetVersion();
    }
}
