/*
 * Reports device capabilities to the app. 3D needs API level 8 or later, a device model not on the
 * excluded list, and OpenGL ES 2.0 support reported by the ActivityManager. has3D reads the
 * current activity, so it must be called while one is set.
 */
package com.evrinex.autocadws.platform.services.platformCapabilities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Build;

import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;

public class AndroidPlatformCapabilities {

    static final int MIN_SUPPORTED_GL2_ANDROID_VERSION = 8;

	public static boolean has3D() {
        // The model check runs only if the API level test passes.
        if (Build.VERSION.SDK_INT >= MIN_SUPPORTED_GL2_ANDROID_VERSION && deviceModelSupports3D()) {
            ActivityManager activityManager = (ActivityManager) NAndroidAppManager.getInstance().getCurrentActivity().getSystemService(Context.ACTIVITY_SERVICE);
            ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
            // reqGlEsVersion keeps the major version in the high 16 bits, so 0x20000 means OpenGL
            // ES 2.0.
            return configurationInfo.reqGlEsVersion >= 0x20000;
        } else {
            return false;
        }
	}

	//returns true for all devices
	public static boolean supportsLargeFiles() {
		return true;
	}

    private static boolean deviceModelSupports3D() {
        String model = Build.MODEL;

        // Model names are compared without regard to case.
        if (model.equalsIgnoreCase("GT-I9080") ||
            model.equalsIgnoreCase("GT-I9082") ) {

                // 3D is disabled on these models
                return false;

        } else {
                return true;
        }
    }
}
