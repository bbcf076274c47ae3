package com.evrinex.autocadws.platform.app.manager;

/**
 * Life of the native core as NAndroidAppManager tracks it.
 */
public enum NAndroidAppManagerState {
	UNINITIALIZED, INITIALIZED, RUNNING
}
