package com.evrinex.autocadws.components.features;

import java.util.HashMap;
import java.util.Map;

/**
 * The older versions' named feature switches (for example the landing pages' checkout layouts,
 * "checkoutFlowImprovement"), one set for the process. A switch no one has turned on is off.
 */
public final class FeatureFlags {
    private static final FeatureFlags INSTANCE = new FeatureFlags();

    private final Map<String, Boolean> flags = new HashMap<>();

    private FeatureFlags() {
    }

    public static FeatureFlags getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(String name) {
        return Boolean.TRUE.equals(flags.get(name));
    }
}
