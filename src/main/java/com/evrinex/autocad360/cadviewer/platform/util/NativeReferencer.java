/*
 * Stores a native object handle as a long for subclasses. The no-argument constructor sets it to
 * 0, and setNativeObject replaces it later.
 */
package com.evrinex.autocad360.cadviewer.platform.util;

public class NativeReferencer {
    protected long mNativeObject;

    public NativeReferencer(){
        setNativeObject(0);
    }

    public NativeReferencer(long nativeObj){
        mNativeObject = nativeObj;
    }

    public long getNativeObject(){
        return mNativeObject;
    }

    public void setNativeObject(long obj){
        mNativeObject = obj;
    }
}
