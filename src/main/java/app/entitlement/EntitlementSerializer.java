/*
 * Converts Entitlement to and from kotlinx.serialization formats as a structure of 18 elements.
 * The descriptor, built once in the static block, fixes each element's index. Element 0, the
 * license id, is the only element marked required; the other 17 are optional and nullable. The
 * serializers for features, model, properties, source, status and usage come from
 * Entitlement.childSerializers, and the other elements use plain string, int or value serializers.
 * childSerializers, deserialize and serialize must all use the same index for each element.
 * deserialize gathers the elements with a presence mask and passes them to an Entitlement
 * constructor. serialize always writes the license id and writes each other element only when it
 * differs from its default or the encoder asks for defaults.
 */
package app.entitlement;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import app.collections.DropboxRequestScope;
import app.collections.FontConstants;
import app.encoding.StructureDecoder;
import app.encoding.StructureEncoder;
import app.serial.IntSerializer;
import app.serial.PluginSerializer;
import app.serial.SerializerArrays;
import app.serial.SerializerHolders;
import app.serial.StringSerializer;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class EntitlementSerializer implements PluginSerializer {
    /**
     * Declared before the descriptor so it is already set when the static block passes it in.
     */
    public static final EntitlementSerializer INSTANCE = new EntitlementSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.adp_mobile_sdk.facets.entitlement.Entitlement", INSTANCE, 18);
        // false makes the license id the one required element, and serialize writes it with no
        // default check.
        serialDescriptor.addElement("entitlementLicenseId", false);
        // All the elements after this one are optional, so when one is missing its mask bit simply
        // stays clear.
        serialDescriptor.addElement("entitlementAccountId", true);
        serialDescriptor.addElement("entitlementContractId", true);
        serialDescriptor.addElement("entitlementDeployment", true);
        serialDescriptor.addElement("entitlementEnd", true);
        serialDescriptor.addElement("entitlementFeatures", true);
        serialDescriptor.addElement("entitlementLicenseModel", true);
        serialDescriptor.addElement("entitlementModel", true);
        serialDescriptor.addElement("entitlementOfferingFamilyId", true);
        serialDescriptor.addElement("entitlementOfferingId", true);
        serialDescriptor.addElement("entitlementOrderId", true);
        serialDescriptor.addElement("entitlementProperties", true);
        serialDescriptor.addElement("entitlementQuantity", true);
        serialDescriptor.addElement("entitlementSource", true);
        serialDescriptor.addElement("entitlementStart", true);
        serialDescriptor.addElement("entitlementStatus", true);
        serialDescriptor.addElement("entitlementUsage", true);
        serialDescriptor.addElement("entitlementValidity", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slots 5, 7, 11, 13, 15 and 16 supply the serializers for features, model, properties,
        // source, status and usage.
        KSerializer[] serializers = Entitlement.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The index order must match the descriptor; every slot except 0 is wrapped as nullable,
        // so an explicit null decodes.
        return new KSerializer[]{stringSerializer,
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(serializers[5]),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(serializers[7]),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(serializers[11]),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(serializers[13]),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(serializers[15]),
                BuiltinSerializersKt.getNullable(serializers[16]),
                BuiltinSerializersKt.getNullable(SerializerHolders.ValueSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor desc = EntitlementSerializer.descriptor;
        // Opens the structure; every element below is read through reader with this same
        // descriptor.
        StructureDecoder reader = decoder.beginStructure(desc);
        // Fetched once so each case below uses the same element serializers that childSerializers
        // reports.
        KSerializer[] serializers = Entitlement.childSerializers;
        String offeringFamilyId = null;
        EntitlementSource source = null;
        // quantity is boxed so an absent or null value stays distinct from 0.
        Integer quantity = null;
        Map properties = null;
        String offeringId = null;
        String orderId = null;
        String start = null;
        EntitlementStatus status = null;
        EntitlementUsage usage = null;
        // validity is a Boolean but is read with SerializerHolders.ValueSerializer, which matches
        // slot 17 of childSerializers.
        Boolean validity = null;
        List features = null;
        String licenseModel = null;
        EntitlementModel model = null;
        String licenseId = null;
        String accountId = null;
        String contractId = null;
        String deployment = null;
        String end = null;
        // Bit n is set once element n has been read.
        int mask = 0;
        // Loop flag held as an int; index -1 from decodeElementIndex clears it.
        int reading = 1;
        while (reading != 0) {
            int index = reader.decodeElementIndex(desc);
            // Only the last three cases set this variable: they break out of the switch and their
            // bit is ORed into the mask after it. Cases 0 to 14 set their bit inline and continue,
            // so both paths leave the same mask.
            int bit;
            switch (index) {
                case -1:
                    reading = 0;
                    // Ends the loop at the next check without touching the mask.
                    continue;
                case 0:
                    // A plain string decode, unlike the nullable decodes used for every other
                    // element.
                    licenseId = reader.decodeStringElement(desc, 0);
                    mask |= 1;
                    continue;
                case 1:
                    // The current value is passed in as the previous value, so an element that
                    // repeats is decoded with the earlier result at hand.
                    accountId = (String) reader.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, accountId);
                    mask |= 2;
                    continue;
                case 2:
                    contractId = (String) reader.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, contractId);
                    mask |= 4;
                    continue;
                case 3:
                    deployment = (String) reader.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, deployment);
                    mask |= 8;
                    continue;
                case 4:
                    end = (String) reader.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, end);
                    mask |= 0x10;
                    continue;
                case 5:
                    features = (List) reader.decodeNullableSerializableElement(desc, 5, serializers[5], features);
                    mask |= 0x20;
                    continue;
                case 6:
                    licenseModel = (String) reader.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, licenseModel);
                    mask |= 0x40;
                    continue;
                case 7:
                    model = (EntitlementModel) reader.decodeNullableSerializableElement(desc, 7, serializers[7], model);
                    mask |= 0x80;
                    continue;
                case 8:
                    offeringFamilyId = (String) reader.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, offeringFamilyId);
                    mask |= 0x100;
                    continue;
                case 9:
                    offeringId = (String) reader.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, offeringId);
                    mask |= 0x200;
                    continue;
                case 10:
                    orderId = (String) reader.decodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, orderId);
                    mask |= 0x400;
                    continue;
                case 11:
                    properties = (Map) reader.decodeNullableSerializableElement(desc, 11, serializers[11], properties);
                    mask |= 0x800;
                    continue;
                case 12:
                    quantity = (Integer) reader.decodeNullableSerializableElement(desc, 12, IntSerializer.INSTANCE, quantity);
                    mask |= 0x1000;
                    continue;
                case 13:
                    source = (EntitlementSource) reader.decodeNullableSerializableElement(desc, 13, serializers[13], source);
                    mask |= 0x2000;
                    continue;
                case 14:
                    start = (String) reader.decodeNullableSerializableElement(desc, 14, StringSerializer.INSTANCE, start);
                    mask |= 0x4000;
                    continue;
                case 15:
                    status = (EntitlementStatus) reader.decodeNullableSerializableElement(desc, 15, serializers[15], status);
                    // 32768 is 1 << 15, which continues the rule that element n sets bit 1 << n.
                    bit = 32768;
                    break;
                case 16:
                    usage = (EntitlementUsage) reader.decodeNullableSerializableElement(desc, 16, serializers[16], usage);
                    bit = 65536;
                    break;
                case 17:
                    validity = (Boolean) reader.decodeNullableSerializableElement(desc, 17, SerializerHolders.ValueSerializer, validity);
                    // 131072 is 1 << 17, the highest bit, so input with every element gives mask
                    // 0x3FFFF.
                    bit = 131072;
                    break;
                default:
                    // Any index outside 0 to 17 is rejected rather than skipped.
                    throw new UnknownFieldException(index);
            }
            mask |= bit;
        }
        // Closes the structure opened at the top, only after index -1 has ended the loop.
        reader.endStructure(desc);
        // Example: input with only licenseId and quantity gives mask 1 | 0x1000 = 0x1001, and
        // every other argument is passed as null.
        return new Entitlement(mask, licenseId, accountId, contractId, deployment, end, features, licenseModel, model,
                offeringFamilyId, offeringId, orderId, properties, quantity, source, start, status, usage, validity);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        Entitlement entitlement = (Entitlement) o;
        PluginGeneratedSerialDescriptor desc = EntitlementSerializer.descriptor;
        StructureEncoder writer = encoder.beginStructure(desc);
        KSerializer[] serializers = Entitlement.childSerializers;
        // Written with no default check, since the license id is the required element.
        writer.encodeStringElement(desc, 0, entitlement.entitlementLicenseId);
        // The account id is left out when it equals "", unless the encoder asks for defaults; the
        // other string elements follow the same rule.
        if (writer.shouldEncodeElementDefault(desc) || !Intrinsics.areEqual(entitlement.entitlementAccountId, "")) {
            writer.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, entitlement.entitlementAccountId);
        }
        if (writer.shouldEncodeElementDefault(desc) || !Intrinsics.areEqual(entitlement.entitlementContractId, "")) {
            writer.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, entitlement.entitlementContractId);
        }
        if (writer.shouldEncodeElementDefault(desc) || !Intrinsics.areEqual(entitlement.entitlementDeployment, "")) {
            writer.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, entitlement.entitlementDeployment);
        }
        if (writer.shouldEncodeElementDefault(desc) || !Intrinsics.areEqual(entitlement.entitlementEnd, "")) {
            writer.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, entitlement.entitlementEnd);
        }
        // The default for features is the shared FontConstants.EMPTY value, so a features value
        // equal to it is left out.
        if (writer.shouldEncodeElementDefault(desc) || !Intrinsics.areEqual(entitlement.entitlementFeatures, FontConstants.EMPTY)) {
            writer.encodeNullableSerializableElement(desc, 5, serializers[5], entitlement.entitlementFeatures);
        }
        if (writer.shouldEncodeElementDefault(desc) || !Intrinsics.areEqual(entitlement.entitlementLicenseModel, "")) {
            writer.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, entitlement.entitlementLicenseModel);
        }
        // model, quantity, source, status, usage and validity have null as their default, so each
        // is written only when set or when defaults are requested.
        if (writer.shouldEncodeElementDefault(desc) || entitlement.entitlementModel != null) {
            writer.encodeNullableSerializableElement(desc, 7, serializers[7], entitlement.entitlementModel);
        }
        if (writer.shouldEncodeElementDefault(desc) || !Intrinsics.areEqual(entitlement.entitlementOfferingFamilyId, "")) {
            writer.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, entitlement.entitlementOfferingFamilyId);
        }
        if (writer.shouldEncodeElementDefault(desc) || !Intrinsics.areEqual(entitlement.entitlementOfferingId, "")) {
            writer.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, entitlement.entitlementOfferingId);
        }
        if (writer.shouldEncodeElementDefault(desc) || !Intrinsics.areEqual(entitlement.entitlementOrderId, "")) {
            writer.encodeNullableSerializableElement(desc, 10, StringSerializer.INSTANCE, entitlement.entitlementOrderId);
        }
        // Properties are compared against DropboxRequestScope.EMPTY as their default value.
        if (writer.shouldEncodeElementDefault(desc) || !Intrinsics.areEqual(entitlement.entitlementProperties, DropboxRequestScope.EMPTY)) {
            writer.encodeNullableSerializableElement(desc, 11, serializers[11], entitlement.entitlementProperties);
        }
        if (writer.shouldEncodeElementDefault(desc) || entitlement.entitlementQuantity != null) {
            writer.encodeNullableSerializableElement(desc, 12, IntSerializer.INSTANCE, entitlement.entitlementQuantity);
        }
        if (writer.shouldEncodeElementDefault(desc) || entitlement.entitlementSource != null) {
            writer.encodeNullableSerializableElement(desc, 13, serializers[13], entitlement.entitlementSource);
        }
        if (writer.shouldEncodeElementDefault(desc) || !Intrinsics.areEqual(entitlement.entitlementStart, "")) {
            writer.encodeNullableSerializableElement(desc, 14, StringSerializer.INSTANCE, entitlement.entitlementStart);
        }
        if (writer.shouldEncodeElementDefault(desc) || entitlement.entitlementStatus != null) {
            writer.encodeNullableSerializableElement(desc, 15, serializers[15], entitlement.entitlementStatus);
        }
        if (writer.shouldEncodeElementDefault(desc) || entitlement.entitlementUsage != null) {
            writer.encodeNullableSerializableElement(desc, 16, serializers[16], entitlement.entitlementUsage);
        }
        if (writer.shouldEncodeElementDefault(desc) || entitlement.entitlementValidity != null) {
            writer.encodeNullableSerializableElement(desc, 17, SerializerHolders.ValueSerializer, entitlement.entitlementValidity);
        }
        // Closes the structure after all 18 checks; an element left out here decodes back with its
        // mask bit clear.
        writer.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so an empty serializer array is returned.
        return SerializerArrays.EMPTY;
    }
}
