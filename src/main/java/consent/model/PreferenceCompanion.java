/*
 * Returns the shared PreferenceSerializer instance that encodes and decodes Preference2 values.
 */
package consent.model;

import kotlinx.serialization.KSerializer;

public final class PreferenceCompanion {
    public final KSerializer serializer() {
        return PreferenceSerializer.INSTANCE;
    }
}
