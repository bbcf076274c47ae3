package app.entitlement;

import consent.EnumValuesProvider;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * How a user's licence is used (education, trial, free, commercial, a plain user, or unknown), as
 * the entitlement facet reports it. Constant names are the serialized values.
 */
public enum EntitlementUsage {
    USAGE_EDU,
    USAGE_TRIAL,
    USAGE_FREE,
    USAGE_COMMERCIAL,
    USAGE_UNKNOWN,
    USAGE_USER;

    /** The enum's serializer, built on first use. */
    public static final Object cachedSerializer =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new EnumValuesProvider(6));
}
