/*
 * Exposes one static CrossCloudFSCompanion instance on a class that code shrinking keeps.
 */
package com.evrinex.autocad.crosscloudfs.core;

import androidx.annotation.Keep;

import callbacks.CrossCloudFSCompanion;

@Keep
public final class CrossCloudFS {
	public static final CrossCloudFSCompanion Companion = new CrossCloudFSCompanion();
}
