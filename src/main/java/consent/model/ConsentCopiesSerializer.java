/*
 * Encodes and decodes ConsentCopies as an eight-element structure. The static descriptor fixes
 * element names and order, and childSerializers gives one serializer per element. deserialize
 * reads elements in whatever order the decoder yields them and records each in a bitmask, and
 * serialize writes them back by index. The indices used in all three places must match the
 * descriptor order, and the mask bits must match the 253 check in the ConsentCopies constructor.
 */
package consent.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentCopiesSerializer implements GeneratedSerializer {
    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final ConsentCopiesSerializer instance = new ConsentCopiesSerializer();

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.adp_mobile_sdk.user_consent.data.model.ConsentCopies", instance, 8);
        pluginGeneratedSerialDescriptor.addElement("copies", false);
        // country is the only element added as optional, matching bit 1, which is left out of the
        // constructor's required mask 253.
        pluginGeneratedSerialDescriptor.addElement("country", true);
        pluginGeneratedSerialDescriptor.addElement("locale", false);
        pluginGeneratedSerialDescriptor.addElement("okButtonText", false);
        pluginGeneratedSerialDescriptor.addElement("richText", false);
        pluginGeneratedSerialDescriptor.addElement("selectAllText", false);
        pluginGeneratedSerialDescriptor.addElement("subtitle", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer kSerializer = ConsentCopies.childSerializers[0];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Positions follow the descriptor: the copies list serializer first, a nullable string for
        // country, then plain strings for the six required text fields.
        return new KSerializer[]{kSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        xp.a_2 c2 = new xp.a_2(decoder.beginStructure(pluginGeneratedSerialDescriptor));
        // Element 0 uses the list serializer shared through ConsentCopies.childSerializers rather
        // than building a new one.
        KSerializer[] kSerializerArr = ConsentCopies.childSerializers;
        List list = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        // i collects one bit per decoded element, 1 << index. For example, reading locale (index
        // 2) adds 4 and title (index 7) adds 128.
        int i = 0;
        boolean z = true;
        while (z) {
            int t3 = c2.t(pluginGeneratedSerialDescriptor);
            // -1 ends the loop, and indices above 7 throw UnknownFieldException. For indices 2 to
            // 7 a repeated element replaces the earlier string, while for indices 0 and 1 the
            // earlier value is passed back into the read call.
            switch (t3) {
                case -1:
                    z = false;
                    break;
                case 0:
                    list = (List) c2.y(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], list);
                    i |= 1;
                    break;
                case 1:
                    str = (String) c2.v(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, str);
                    i |= 2;
                    break;
                case 2:
                    str2 = c2.q(pluginGeneratedSerialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    str3 = c2.q(pluginGeneratedSerialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    str4 = c2.q(pluginGeneratedSerialDescriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    str5 = c2.q(pluginGeneratedSerialDescriptor, 5);
                    i |= 32;
                    break;
                case 6:
                    str6 = c2.q(pluginGeneratedSerialDescriptor, 6);
                    i |= 64;
                    break;
                case 7:
                    str7 = c2.q(pluginGeneratedSerialDescriptor, 7);
                    i |= 128;
                    break;
                default:
                    throw new UnknownFieldException(t3);
            }
        }
        // Required-field checking is left to the constructor, which rejects any mask that lacks a
        // bit other than bit 1.
        c2.b(pluginGeneratedSerialDescriptor);
        return new ConsentCopies(i, list, str, str2, str3, str4, str5, str6, str7);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ConsentCopies consentCopies = (ConsentCopies) obj;
        Intrinsics.checkNotNullParameter(consentCopies, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        xp.b_2 c2 = new xp.b_2(encoder.beginStructure(pluginGeneratedSerialDescriptor));
        KSerializer kSerializer = ConsentCopies.childSerializers[0];
        List list = consentCopies.copies;
        String str = consentCopies.country;
        c2.g(pluginGeneratedSerialDescriptor, 0, kSerializer, list);
        // A null country is skipped unless c2.C returns true for index 1. When it is skipped,
        // decoding leaves bit 1 clear and the constructor sets country to null.
        if (c2.C(pluginGeneratedSerialDescriptor, 1) || str != null) {
            c2.q(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, str);
        }
        // The six required strings are always written, in descriptor order 2 to 7.
        c2.p(pluginGeneratedSerialDescriptor, 2, consentCopies.locale);
        c2.p(pluginGeneratedSerialDescriptor, 3, consentCopies.okButtonText);
        c2.p(pluginGeneratedSerialDescriptor, 4, consentCopies.richText);
        c2.p(pluginGeneratedSerialDescriptor, 5, consentCopies.selectAllText);
        c2.p(pluginGeneratedSerialDescriptor, 6, consentCopies.subtitle);
        c2.p(pluginGeneratedSerialDescriptor, 7, consentCopies.title);
        c2.b(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
