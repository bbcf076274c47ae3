package app.configuration.model;

import kotlinx.serialization.KSerializer;

/** Configuration's companion: hands out its serializer. */
public final class ConfigurationCompanion {
    public final KSerializer serializer() {
        return ConfigurationSerializer.INSTANCE;
    }
}
