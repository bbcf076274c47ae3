package com.evrinex.autocad360.cadviewer.sdk.Services;

import android.os.Handler;
import android.os.Looper;

import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;

/**
 * Android specific thread for the native services.
 */
public class AndroidThread extends NativeReferencer {
	/**
	 * A Thread can be started only once, so calling start twice on one instance throws
	 * IllegalThreadStateException.
	 */
	private Thread thread = new Thread(new Runnable() {
		@Override
		public void run() {
			runThread();
		}
	});

	/**
	 * Constructor of AndroidThread
	 * @param nativeRef pointer from native side to java object
	 */
	public AndroidThread(long nativeRef) {
		super(nativeRef);
	}

	/**
	 * Starts the thread execution
	 */
	public void start() {
		thread.start();
	}

	/**
	 * Joins the thread
	 */
	public void join() {
		try {
			thread.join();
		} catch (InterruptedException e) {
			// An interrupt ends the wait early, so the thread may still be running after join
			// returns.
			e.printStackTrace();
		}
	}

	/**
	 * Runs the given action pointer in the UI thread.
	 * 
	 * @param actionPointer the pointer to the action to be executed. 
	 */
	public static void runOnUiThread(final long actionPointer) {
		Looper mainLooper = Looper.getMainLooper();
		Handler mainThreadHandler = new Handler(mainLooper);
		// This returns at once. The native action runs later on the main looper.
		mainThreadHandler.post(new Runnable() {
			@Override
			public void run() {
				jniRunOnUiThread(actionPointer);
			}
		});
	}

	private void runThread() {
		jniRunThread();
	}

	private native void jniRunThread();

	private static native void jniRunOnUiThread(long actionPointer);
	
	@Override
	public void destroy() {
		
	}
}
