/*
 * Reads and writes UserInfo as three optional elements by index: 0 userId, 1 providerName, 2
 * loggedIn. Decoding collects values plus a presence mask and hands both to the mask constructor
 * of UserInfo. Encoding skips any element that holds its default unless the format asks for
 * defaults.
 */
package app.userinfo;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class UserInfoSerializer implements GeneratedSerializer
{
    public static final UserInfoSerializer instance;
    public static final PluginGeneratedSerialDescriptor descriptor;
    
    static {
        final UserInfoSerializer instance2;
        // The instance is created first because the descriptor is built with a reference to it.
        instance2 = (instance = new UserInfoSerializer());
        final PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.evrinex.adp_mobile_sdk.facets.models.UserInfo", instance2, 3);
        // The true flag marks each element optional, so input may omit any of them; the order here
        // fixes the indices used below.
        descriptor2.addElement("userId", true);
        descriptor2.addElement("providerName", true);
        descriptor2.addElement("loggedIn", true);
        descriptor = descriptor2;
    }
    
    @Override
    public KSerializer[] childSerializers() {
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order must match the element indices: two nullable strings, then the boolean.
        return new KSerializer[] { BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BooleanSerializer.INSTANCE };
    }

    @Override
    public Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor = UserInfoSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        String userId = null;
        boolean reading = true;
        int n = 0;
        String providerName = null;
        boolean booleanElement = false;
        while (reading) {
            // Elements may arrive in any order; -1 is the decoder's done signal and ends the loop.
            final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex == -1) {
                reading = false;
            }
            else if (decodeElementIndex == 0) {
                // The previous value is passed in, and a repeated element replaces it. The mask
                // bit records that the element was seen even when its value is null.
                userId = (String)beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, userId);
                n |= 0x1;
            }
            else if (decodeElementIndex == 1) {
                providerName = (String)beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, providerName);
                n |= 0x2;
            }
            else {
                if (decodeElementIndex != 2) {
                    // Any index other than -1, 0, 1 or 2 throws UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
                }
                booleanElement = beginStructure.decodeBooleanElement(descriptor, 2);
                n |= 0x4;
            }
        }
        beginStructure.endStructure(descriptor);
        // For example, input holding only loggedIn true yields mask 0x4, so userId and
        // providerName come out null.
        return new UserInfo(n, userId, providerName, booleanElement);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return UserInfoSerializer.descriptor;
    }
    
    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public void serialize(final Encoder encoder, final Object o) {
        final UserInfo userInfo = (UserInfo)o;
        Intrinsics.checkNotNullParameter(userInfo, "value");
        final boolean m = userInfo.loggedIn;
        final String providerName = userInfo.providerName;
        final String userId = userInfo.userId;
        final PluginGeneratedSerialDescriptor descriptor2 = UserInfoSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // An element is written when it differs from its default (a non-null string or a true
        // flag) or when shouldEncodeElementDefault asks for it. UserInfo(null, "p", false)
        // therefore writes only providerName by default, and decoding that output restores null
        // and false for the rest.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || userId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, userId);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || providerName != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, providerName);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || m) {
            beginStructure.encodeBooleanElement(descriptor2, 2, m);
        }
        beginStructure.endStructure(descriptor2);
    }
}
