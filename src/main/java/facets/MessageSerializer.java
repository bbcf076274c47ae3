package facets;

import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import yp.d0_2;
import yp.l1_2;
import yp.y0_2;

/**
 * Serializer for Message's eleven fields. Indexes 0 to 10 must match across the descriptor,
 * childSerializers, deserialize and serialize.
 */
public final class MessageSerializer implements d0_2 {
    public static final MessageSerializer INSTANCE = new MessageSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.adp_mobile_sdk.facets.Message", INSTANCE, 11);
        // Every element is listed the same way. A field missing from the input takes its default
        // from Message's seen-mask constructor.
        serialDescriptor.l("version", true);
        serialDescriptor.l("sdk_version", true);
        serialDescriptor.l("device_time", true);
        serialDescriptor.l("scope", true);
        serialDescriptor.l("type", true);
        serialDescriptor.l("event_id", true);
        serialDescriptor.l("parent_id", true);
        serialDescriptor.l("session_id", true);
        serialDescriptor.l("provider_name", true);
        serialDescriptor.l("user_id", true);
        serialDescriptor.l("user_info", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        l1_2 stringSerializer = l1_2.a;
        // Index 10 holds a whole Message, so user_info nests through this same serializer.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, Message.Companion.serializer()};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor;
        pluginGeneratedSerialDescriptor = descriptor;
        xp.a_2 input = decoder.c(pluginGeneratedSerialDescriptor);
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
        // Bit i of seen marks field i as read. For example, only version and user_info give 1 |
        // 1024 = 1025.
        int seen = 0;
        while (reading) {
            int index = input.t(pluginGeneratedSerialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    version = input.q(pluginGeneratedSerialDescriptor, 0);
                    seen |= 1;
                    continue;
                case 1:
                    sdkVersion = input.q(pluginGeneratedSerialDescriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    deviceTime = input.q(pluginGeneratedSerialDescriptor, 2);
                    seen |= 4;
                    continue;
                case 3:
                    scope = input.q(pluginGeneratedSerialDescriptor, 3);
                    seen |= 8;
                    continue;
                case 4:
                    type = input.q(pluginGeneratedSerialDescriptor, 4);
                    seen |= 16;
                    continue;
                case 5:
                    eventId = input.q(pluginGeneratedSerialDescriptor, 5);
                    seen |= 32;
                    continue;
                case 6:
                    parentId = input.q(pluginGeneratedSerialDescriptor, 6);
                    seen |= 64;
                    continue;
                case 7:
                    sessionId = input.q(pluginGeneratedSerialDescriptor, 7);
                    seen |= 128;
                    continue;
                case 8:
                    providerName = input.q(pluginGeneratedSerialDescriptor, 8);
                    seen |= 256;
                    continue;
                case 9:
                    userId = input.q(pluginGeneratedSerialDescriptor, 9);
                    seen |= 512;
                    continue;
                case 10:
                    // The nested user_info is decoded recursively with this serializer.
                    userInfo = (Message) input.y(pluginGeneratedSerialDescriptor, 10, INSTANCE, userInfo);
                    seen |= 1024;
                    continue;
                default:
                    // Any index above 10 aborts decoding.
                    throw new UnknownFieldException(index);
            }
        }
        input.b(pluginGeneratedSerialDescriptor);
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
        xp.b_2 output = encoder.c(pluginGeneratedSerialDescriptor);
        String version = message.version;
        Message userInfo = message.userInfo;
        String eventId = message.eventId;
        // Version, sdk_version and device_time are always written, even though they have defaults.
        output.p(pluginGeneratedSerialDescriptor, 0, version);
        output.p(pluginGeneratedSerialDescriptor, 1, message.sdkVersion);
        output.p(pluginGeneratedSerialDescriptor, 2, message.deviceTime);
        // Scope, type, parent_id and session_id are skipped when they equal the empty default,
        // unless defaults are forced.
        if (output.C(pluginGeneratedSerialDescriptor) || !qo.k_2.a(message.scope, "")) {
            output.p(pluginGeneratedSerialDescriptor, 3, message.scope);
        }
        if (output.C(pluginGeneratedSerialDescriptor) || !qo.k_2.a(message.type, "")) {
            output.p(pluginGeneratedSerialDescriptor, 4, message.type);
        }
        if (output.C(pluginGeneratedSerialDescriptor)) {
            output.p(pluginGeneratedSerialDescriptor, 5, eventId);
        } else {
            // The default is a fresh random id, so the stored one is compared against a new one
            String uuid = UUID.randomUUID().toString();
            if (!qo.k_2.a(eventId, uuid)) {
                output.p(pluginGeneratedSerialDescriptor, 5, eventId);
            }
        }
        if (output.C(pluginGeneratedSerialDescriptor) || !qo.k_2.a(message.parentId, "")) {
            output.p(pluginGeneratedSerialDescriptor, 6, message.parentId);
        }
        if (output.C(pluginGeneratedSerialDescriptor) || !qo.k_2.a(message.sessionId, "")) {
            output.p(pluginGeneratedSerialDescriptor, 7, message.sessionId);
        }
        // Provider_name and user_id are always written, even when empty.
        output.p(pluginGeneratedSerialDescriptor, 8, message.providerName);
        output.p(pluginGeneratedSerialDescriptor, 9, message.userId);
        // The else branch calls updateUserInfo, which rewrites this message's user info facet as a
        // side effect of serializing.
        if (output.C(pluginGeneratedSerialDescriptor)) {
            output.g(pluginGeneratedSerialDescriptor, 10, INSTANCE, userInfo);
        } else {
            message.updateUserInfo();
            if (!qo.k_2.a(userInfo, message)) {
                output.g(pluginGeneratedSerialDescriptor, 10, INSTANCE, userInfo);
            }
        }
        output.b(pluginGeneratedSerialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return y0_2.b;
    }
}
