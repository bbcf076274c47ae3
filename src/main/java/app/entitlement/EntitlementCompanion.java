/*
 * Hands out the shared EntitlementSerializer instance as the serializer for Entitlement.
 */
package app.entitlement;

import kotlinx.serialization.KSerializer;

public final class EntitlementCompanion {
    public final KSerializer serializer() {
        return EntitlementSerializer.INSTANCE;
    }
}
