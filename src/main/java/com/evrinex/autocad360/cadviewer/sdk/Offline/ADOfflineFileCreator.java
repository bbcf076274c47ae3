/*
 * Hands a file name and precompression flag to native code and returns its int result.
 */
package com.evrinex.autocad360.cadviewer.sdk.Offline;

public class ADOfflineFileCreator {
	public int createWithFileName(String fileName, int usePrecompression) {
		return jniCreateOfflineFile(fileName, usePrecompression);
	}

	// JNI function
	private native int jniCreateOfflineFile(String fileName, int usePrecompression);
}
