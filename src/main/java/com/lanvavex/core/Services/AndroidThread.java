/*
 * Wraps a native object so native code can run work on a Java thread or post it to the Android
 * main thread. The constructor builds the thread, start and join control it, and runThread calls
 * back into native code; runOnUiThread passes an opaque native handle through the main looper to a
 * static native callback.
 */
package com.lanvavex.core.Services;

import android.os.Handler;
import android.os.Looper;

import com.lanvavex.core.NativeReferencer;

public class AndroidThread extends NativeReferencer {

    public Thread thread;

    private void runThread() {
        jniRunThread();
    }

    public AndroidThread(long pointer) {
        super(pointer);

        // The thread is created but not started, so start must be called exactly once before join
        // has anything to wait for.
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                runThread();
            }
        });
    }

    @Override
    public void destroy() {
        // Nothing to do
    }

    public void start() {
        thread.start();
    }

    public void join() {
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the handle to the main looper and returns at once; the native call happens later on
     * the UI thread.
     */
    public static void runOnUiThread(final long block){
        Handler mainHandler = new Handler(Looper.getMainLooper());

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                jniRunOnUiThread(block);
            }
        });
    }

    private native void jniRunThread();

    public static native void jniRunOnUiThread(final long block);
}
