package com.evrinex.autocadws.platform.app;

/**
 * Marker of the screens that hear the native core's callbacks; a ManagedActivity that implements
 * one of its sub-interfaces is registered with NAndroidAppManager while it lives.
 */
public interface IActivityListener {
}
