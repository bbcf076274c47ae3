// Stand-in for LaunchDarkly Android's LDConfig (the Android client SDK is not in Maven Central):
// the mobile key(s) a client is started with.
package com.launchdarkly.sdk.android;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LDConfig {
    /** The name of the primary environment among the mobile keys. */
    public static final String primaryEnvironmentName = "default";

    private final Map<String, String> mobileKeys;

    LDConfig(Map<String, String> mobileKeys) {
        this.mobileKeys = Collections.unmodifiableMap(new HashMap<>(mobileKeys));
    }

    public String getMobileKey() {
        return mobileKeys.get(primaryEnvironmentName);
    }

    public Map<String, String> getMobileKeys() {
        return mobileKeys;
    }

    public static class Builder {
        public enum AutoEnvAttributes { Enabled, Disabled }

        private String mobileKey;
        private final Map<String, String> secondaryMobileKeys = new HashMap<>();

        public Builder(AutoEnvAttributes autoEnvAttributes) {
        }

        public Builder mobileKey(String mobileKey) {
            this.mobileKey = mobileKey;
            return this;
        }

        public Builder secondaryMobileKeys(Map<String, String> keys) {
            secondaryMobileKeys.clear();
            secondaryMobileKeys.putAll(keys);
            return this;
        }

        public LDConfig build() {
            if (mobileKey == null) {
                throw new IllegalStateException("Mobile key must be specified");
            }
            Map<String, String> keys = new HashMap<>(secondaryMobileKeys);
            keys.put(primaryEnvironmentName, mobileKey);
            return new LDConfig(keys);
        }
    }
}
