/*
 * Holds one static file-size limit, in megabytes, initialized to zero.
 */
package com.evrinex.autocadws.platform.app.entitlements;

public class Limitations {
	public static int MAX_FILE_SIZE_IN_MB = 0 ;
}
