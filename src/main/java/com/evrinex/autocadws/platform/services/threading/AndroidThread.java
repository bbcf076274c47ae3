package com.evrinex.autocadws.platform.services.threading;

import com.evrinex.autocadws.platform.util.NativeReferencer;

/**
 * A thread of the native core, known to Java by its native pointer. NAndroidAppManager makes one
 * for the loading thread (pointer 0) before the library loads.
 */
public class AndroidThread extends NativeReferencer {

	public AndroidThread(int nativeObject) {
		super(nativeObject);
	}
}
