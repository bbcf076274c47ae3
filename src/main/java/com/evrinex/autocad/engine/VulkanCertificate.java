/*
 * Loads fbjni when the class initialises, and reports the native verification result as a boolean
 * through one shared instance.
 */
package com.evrinex.autocad.engine;

import androidx.annotation.Keep;

import loader.NativeLoader;

@Keep
public final class VulkanCertificate {
    public static final VulkanCertificate INSTANCE = new VulkanCertificate();

    private final native boolean jniVerify();

    private VulkanCertificate() {
    }

    static {
        NativeLoader.load("fbjni");
    }

    public final boolean verify() {
        return jniVerify();
    }
}
