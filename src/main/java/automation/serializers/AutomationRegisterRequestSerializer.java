/*
 * Converts an AutomationRegisterRequest to and from a kotlinx serialization structure of seven
 * string elements. The static block builds one shared instance and one descriptor, and the order
 * of its elements, app_id, client_id, first_name, last_name, password, redirect_uri and user_name,
 * fixes the index of each. deserialize collects the strings in whatever order the decoder yields
 * them, records a bit for each one read and passes the strings and the mask to the request's
 * constructor. serialize wraps the class's own write$Self between beginStructure and endStructure.
 */
package automation.serializers;

import com.evrinex.autocad.services.automation.data.AutomationRegisterRequest;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import serialencoding.CompositeDecoder;
import serialencoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import serialinternal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class AutomationRegisterRequestSerializer implements GeneratedSerializer {
    public static final AutomationRegisterRequestSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        AutomationRegisterRequestSerializer automationRegisterRequestSerializer = new AutomationRegisterRequestSerializer();
        INSTANCE = automationRegisterRequestSerializer;
        // 7 is the element count and must match the number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.autocad.services.automation.data.AutomationRegisterRequest", automationRegisterRequestSerializer, 7);
        // false marks every element as not optional in the descriptor.
        pluginGeneratedSerialDescriptor.addElement("app_id", false);
        pluginGeneratedSerialDescriptor.addElement("client_id", false);
        pluginGeneratedSerialDescriptor.addElement("first_name", false);
        pluginGeneratedSerialDescriptor.addElement("last_name", false);
        pluginGeneratedSerialDescriptor.addElement("password", false);
        pluginGeneratedSerialDescriptor.addElement("redirect_uri", false);
        pluginGeneratedSerialDescriptor.addElement("user_name", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Seven StringSerializers, one for each descriptor element, in the same order.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDesc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(serialDesc);
        boolean reading = true;
        // one bit per element that was read
        int seenMask = 0;
        String appId = null;
        String clientId = null;
        String firstName = null;
        String lastName = null;
        String password = null;
        String redirectUri = null;
        String userName = null;
        while (reading) {
            // The index is the descriptor position of the element the decoder read next, or -1
            // once the structure is exhausted.
            int index = composite.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    reading = false;
                    // continue jumps to the while test, which now fails, so the loop ends here.
                    continue;
                case 0:
                    appId = composite.decodeStringElement(serialDesc, 0);
                    // Example: all seven keys give a seenMask of 127. Without first_name and
                    // last_name it is 127 - 4 - 8 = 115. A repeated key replaces the string but
                    // not the mask.
                    seenMask |= 1;
                    break;
                case 1:
                    clientId = composite.decodeStringElement(serialDesc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    firstName = composite.decodeStringElement(serialDesc, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    lastName = composite.decodeStringElement(serialDesc, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    password = composite.decodeStringElement(serialDesc, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    redirectUri = composite.decodeStringElement(serialDesc, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    userName = composite.decodeStringElement(serialDesc, 6);
                    seenMask |= 64;
                    break;
                default:
                    // Any index above 6 means an element this descriptor does not list.
                    throw new UnknownFieldException(index);
            }
        }
        // Runs only after -1, closing the structure opened by beginStructure.
        composite.endStructure(serialDesc);
        // Elements that never arrived stay null with their bit clear.
        return new AutomationRegisterRequest(seenMask, appId, clientId, firstName, lastName, password, redirectUri, userName, null);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object value) {
        AutomationRegisterRequest automationRegisterRequest = (AutomationRegisterRequest) value;
        // The cast comes first, so a value of the wrong type fails with ClassCastException before
        // the null check.
        Intrinsics.checkNotNullParameter(automationRegisterRequest, "value");
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(serialDesc);
        AutomationRegisterRequest.write$Self(automationRegisterRequest, composite, serialDesc);
        composite.endStructure(serialDesc);
    }
}
