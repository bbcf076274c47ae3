/*
 * Gives callers the EntitlementFeatures serializer, the shared
 * EntitlementFeaturesSerializer.INSTANCE.
 */
package app.entitlement;

import kotlinx.serialization.KSerializer;

public final class EntitlementFeaturesCompanion {
    public final KSerializer serializer() {
        return EntitlementFeaturesSerializer.INSTANCE;
    }
}
