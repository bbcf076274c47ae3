package app.entitlement;

import consent.EnumValuesProvider;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Where a user's licence comes from, as the entitlement facet reports it. Constant names are the
 * serialized values.
 */
public enum EntitlementSource {
    GOOGLE,
    Siebel,
    Pelican,
    product,
    O2,
    CLIC,
    APPLE,
    clic_sdk;

    /** The enum's serializer, built on first use. */
    public static final Object cachedSerializer =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new EnumValuesProvider(4));
}
