package consent;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Where a product's id comes from. The product facet reports AppKey in lower case and any other
 * provider by its name.
 */
public enum ProductIdProvider {
    AppKey;

    public static final ProductIdProviderSerializerHolder Companion = new ProductIdProviderSerializerHolder();

    /** The enum's serializer, built on first use under its SDK serial name. */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new EnumValuesProvider(2));

    /** The provider's value: its name. */
    public final String getValue() {
        return name();
    }
}
