package consent;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The consent SDK's environments as it serializes them. No file names an environment (the SDK's
 * settings keep the environment and base URL as text, in AuthSession), so none is listed; the
 * enum carries the serializer that EnumValuesProvider builds for it.
 */
public enum Environment {
    ;

    public static final EnvironmentSerializerHolder Companion = new EnvironmentSerializerHolder();

    /** The enum's serializer, built on first use under its SDK serial name. */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new EnumValuesProvider(1));
}
