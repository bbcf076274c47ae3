/*
 * Converts DeviceInfo to and from kotlinx.serialization formats through a 15-element descriptor.
 * Each element index ties together the descriptor entry, its serializer in childSerializers, its
 * local in deserialize and its write in serialize. Decoding accepts elements in any order, records
 * in a bitmask which ones arrived, and passes the mask and the values to the DeviceInfo
 * constructor. Encoding compares each field with a default it computes, some from the running
 * device, and writes the element when the two differ or when C on the encoder returns true.
 * Changing the order in one of these places without the others misaligns the indexes.
 */
package app.deviceinfo;

import android.provider.Settings;

import app.context.AppContextProvider;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class DeviceInfoSerializer implements GeneratedSerializer {
    /**
     * Created before the descriptor, because the descriptor constructor takes this serializer as
     * an argument.
     */
    public static final DeviceInfoSerializer INSTANCE;
    /**
     * Shared by getDescriptor, deserialize and serialize, so all three agree on element names and
     * indexes.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        DeviceInfoSerializer deviceInfoSerializer = new DeviceInfoSerializer();
        INSTANCE = deviceInfoSerializer;
        // The 15 is the element count and must equal the number of addElement calls. Indexes
        // follow call order, so device_name is 0 and device_hw_model is 14.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.adp_mobile_sdk.utils.deviceDetails.DeviceInfo", deviceInfoSerializer, 15);
        // The true flag marks the element optional, so decoded input may leave out any of the 15
        // names.
        pluginGeneratedSerialDescriptor.addElement("device_name", true);
        pluginGeneratedSerialDescriptor.addElement("device_desc", true);
        pluginGeneratedSerialDescriptor.addElement("device_os_name", true);
        pluginGeneratedSerialDescriptor.addElement("device_os_version", true);
        pluginGeneratedSerialDescriptor.addElement("device_os_type", true);
        pluginGeneratedSerialDescriptor.addElement("device_os_vendor", true);
        pluginGeneratedSerialDescriptor.addElement("device_os_locale", true);
        pluginGeneratedSerialDescriptor.addElement("device_hw_vendor", true);
        pluginGeneratedSerialDescriptor.addElement("device_hw_proc", true);
        pluginGeneratedSerialDescriptor.addElement("device_hw_ram", true);
        pluginGeneratedSerialDescriptor.addElement("device_hw_form", true);
        pluginGeneratedSerialDescriptor.addElement("device_hw_input", true);
        pluginGeneratedSerialDescriptor.addElement("device_hw_display", true);
        pluginGeneratedSerialDescriptor.addElement("device_id", true);
        pluginGeneratedSerialDescriptor.addElement("device_hw_model", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] kSerializerArr = DeviceInfo.$childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Positions 0, 1, 2, 3, 5 and 14 are nullable strings. Position 11 takes index 11 of
        // DeviceInfo.$childSerializers for the list, and every other position is a plain string.
        // deserialize and serialize use the matching nullable or plain call at the same indexes.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, kSerializerArr[11], stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Passing null throws at once, before any structure is opened.
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] kSerializerArr = DeviceInfo.$childSerializers;
        // Each local starts null, so an element missing from the input reaches the constructor as
        // null with its mask bit still clear.
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        List list = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        String str9 = null;
        String str10 = null;
        String str11 = null;
        String str12 = null;
        String str13 = null;
        String str14 = null;
        boolean zDecodeSequentially = true;
        // Bit n is set once element n has been read.
        int i = 0;
        // For example, input holding only device_os_type and device_id sets bits 4 and 13, leaving
        // i = 16 | 8192 = 8208.
        while (zDecodeSequentially) {
            int iDecodeElementIndex2 = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            switch (iDecodeElementIndex2) {
                // -1 is the decoder's end-of-structure signal and the only way out of this loop.
                case -1:
                    zDecodeSequentially = false;
                    break;
                case 0:
                    // The earlier value is passed back, so if the same element appears twice the
                    // decoder receives what was read first.
                    str = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
                    i |= 1;
                    break;
                case 1:
                    str2 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str2);
                    i |= 2;
                    break;
                case 2:
                    str3 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str3);
                    i |= 4;
                    break;
                case 3:
                    str4 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, str4);
                    i |= 8;
                    break;
                case 4:
                    // Index 4 is declared non-nullable in childSerializers, so it is read with
                    // decodeStringElement rather than the nullable call.
                    str5 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    str6 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, str6);
                    i |= 32;
                    break;
                case 6:
                    str7 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 6);
                    i |= 64;
                    break;
                case 7:
                    str8 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 7);
                    i |= 128;
                    break;
                case 8:
                    str9 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 8);
                    i |= 256;
                    break;
                case 9:
                    str10 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 9);
                    i |= 512;
                    break;
                case 10:
                    str11 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 10);
                    i |= 1024;
                    break;
                case 11:
                    // The list goes through the serializer at index 11 of
                    // DeviceInfo.$childSerializers, the same one childSerializers reports for this
                    // position.
                    list = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 11, kSerializerArr[11], list);
                    i |= 2048;
                    break;
                case 12:
                    str12 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 12);
                    i |= 4096;
                    break;
                case 13:
                    str13 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 13);
                    i |= 8192;
                    break;
                case 14:
                    str14 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 14, StringSerializer.INSTANCE, str14);
                    i |= 16384;
                    break;
                // Any index that the descriptor does not define aborts decoding with
                // UnknownFieldException instead of being skipped.
                default:
                    throw new UnknownFieldException(iDecodeElementIndex2);
            }
        }
        // Paired with beginStructure above, and reached only after the loop has seen -1.
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // The mask leads the argument list, and the list sits between str11 and str12 to match
        // element 11, so each value lines up with its descriptor index.
        return new DeviceInfo(i, str, str2, str3, str4, str5, str6, str7, str8, str9, str10, str11, list, str12, str13, str14);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DeviceInfo deviceInfo = (DeviceInfo) value;
        // A null value fails here, before the encoder opens a structure.
        Intrinsics.checkNotNullParameter(deviceInfo, "value");
        String deviceHwModel = deviceInfo.deviceHwModel;
        String deviceId = deviceInfo.deviceId;
        String deviceHwDisplay = deviceInfo.deviceHwDisplay;
        List deviceHwInput = deviceInfo.deviceHwInput;
        String deviceHwForm = deviceInfo.deviceHwForm;
        String deviceHwRam = deviceInfo.deviceHwRam;
        String deviceHwProc = deviceInfo.deviceHwProc;
        String deviceHwVendor = deviceInfo.deviceHwVendor;
        String deviceOsLocale = deviceInfo.deviceOsLocale;
        String deviceOsVendor = deviceInfo.deviceOsVendor;
        String deviceOsType = deviceInfo.deviceOsType;
        String deviceOsVersion = deviceInfo.deviceOsVersion;
        String deviceOsName = deviceInfo.deviceOsName;
        String deviceDesc = deviceInfo.deviceDesc;
        String deviceName = deviceInfo.deviceName;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        KSerializer[] kSerializerArr = DeviceInfo.$childSerializers;
        // Each element is written only when defaults must be encoded or the value differs from its default.
        if (compositeEncoderBeginStructure.C(serialDescriptor) || !Intrinsics.areEqual(deviceName, DeviceInfo.defaultDeviceModel())) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, deviceName);
        }
        if (compositeEncoderBeginStructure.C(serialDescriptor) || !Intrinsics.areEqual(deviceDesc, "")) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, deviceDesc);
        }
        if (compositeEncoderBeginStructure.C(serialDescriptor) || !Intrinsics.areEqual(deviceOsName, DeviceInfo.defaultOsName())) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, deviceOsName);
        }
        if (compositeEncoderBeginStructure.C(serialDescriptor) || !Intrinsics.areEqual(deviceOsVersion, DeviceInfo.defaultOsVersion())) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, deviceOsVersion);
        }
        if (compositeEncoderBeginStructure.C(serialDescriptor) || !Intrinsics.areEqual(deviceOsType, DeviceInfo.defaultOsType())) {
            // device_os_type is non-nullable, so it uses encodeStringElement, while its nullable
            // neighbours use encodeNullableSerializableElement, as childSerializers declares.
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 4, deviceOsType);
        }
        if (compositeEncoderBeginStructure.C(serialDescriptor) || !Intrinsics.areEqual(deviceOsVendor, DeviceInfo.defaultOsVendor())) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, deviceOsVendor);
        }
        if (compositeEncoderBeginStructure.C(serialDescriptor) || !Intrinsics.areEqual(deviceOsLocale, DeviceInfo.defaultOsLocale())) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 6, deviceOsLocale);
        }
        if (compositeEncoderBeginStructure.C(serialDescriptor) || !Intrinsics.areEqual(deviceHwVendor, DeviceInfo.defaultHwVendor())) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 7, deviceHwVendor);
        }
        // The processor default is computed at encode time. On a runtime that reports 8
        // processors, a field holding "8" is skipped and a field holding "6" is written.
        if (compositeEncoderBeginStructure.C(serialDescriptor) || !Intrinsics.areEqual(deviceHwProc, String.valueOf(Runtime.getRuntime().availableProcessors()))) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 8, deviceHwProc);
        }
        // The RAM default comes from this object's own totalRam, so with totalRam 4096 a
        // device_hw_ram of "4096" is left out.
        if (compositeEncoderBeginStructure.C(serialDescriptor) || !Intrinsics.areEqual(deviceHwRam, String.valueOf(deviceInfo.totalRam))) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 9, deviceHwRam);
        }
        // Unlike its neighbours, this default comes from an instance method of DeviceInfo.
        if (compositeEncoderBeginStructure.C(serialDescriptor) || !Intrinsics.areEqual(deviceHwForm, deviceInfo.defaultHwForm())) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 10, deviceHwForm);
        }
        // areEqual uses the list's equals, so a list with the same elements in the same order as
        // defaultHwInput counts as the default.
        if (compositeEncoderBeginStructure.C(serialDescriptor) || !Intrinsics.areEqual(deviceHwInput, DeviceInfo.defaultHwInput())) {
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 11, kSerializerArr[11], deviceHwInput);
        }
        if (compositeEncoderBeginStructure.C(serialDescriptor) || !Intrinsics.areEqual(deviceHwDisplay, DeviceInfo.defaultHwDisplay())) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 12, deviceHwDisplay);
        }
        // device_id inverts the usual test. When C returns false, the default is read from the
        // secure setting android_id on every call, a null setting is compared as "Unknown", and
        // the id is written only if it differs. When C returns true, the id is written without a
        // comparison.
        if (!compositeEncoderBeginStructure.C(serialDescriptor)) {
            String string = Settings.Secure.getString(AppContextProvider.getContext().getContentResolver(), "android_id");
            if (!Intrinsics.areEqual(deviceId, string == null ? "Unknown" : string)) {
                compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 13, deviceId);
            }
        } else {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 13, deviceId);
        }
        // Because deviceName is compared with the same default, the two are both skipped or both
        // written whenever they hold the same value.
        if (compositeEncoderBeginStructure.C(serialDescriptor) || !Intrinsics.areEqual(deviceHwModel, DeviceInfo.defaultDeviceModel())) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 14, StringSerializer.INSTANCE, deviceHwModel);
        }
        // Closes the structure opened at the start; every element write must come before this
        // call.
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
