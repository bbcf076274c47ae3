package consent;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The consent SDK's consent states as it serializes them. No file names a state, so none is
 * listed; the enum carries the serializer that EnumValuesProvider builds for it.
 */
public enum ConsentStates {
    ;

    public static final ConsentStatesSerializerHolder Companion = new ConsentStatesSerializerHolder();

    /** The enum's serializer, built on first use under its SDK serial name. */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new EnumValuesProvider(0));
}
