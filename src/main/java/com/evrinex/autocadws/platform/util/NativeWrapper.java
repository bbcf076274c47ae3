package com.evrinex.autocadws.platform.util;

/**
 * Base of the static fronts over the native core (the N*Manager classes). Each one releases
 * what it holds in destroy.
 */
public abstract class NativeWrapper {

	public NativeWrapper() {
	}

	public abstract void destroy();
}
