package consent;

/**
 * The consent SDK's environments as it serializes them. No file names an environment (the SDK's
 * settings keep the environment and base URL as text, in AuthSession), so none is listed; the
 * enum carries the serializer that EnumValuesProvider builds for it.
 */
public enum Environment {
    ;

    public static final EnvironmentSerializerHolder Companion = new EnvironmentSerializerHolder();

    /** The enum's serializer, built on first use under its SDK serial name. */
    public static final Object serializerLazy = so.a_2.z(ao.h_2.PUBLICATION, new EnumValuesProvider(1));
}
