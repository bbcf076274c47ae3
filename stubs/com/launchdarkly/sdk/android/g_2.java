// Stand-in for LaunchDarkly Android's environment attributes version under a short name: the
// value of "envAttributesVersion" in the application (kind 0) and device (kind 1) contexts.
package com.launchdarkly.sdk.android;

import com.launchdarkly.sdk.LDValue;

import java.util.concurrent.Callable;

public final class g_2 implements Callable<Object> {
    /** AutoEnvContextModifier.ENV_ATTRIBUTES_VERSION */
    static final String ENV_ATTRIBUTES_VERSION = "1.0";

    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        return LDValue.of(ENV_ATTRIBUTES_VERSION);
    }
}
