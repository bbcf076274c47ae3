/*
 * Encodes and decodes ConsentCopiesRemote as a structure with one required element, delegating
 * that element to ConsentCopiesSerializer. The descriptor built in the static block names the
 * element. deserialize loops over indices until -1 and feeds a mask to the ConsentCopiesRemote
 * constructor, and serialize writes the one element.
 */
package consent.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentCopiesRemoteSerializer implements GeneratedSerializer {
    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final ConsentCopiesRemoteSerializer instance = new ConsentCopiesRemoteSerializer();

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.adp_mobile_sdk.user_consent.data.model.ConsentCopiesRemote", instance, 1);
        pluginGeneratedSerialDescriptor.addElement("consentCopy", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{ConsentCopiesSerializer.instance};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        xp.a_2 c2 = new xp.a_2(decoder.beginStructure(pluginGeneratedSerialDescriptor));
        ConsentCopies consentCopies = null;
        boolean z = true;
        int i = 0;
        while (z) {
            // -1 ends the loop, 0 is the only known index, and any other index throws
            // UnknownFieldException.
            int t3 = c2.t(pluginGeneratedSerialDescriptor);
            if (t3 == -1) {
                z = false;
            } else {
                if (t3 != 0) {
                    throw new UnknownFieldException(t3);
                }
                // The earlier decoded value is passed in as the last argument, and the mask
                // becomes 1 so the constructor accepts the result.
                consentCopies = (ConsentCopies) c2.y(pluginGeneratedSerialDescriptor, 0, ConsentCopiesSerializer.instance, consentCopies);
                i = 1;
            }
        }
        // The structure is ended before the result is built. If index 0 never came, i is still 0
        // and the constructor throws the missing-field exception.
        c2.b(pluginGeneratedSerialDescriptor);
        return new ConsentCopiesRemote(i, consentCopies);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ConsentCopiesRemote consentCopiesRemote = (ConsentCopiesRemote) obj;
        Intrinsics.checkNotNullParameter(consentCopiesRemote, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        xp.b_2 c2 = new xp.b_2(encoder.beginStructure(pluginGeneratedSerialDescriptor));
        c2.g(pluginGeneratedSerialDescriptor, 0, ConsentCopiesSerializer.instance, consentCopiesRemote.consentCopy);
        c2.b(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
