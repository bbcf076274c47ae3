/*
 * Wraps a native decode-result object that Java code fills with decoded pixels. The constructor
 * creates and binds the native object, init passes its width and height, appendResult passes pixel
 * blocks positioned by left and bottom, and destroy calls the native destroy.
 */
package com.evrinex.autocad360.cadviewer.platform.services.graphics;

import com.evrinex.autocad360.cadviewer.platform.util.NativeReferencer;

public class NAndroidImageDecodeResult extends NativeReferencer {

    /**
     * The native object is created here and then bound through setNativeObject, whereas the other
     * wrappers receive an existing handle.
     */
    public NAndroidImageDecodeResult() {
        long nativeObject = jniCreateAndroidImageDecodeResult();
        setNativeObject(nativeObject);
    }

    public void init(int width, int height) {
        jniInitDecodeResult(width, height);
    }

    public void appendResult(int left,  int  bottom, int[] src)
    {
        jniAppendResult(left, bottom, src);
    }


    public void destroy() {
        jniDestroy();
    }

    private native long jniCreateAndroidImageDecodeResult();

    private native void jniInitDecodeResult(int width, int height);

    private native void jniAppendResult(int left,  int  bottom, int[] src);

    private native void jniDestroy();
}
