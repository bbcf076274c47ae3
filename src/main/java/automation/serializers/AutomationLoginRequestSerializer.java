/*
 * Converts an AutomationLoginRequest to and from a kotlinx serialization structure of five string
 * elements. The static block builds one shared instance and one descriptor, and the descriptor's
 * element order, app_id through user_name, fixes the indices used by childSerializers and
 * deserialize. deserialize reads elements in whatever order the decoder yields them until it
 * reports -1. It then hands the collected strings, and a bit mask of which ones arrived, to the
 * request's constructor. serialize opens a structure, lets write$Self emit the fields and closes
 * the structure.
 */
package automation.serializers;

import com.evrinex.autocad.services.automation.data.AutomationLoginRequest;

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

public final class AutomationLoginRequestSerializer implements GeneratedSerializer {
    public static final AutomationLoginRequestSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        AutomationLoginRequestSerializer automationLoginRequestSerializer = new AutomationLoginRequestSerializer();
        INSTANCE = automationLoginRequestSerializer;
        // The 5 is the element count and must equal the number of addElement calls below; the
        // serial name is the request class's qualified name.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.autocad.services.automation.data.AutomationLoginRequest", automationLoginRequestSerializer, 5);
        // false marks each element as not optional in the descriptor.
        pluginGeneratedSerialDescriptor.addElement("app_id", false);
        pluginGeneratedSerialDescriptor.addElement("client_id", false);
        pluginGeneratedSerialDescriptor.addElement("password", false);
        pluginGeneratedSerialDescriptor.addElement("redirect_uri", false);
        pluginGeneratedSerialDescriptor.addElement("user_name", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public KSerializer[] childSerializers() {
        // One StringSerializer for each element, in descriptor order; none is wrapped as nullable.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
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
        String password = null;
        String redirectUri = null;
        String userName = null;
        while (reading) {
            // The decoder chooses the order. -1 ends the loop, and any index above 4 throws
            // UnknownFieldException.
            int index = composite.decodeElementIndex(serialDesc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                appId = composite.decodeStringElement(serialDesc, 0);
                // Example: input with all five keys leaves seenMask at 1+2+4+8+16 = 31, and
                // without user_name it is 15. A repeated key overwrites the string and leaves the
                // mask unchanged.
                seenMask |= 1;
            } else if (index == 1) {
                clientId = composite.decodeStringElement(serialDesc, 1);
                seenMask |= 2;
            } else if (index == 2) {
                password = composite.decodeStringElement(serialDesc, 2);
                seenMask |= 4;
            } else if (index == 3) {
                redirectUri = composite.decodeStringElement(serialDesc, 3);
                seenMask |= 8;
            } else if (index == 4) {
                userName = composite.decodeStringElement(serialDesc, 4);
                seenMask |= 16;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        // Pairs with beginStructure and runs only after the -1 marker.
        composite.endStructure(serialDesc);
        // Absent elements are passed as null with their bit clear, so the mask is what tells an
        // absent element apart from a read one.
        return new AutomationLoginRequest(seenMask, appId, clientId, password, redirectUri, userName, null);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object value) {
        // The cast comes before the null check, so a value of another type fails with
        // ClassCastException first.
        AutomationLoginRequest automationLoginRequest = (AutomationLoginRequest) value;
        Intrinsics.checkNotNullParameter(automationLoginRequest, "value");
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(serialDesc);
        // The request class writes its own fields into the open structure.
        AutomationLoginRequest.write$Self(automationLoginRequest, composite, serialDesc);
        composite.endStructure(serialDesc);
    }
}
