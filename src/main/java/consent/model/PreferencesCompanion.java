/*
 * Returns the shared PreferencesSerializer instance that encodes and decodes Preferences values.
 */
package consent.model;

import kotlinx.serialization.KSerializer;

public final class PreferencesCompanion {
    public final KSerializer serializer() {
        return PreferencesSerializer.INSTANCE;
    }
}
