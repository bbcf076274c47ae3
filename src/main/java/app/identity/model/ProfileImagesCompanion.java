package app.identity.model;

import kotlinx.serialization.KSerializer;

/**
 * The companion object of ProfileImages.
 */
public final class ProfileImagesCompanion {
    public final KSerializer serializer() {
        return ProfileImagesSerializer.instance;
    }
}
