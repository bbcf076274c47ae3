package com.evrinex.autocadws.platform.util;

/**
 * A Java object that stands for an object of the native core: it keeps the native pointer that
 * it was made with and hands it back to the native calls.
 */
public class NativeReferencer {

	protected int _nativeObject;

	public NativeReferencer(int nativeObject) {
		_nativeObject = nativeObject;
	}

	public int getNativeObject() {
		return _nativeObject;
	}
}
