/*
 * Serializer for UserInfoResult with two optional, nullable elements, thumbnails and
 * user_thumbnails, both encoded with ProfileImagesSerializer. deserialize gathers the elements the
 * input contains into a presence mask, which the UserInfoResult constructor uses to decide which
 * fields to keep. serialize leaves out null fields unless the format asks for defaults.
 */
package userprofile;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.identity.model.ProfileImages;
import app.identity.model.ProfileImagesSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class UserInfoResultSerializer implements GeneratedSerializer {
    public static final UserInfoResultSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // The order of these serializers matches element indices 0 and 1 in the descriptor.
        ProfileImagesSerializer instance = ProfileImagesSerializer.instance;
        return new KSerializer[]{BuiltinSerializersKt.getNullable(instance), BuiltinSerializersKt.getNullable(instance)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
        Object obj = null;
        Object obj2 = null;
        // Bit mask of the elements that were present in the input
        int i = 0;
        boolean continueReading = true;
        // Elements may arrive in any order; the loop ends when decodeElementIndex returns -1, the
        // library's decode-done marker.
        while (continueReading) {
            int index = structure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                continueReading = false;
            } else if (index == 0) {
                // The current value is handed back as the old value, and bit 1 marks thumbnails as
                // present even when the decoded value is null.
                obj = structure.decodeNullableSerializableElement(serialDescriptor, 0, ProfileImagesSerializer.instance, obj);
                i |= 1;
            } else if (index == 1) {
                obj2 = structure.decodeNullableSerializableElement(serialDescriptor, 1, ProfileImagesSerializer.instance, obj2);
                i |= 2;
            } else {
                // Indices other than 0 and 1 match no element of the descriptor and end decoding
                // with an exception.
                throw new UnknownFieldException(index);
            }
        }
        structure.endStructure(serialDescriptor);
        // Example: input holding only user_thumbnails sets the mask to 2, so thumbnails is null.
        return new UserInfoResult(i, (ProfileImages) obj, (ProfileImages) obj2);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UserInfoResult userInfoResult = (UserInfoResult) obj;
        CompositeEncoder structure = encoder.beginStructure(descriptor);
        // Each element is written when the format encodes defaults or the value is non-null. With
        // default settings, a null field is therefore omitted and reads back as null through its
        // clear mask bit.
        boolean encodeDefaults = structure.shouldEncodeElementDefault(descriptor, 0);
        ProfileImages profileImages = userInfoResult.userThumbnails;
        if (encodeDefaults || userInfoResult.thumbnails != null) {
            structure.encodeNullableSerializableElement(descriptor, 0, ProfileImagesSerializer.instance, userInfoResult.thumbnails);
        }
        if (structure.shouldEncodeElementDefault(descriptor, 1) || profileImages != null) {
            structure.encodeNullableSerializableElement(descriptor, 1, ProfileImagesSerializer.instance, profileImages);
        }
        structure.endStructure(descriptor);
    }

    static {
        UserInfoResultSerializer userInfoResultSerializer = new UserInfoResultSerializer();
        INSTANCE = userInfoResultSerializer;
        // The descriptor gets this serializer instance and an element count of 2, and both
        // elements are marked optional so either may be absent on input. Its serial name, not the
        // Java class name, identifies the type.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.autocad.services.userprofile.internal.UserInfoResult", userInfoResultSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("thumbnails", true);
        pluginGeneratedSerialDescriptor.addElement("user_thumbnails", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
