package com.evrinex.autocad360.cadviewer.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Base for Java objects that hold a native pointer as a long, where 0 means none. Subclasses
 * release it in destroy.
 */
public abstract class NativeReferencer {

	protected long mNativeObject;
	private Handler mCallbacksHandler;

	/* CONSTRUCTOR HANDLING */
	public NativeReferencer(){
		super();
		setNativeObject(0);
		// Bound to the main looper, so postOnUIThread runs on the main thread whatever thread
		// calls it.
		mCallbacksHandler = new Handler(Looper.getMainLooper());
	}
	
	public NativeReferencer(long nativeObject)
	{
		this.mNativeObject = nativeObject;
		mCallbacksHandler = new Handler(Looper.getMainLooper());
	}
	
	/*
	 * 	After NativeReferencer has been initalized,
	 * 	we can perform our generic operations
	 * 	common to classes that use the
	 * 	NativeReferencer as a super class.
	 */

	/* GENERIC METHODS TO ALL SUBCLASSES */
	public long getNativeObject() {
		return mNativeObject;
	}

	public void setNativeObject(long nativeObject) {
		this.mNativeObject = nativeObject;
	}
	
	protected void postOnUIThread(Runnable runnable){
		mCallbacksHandler.post(runnable);
	}
	
	/*
	 * 	Clean up method.
	 */
	
	/* ABSTRACT METHODS TO SUBCLASSES */
	public abstract void destroy();

}
