package consent;

/**
 * The consent SDK's consent states as it serializes them. No file names a state, so none is
 * listed; the enum carries the serializer that EnumValuesProvider builds for it.
 */
public enum ConsentStates {
    ;

    public static final ConsentStatesSerializerHolder Companion = new ConsentStatesSerializerHolder();

    /** The enum's serializer, built on first use under its SDK serial name. */
    public static final Object serializerLazy = so.a_2.z(ao.h_2.PUBLICATION, new EnumValuesProvider(0));
}
