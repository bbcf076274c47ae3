/*
 * Returns EntitlementStatus's serializer by reading its lazily created, cached value on each call.
 */
package app.entitlement;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class EntitlementStatusCompanion {
    public final KSerializer serializer() {
        return ((KSerializer)((Lazy)EntitlementStatus.cachedSerializer).getValue());
    }
}
