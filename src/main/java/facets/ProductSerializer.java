/*
 * Turns a Product into a structure of twelve named elements and back, using the
 * kotlinx.serialization encoder and decoder APIs. One shared instance owns one descriptor, built
 * once in the static block, which fixes each element's name, index and optional flag. deserialize,
 * serialize and childSerializers all address elements by those same indices, 0 to 11. Element 0
 * goes through the serializer at index 0 of Product.serializers and the other eleven are plain
 * strings. Decoding records which indices were read in a bit mask handed to the Product
 * constructor, and encoding can skip optional strings equal to the empty string.
 */
package facets;

import consent.ProductIdProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ProductSerializer implements GeneratedSerializer {
    /**
     * The shared instance is passed to the descriptor as its owner serializer, so it has to exist
     * before the static block runs; static initializers run in textual order, which puts this
     * field first.
     */
    public static final ProductSerializer INSTANCE = new ProductSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Twelve is the element count. The addElement calls below must stay in this order, because
        // each call's position becomes the index used by decodeElementIndex, by the encode calls
        // and by childSerializers.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.adp_mobile_sdk.facets.Product",
                INSTANCE, 12);
        // The first three elements are added with false, marking them non-optional, and serialize
        // writes them unconditionally.
        pluginGeneratedSerialDescriptor.addElement("productIdProvider", false);
        pluginGeneratedSerialDescriptor.addElement("productId", false);
        pluginGeneratedSerialDescriptor.addElement("productName", false);
        // From this element onward every element is marked optional, matching the encode side,
        // where each of them may be skipped.
        pluginGeneratedSerialDescriptor.addElement("productKey", true);
        pluginGeneratedSerialDescriptor.addElement("productLineName", true);
        pluginGeneratedSerialDescriptor.addElement("productSuiteName", true);
        pluginGeneratedSerialDescriptor.addElement("productReleaseId", true);
        pluginGeneratedSerialDescriptor.addElement("productMasterId", true);
        pluginGeneratedSerialDescriptor.addElement("productBuildId", true);
        pluginGeneratedSerialDescriptor.addElement("productBuildTag", true);
        pluginGeneratedSerialDescriptor.addElement("productLocale", true);
        pluginGeneratedSerialDescriptor.addElement("productPlatform", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public Object deserialize(Decoder decoder) {
        // Every read below goes through this composite decoder, which must be closed with
        // endStructure once the index loop ends.
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // Index 0 holds the serializer for the productIdProvider element; serialize and
        // childSerializers use the same entry.
        KSerializer[] kSerializerArr = Product.serializers;
        // Bit n is set once element n has been read.
        int seen = 0;
        // All twelve start as null, so an element absent from the input reaches the constructor as
        // null with its bit in seen left clear.
        ProductIdProvider productIdProvider = null;
        String productId = null;
        String productName = null;
        String productKey = null;
        String productLineName = null;
        String productSuiteName = null;
        String productReleaseId = null;
        String productMasterId = null;
        String productBuildId = null;
        String productBuildTag = null;
        String productLocale = null;
        String productPlatform = null;
        // The loop asks for the next element index until the decoder reports -1, so elements may
        // arrive in any order and any may be missing; a repeated element overwrites the earlier
        // value.
        boolean z = true;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    continue;
                case 0:
                    // The current value is passed as the previous one, so the element serializer
                    // can merge into it if it supports that.
                    productIdProvider = (ProductIdProvider) beginStructure.decodeSerializableElement(descriptor, 0, kSerializerArr[0], productIdProvider);
                    // Each case ORs in 1 shifted left by its own index. For example, reading only
                    // productId, productName and productPlatform gives 2 + 4 + 2048 = 2054.
                    seen |= 1;
                    continue;
                case 1:
                    productId = beginStructure.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    productName = beginStructure.decodeStringElement(descriptor, 2);
                    seen |= 4;
                    continue;
                case 3:
                    productKey = beginStructure.decodeStringElement(descriptor, 3);
                    seen |= 8;
                    continue;
                case 4:
                    productLineName = beginStructure.decodeStringElement(descriptor, 4);
                    seen |= 16;
                    continue;
                case 5:
                    productSuiteName = beginStructure.decodeStringElement(descriptor, 5);
                    seen |= 32;
                    continue;
                case 6:
                    productReleaseId = beginStructure.decodeStringElement(descriptor, 6);
                    seen |= 64;
                    continue;
                case 7:
                    productMasterId = beginStructure.decodeStringElement(descriptor, 7);
                    seen |= 128;
                    continue;
                case 8:
                    productBuildId = beginStructure.decodeStringElement(descriptor, 8);
                    seen |= 256;
                    continue;
                case 9:
                    productBuildTag = beginStructure.decodeStringElement(descriptor, 9);
                    seen |= 512;
                    continue;
                case 10:
                    productLocale = beginStructure.decodeStringElement(descriptor, 10);
                    seen |= 1024;
                    continue;
                case 11:
                    productPlatform = beginStructure.decodeStringElement(descriptor, 11);
                    seen |= 2048;
                    continue;
                default:
                    // Any index other than -1 or 0 to 11 stops decoding with this exception.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor);
        // Presence is not checked in this method; the mask goes to the constructor ahead of the
        // twelve values, in index order.
        return new Product(seen, productIdProvider, productId, productName, productKey, productLineName, productSuiteName, productReleaseId,
                productMasterId, productBuildId, productBuildTag, productLocale, productPlatform);
    }

    @Override // kotlinx.serialization.KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public void serialize(Encoder encoder, Object obj) {
        // Anything other than a Product fails here with a ClassCastException.
        Product product = (Product) obj;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        KSerializer[] kSerializerArr = Product.serializers;
        // Indices 0 to 2 are always written, even when a value is empty.
        beginStructure.encodeSerializableElement(descriptor, 0, kSerializerArr[0], product.productIdProvider);
        beginStructure.encodeStringElement(descriptor, 1, product.productId);
        beginStructure.encodeStringElement(descriptor, 2, product.productName);
        // Each optional string is written only when C(descriptor) returns true or the value
        // differs from the empty string. For example, a productKey equal to the empty string with
        // C false omits element 3, and deserialize then leaves that local as null.
        if (beginStructure.C(descriptor) || !Intrinsics.areEqual(product.productKey, "")) {
            beginStructure.encodeStringElement(descriptor, 3, product.productKey);
        }
        if (beginStructure.C(descriptor) || !Intrinsics.areEqual(product.productLineName, "")) {
            beginStructure.encodeStringElement(descriptor, 4, product.productLineName);
        }
        if (beginStructure.C(descriptor) || !Intrinsics.areEqual(product.productSuiteName, "")) {
            beginStructure.encodeStringElement(descriptor, 5, product.productSuiteName);
        }
        if (beginStructure.C(descriptor) || !Intrinsics.areEqual(product.productReleaseId, "")) {
            beginStructure.encodeStringElement(descriptor, 6, product.productReleaseId);
        }
        if (beginStructure.C(descriptor) || !Intrinsics.areEqual(product.productMasterId, "")) {
            beginStructure.encodeStringElement(descriptor, 7, product.productMasterId);
        }
        if (beginStructure.C(descriptor) || !Intrinsics.areEqual(product.productBuildId, "")) {
            beginStructure.encodeStringElement(descriptor, 8, product.productBuildId);
        }
        if (beginStructure.C(descriptor) || !Intrinsics.areEqual(product.productBuildTag, "")) {
            beginStructure.encodeStringElement(descriptor, 9, product.productBuildTag);
        }
        if (beginStructure.C(descriptor) || !Intrinsics.areEqual(product.productLocale, "")) {
            beginStructure.encodeStringElement(descriptor, 10, product.productLocale);
        }
        if (beginStructure.C(descriptor) || !Intrinsics.areEqual(product.productPlatform, "")) {
            beginStructure.encodeStringElement(descriptor, 11, product.productPlatform);
        }
        beginStructure.endStructure(descriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        // Product has no type parameters, so the empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = Product.serializers;
        // Order must match the descriptor: index 0 is the provider's serializer, and indices 1 to
        // 11 are all StringSerializer.
        return new KSerializer[]{kSerializerArr[0], StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }
}
