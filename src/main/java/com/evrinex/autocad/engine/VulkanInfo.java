/*
 * Reads GPU and driver details from native code through one shared instance, after the static
 * block loads fbjni. The single-string getters pass their value through checkReturnValue, which
 * logs an error when the text is null or empty. The three array getters return the native arrays
 * as they are, with no such check.
 */
package com.evrinex.autocad.engine;

import android.util.Log;

import androidx.annotation.Keep;

import loader.NativeLoader;

@Keep
public final class VulkanInfo {
    public static final VulkanInfo INSTANCE = new VulkanInfo();

    private final native String jniGetVulkanAPIVersion();

    private final native String[] jniGetVulkanDeviceFeatures();

    private final native String jniGetVulkanDeviceId();

    private final native String jniGetVulkanDeviceName();

    private final native String jniGetVulkanDriverVersion();

    private final native String[] jniGetVulkanSupportedMemTypes();

    private final native String[] jniGetVulkanSupportedQueueFamilies();

    private final native String jniGetVulkanVendorType();

    private final native String jniGetVulkanVersion();

    private final native String jniGetVulkanVersionFull();

    private VulkanInfo() {
    }

    static {
        NativeLoader.load("fbjni");
    }

    /**
     * Returns its argument unchanged in every case, so callers still see null or "" and must test
     * for it; the log line is the only side effect.
     */
    private final String checkReturnValue(String result) {
        if (result != null && result.length() != 0) {
            return result;
        }
        Log.e("VulkanInfo", "Vulkan couldn't run on this device");
        return result;
    }

    public final String getVulkanVersion() {
        return checkReturnValue(jniGetVulkanVersion());
    }

    public final String getVulkanVersionFull() {
        return checkReturnValue(jniGetVulkanVersionFull());
    }

    public final String getVulkanDriverVersion() {
        return checkReturnValue(jniGetVulkanDriverVersion());
    }

    public final String getVulkanGPUName() {
        return checkReturnValue(jniGetVulkanDeviceName());
    }

    public final String getVulkanGPUId() {
        return checkReturnValue(jniGetVulkanDeviceId());
    }

    public final String getVulkanGPUVendorType() {
        return checkReturnValue(jniGetVulkanVendorType());
    }

    public final String getVuklanAPIVersion() {
        return checkReturnValue(jniGetVulkanAPIVersion());
    }

    /**
     * No check or logging here, so a null or empty array reaches the caller as it is.
     */
    public final String[] getVulkanGPUQueueFamilyList() {
        return jniGetVulkanSupportedQueueFamilies();
    }

    public final String[] getVulkanGPUFeatureList() {
        return jniGetVulkanDeviceFeatures();
    }

    public final String[] getVulkanGPUSupportedMemoryTypes() {
        return jniGetVulkanSupportedMemTypes();
    }
}
