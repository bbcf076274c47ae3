/*
 * Converts ConsentCopy to and from any kotlinx.serialization format through one shared instance
 * and a nine-element descriptor built once in the static block. Decoding walks the element indices
 * the decoder reports and stores each value in a local. It sets that element's bit in a mask and
 * passes everything to ConsentCopy's mask constructor, which checks required elements and applies
 * defaults. Encoding always writes the four required elements, and writes each optional one only
 * when it differs from its default or the encoder asks for defaults. The order of elements in the
 * descriptor fixes the indices used in both directions and the mask bits.
 */
package consent.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ConsentCopySerializer implements GeneratedSerializer {
    public static final ConsentCopySerializer INSTANCE = new ConsentCopySerializer();
    /**
     * The element positions 0 to 8 set below are the indices used by deserialize, serialize and
     * childSerializers, and they define the mask bits 1 << index. Reordering the addElement calls
     * without changing all of these breaks decoding.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // INSTANCE is assigned before this static block runs, because static initializers run in
        // textual order, so the descriptor receives a non-null serializer.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.adp_mobile_sdk.user_consent.data.model.ConsentCopy", INSTANCE, 9);
        // The flag true marks an element as optional. consentId, consentName, consentText and
        // order are marked required, which matches the mask 78 that ConsentCopy checks.
        pluginGeneratedSerialDescriptor.addElement("consentDesc", true);
        pluginGeneratedSerialDescriptor.addElement("consentId", false);
        pluginGeneratedSerialDescriptor.addElement("consentName", false);
        pluginGeneratedSerialDescriptor.addElement("consentText", false);
        pluginGeneratedSerialDescriptor.addElement("display", true);
        pluginGeneratedSerialDescriptor.addElement("enabled", true);
        pluginGeneratedSerialDescriptor.addElement("order", false);
        pluginGeneratedSerialDescriptor.addElement("prechecked", true);
        pluginGeneratedSerialDescriptor.addElement("required", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // serializers.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One serializer per element, in descriptor order. Only consentDesc is wrapped as
        // nullable, matching the nullable decode and encode calls used for index 0.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, LongSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // bit mask of the elements that were read
        int i = 0;
        // These locals start at type defaults. For an element that never appears, the constructor
        // ignores the local and applies its own default, so this false does not reach display or
        // enabled.
        boolean display = false;
        boolean enabled = false;
        boolean prechecked = false;
        boolean required = false;
        String consentDesc = null;
        String consentId = null;
        String consentName = null;
        String consentText = null;
        long order = 0L;
        boolean decoding = true;
        while (decoding) {
            // Indices arrive in the order the elements appear in the input, which need not be
            // descriptor order. -1 means the structure has no more elements.
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    // The current consentDesc is passed as the previous value, and an explicit
                    // null in the input is accepted here.
                    consentDesc = (String) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, consentDesc);
                    // Each case ORs in 1 << index. Reading the same element twice leaves the mask
                    // unchanged, and the later value wins.
                    i |= 1;
                    continue;
                case 1:
                    consentId = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    i |= 2;
                    continue;
                case 2:
                    consentName = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                    i |= 4;
                    continue;
                case 3:
                    consentText = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                    i |= 8;
                    continue;
                case 4:
                    display = compositeDecoder.decodeBooleanElement(pluginGeneratedSerialDescriptor, 4);
                    i |= 16;
                    continue;
                case 5:
                    enabled = compositeDecoder.decodeBooleanElement(pluginGeneratedSerialDescriptor, 5);
                    i |= 32;
                    continue;
                case 6:
                    order = compositeDecoder.decodeLongElement(pluginGeneratedSerialDescriptor, 6);
                    i |= 64;
                    continue;
                case 7:
                    prechecked = compositeDecoder.decodeBooleanElement(pluginGeneratedSerialDescriptor, 7);
                    i |= 128;
                    continue;
                case 8:
                    required = compositeDecoder.decodeBooleanElement(pluginGeneratedSerialDescriptor, 8);
                    i |= 256;
                    continue;
                default:
                    // An index outside 0 to 8 stops decoding with an exception; it is not skipped.
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before the object is built, so the format finishes reading
        // before the constructor's checks run.
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // A missing required element surfaces here as the constructor's exception, after the whole
        // input has been read.
        return new ConsentCopy(i, consentDesc, consentId, consentName, consentText, display, enabled, order, prechecked, required);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        ConsentCopy consentCopy = (ConsentCopy) obj;
        Intrinsics.checkNotNullParameter(consentCopy, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        String consentDesc = consentCopy.consentDesc;
        // An optional element is written only when the encoder asks for defaults or the value
        // differs from its default: consentDesc when non-null, display and enabled when false,
        // prechecked and required when true. With defaults off, an object with display true and
        // prechecked false writes neither element.
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || consentDesc != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, consentDesc);
        }
        // The four required elements are written every time, in descriptor order.
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, consentCopy.consentId);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 2, consentCopy.consentName);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 3, consentCopy.consentText);
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || !consentCopy.display) {
            compositeEncoder.encodeBooleanElement(pluginGeneratedSerialDescriptor, 4, consentCopy.display);
        }
        boolean encodeEnabled = compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5);
        boolean enabled = consentCopy.enabled;
        if (encodeEnabled || !enabled) {
            compositeEncoder.encodeBooleanElement(pluginGeneratedSerialDescriptor, 5, enabled);
        }
        compositeEncoder.encodeLongElement(pluginGeneratedSerialDescriptor, 6, consentCopy.order);
        boolean encodePrechecked = compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 7);
        boolean prechecked = consentCopy.prechecked;
        if (encodePrechecked || prechecked) {
            compositeEncoder.encodeBooleanElement(pluginGeneratedSerialDescriptor, 7, prechecked);
        }
        boolean encodeRequired = compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 8);
        boolean required = consentCopy.required;
        if (encodeRequired || required) {
            compositeEncoder.encodeBooleanElement(pluginGeneratedSerialDescriptor, 8, required);
        }
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // serializers.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // ConsentCopy has no type parameters, so no serializers are supplied here.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
