package com.lanvavex.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Base object bridging the native object and Java object.
 */
public abstract class NativeReferencer {

    /**
     * 0 means no native object is attached.
     */
    public long mNativeObject;
    
    public Handler mCallbacksHandler;
    
    public NativeReferencer() {
        setNativeObject(0);
        mCallbacksHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Wraps an existing native object; no callbacks handler is created.
     */
    public NativeReferencer(long value) {
        mNativeObject = value;
    }
    
    public long getNativeObject() {
        return mNativeObject;
    }

    public abstract void destroy();
       
    public void postOnUIThread(Runnable runnable) {
        // Throws if the instance was built with the long constructor, because mCallbacksHandler is
        // null there.
        mCallbacksHandler.post(runnable);
    }
    
    public void setNativeObject(long value) {
        mNativeObject = value;
    }
}
