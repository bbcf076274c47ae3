package app.entitlement;

import consent.EnumValuesProvider;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The licence model the entitlement facet reports; a signed-in, authorized user has a per-user
 * licence. Constant names are the serialized values.
 */
public enum EntitlementModel {
    MODEL_USER;

    /** The enum's serializer, built on first use. */
    public static final Object cachedSerializer =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new EnumValuesProvider(3));
}
