/*
 * Converts Message values to and from a structured encoding of eleven elements, version through
 * user_info, all registered as optional. Decoding reads elements in any order, records each one's
 * presence as a bit in a mask, and passes values and mask to Message's masked constructor, which
 * supplies defaults for absent elements. Encoding writes some fields unconditionally and skips
 * others when they hold their default, unless the encoder asks for defaults. The user_info element
 * uses this same serializer, so a message can nest another.
 */
package facets;

import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;

public final class MessageSerializer implements GeneratedSerializer {
    public static final MessageSerializer INSTANCE = new MessageSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The count 11 must equal the number of addElement calls, and the element order fixes the
        // indices used in deserialize, serialize and childSerializers.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.adp_mobile_sdk.facets.Message", INSTANCE, 11);
        // Every element is marked optional, so decoding accepts input lacking any of them and the
        // Message constructor fills the gap.
        serialDescriptor.addElement("version", true);
        serialDescriptor.addElement("sdk_version", true);
        serialDescriptor.addElement("device_time", true);
        serialDescriptor.addElement("scope", true);
        serialDescriptor.addElement("type", true);
        serialDescriptor.addElement("event_id", true);
        serialDescriptor.addElement("parent_id", true);
        serialDescriptor.addElement("session_id", true);
        serialDescriptor.addElement("provider_name", true);
        serialDescriptor.addElement("user_id", true);
        serialDescriptor.addElement("user_info", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        // Indices 0 to 9 are strings and index 10 is Message's own serializer, matching the
        // user_info element.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, Message.Companion.serializer()};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor;
        pluginGeneratedSerialDescriptor = descriptor;
        // The composite decoder opened here must be ended with endStructure after the loop,
        // mirroring the pair in serialize.
        CompositeDecoder input = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        String version = null;
        String sdkVersion = null;
        String deviceTime = null;
        String scope = null;
        String type = null;
        String eventId = null;
        String parentId = null;
        String sessionId = null;
        String providerName = null;
        String userId = null;
        Message userInfo = null;
        boolean reading = true;
        // Bit i is set when element i arrives; input holding only type and user_id gives seen = 16
        // | 512 = 528.
        int seen = 0;
        while (reading) {
            int index = input.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    version = input.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    seen |= 1;
                    continue;
                case 1:
                    sdkVersion = input.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    deviceTime = input.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                    seen |= 4;
                    continue;
                case 3:
                    scope = input.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                    seen |= 8;
                    continue;
                case 4:
                    type = input.decodeStringElement(pluginGeneratedSerialDescriptor, 4);
                    seen |= 16;
                    continue;
                case 5:
                    eventId = input.decodeStringElement(pluginGeneratedSerialDescriptor, 5);
                    seen |= 32;
                    continue;
                case 6:
                    parentId = input.decodeStringElement(pluginGeneratedSerialDescriptor, 6);
                    seen |= 64;
                    continue;
                case 7:
                    sessionId = input.decodeStringElement(pluginGeneratedSerialDescriptor, 7);
                    seen |= 128;
                    continue;
                case 8:
                    providerName = input.decodeStringElement(pluginGeneratedSerialDescriptor, 8);
                    seen |= 256;
                    continue;
                case 9:
                    userId = input.decodeStringElement(pluginGeneratedSerialDescriptor, 9);
                    seen |= 512;
                    continue;
                case 10:
                    // Decoded recursively with this serializer and allowed to be null; the earlier
                    // value is passed back if the element repeats.
                    userInfo = (Message) input.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 10, INSTANCE, userInfo);
                    seen |= 1024;
                    continue;
                default:
                    // Any index other than -1 or 0 to 10 is rejected.
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before constructing; absent elements arrive as null but are
        // replaced by defaults because their bits are clear.
        input.endStructure(pluginGeneratedSerialDescriptor);
        return new Message(seen, version, sdkVersion, deviceTime, scope, type, eventId, parentId, sessionId, providerName, userId, userInfo);
    }

    @Override // kotlinx.serialization.KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object obj) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor;
        Message message = (Message) obj;
        pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        String version = message.version;
        Message userInfo = message.userInfo;
        String eventId = message.eventId;
        // Version, sdk_version and device_time are written every time, even at their defaults;
        // provider_name and user_id below follow the same rule.
        output.encodeStringElement(pluginGeneratedSerialDescriptor, 0, version);
        output.encodeStringElement(pluginGeneratedSerialDescriptor, 1, message.sdkVersion);
        output.encodeStringElement(pluginGeneratedSerialDescriptor, 2, message.deviceTime);
        // Written if the encoder forces defaults or the scope differs from the empty default; the
        // same test guards type, parent_id and session_id.
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || !Intrinsics.areEqual(message.scope, "")) {
            output.encodeStringElement(pluginGeneratedSerialDescriptor, 3, message.scope);
        }
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || !Intrinsics.areEqual(message.type, "")) {
            output.encodeStringElement(pluginGeneratedSerialDescriptor, 4, message.type);
        }
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5)) {
            output.encodeStringElement(pluginGeneratedSerialDescriptor, 5, eventId);
        } else {
            // The default is a fresh random id, so the stored one is compared against a new one
            String uuid = UUID.randomUUID().toString();
            if (!Intrinsics.areEqual(eventId, uuid)) {
                output.encodeStringElement(pluginGeneratedSerialDescriptor, 5, eventId);
            }
        }
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 6) || !Intrinsics.areEqual(message.parentId, "")) {
            output.encodeStringElement(pluginGeneratedSerialDescriptor, 6, message.parentId);
        }
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 7) || !Intrinsics.areEqual(message.sessionId, "")) {
            output.encodeStringElement(pluginGeneratedSerialDescriptor, 7, message.sessionId);
        }
        output.encodeStringElement(pluginGeneratedSerialDescriptor, 8, message.providerName);
        output.encodeStringElement(pluginGeneratedSerialDescriptor, 9, message.userId);
        if (output.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 10)) {
            output.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 10, INSTANCE, userInfo);
        } else {
            // Rebuilds the message's user-info facet from the current AuthSession, a side effect
            // of serializing whenever defaults are not forced.
            message.updateUserInfo();
            // A userInfo equal to the message, which both constructors set by default, is treated
            // as the default and left out.
            if (!Intrinsics.areEqual(userInfo, message)) {
                output.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 10, INSTANCE, userInfo);
            }
        }
        // Closing the structure last ends the element list begun by beginStructure.
        output.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
