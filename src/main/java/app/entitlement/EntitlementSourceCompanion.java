/*
 * Returns EntitlementSource's serializer by reading its lazily created, cached value on each call.
 */
package app.entitlement;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class EntitlementSourceCompanion {
    public final KSerializer serializer() {
        return ((KSerializer)((Lazy)EntitlementSource.cachedSerializer).getValue());
    }
}
