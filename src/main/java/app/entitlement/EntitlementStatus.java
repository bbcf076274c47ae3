package app.entitlement;

import consent.EnumValuesProvider;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * State of a licence as the entitlement facet reports it. Constant names are the serialized values.
 */
public enum EntitlementStatus {
    STATE_ACTIVATED;

    /** The enum's serializer, built on first use. */
    public static final Object cachedSerializer =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new EnumValuesProvider(5));
}
