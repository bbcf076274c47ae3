/*
 * Maps TrialDomain values to and from an enum element by position. serialize writes the constant's
 * ordinal, and deserialize turns the decoded index back into the TrialDomain.values() entry at
 * that index. The descriptor lists five names in an order that has to match the enum's declaration
 * order, or values come back as a different constant.
 */
package automation.serializers;

import com.evrinex.autocad.services.automation.data.TrialDomain;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class TrialDomainSerializer implements GeneratedSerializer {
    public static final TrialDomainSerializer INSTANCE;
    public static final EnumDescriptor descriptor;

    static {
        TrialDomainSerializer trialDomainSerializer = new TrialDomainSerializer();
        INSTANCE = trialDomainSerializer;
        // 5 is the number of names added below.
        EnumDescriptor enumDescriptor = new EnumDescriptor("com.evrinex.autocad.services.automation.data.TrialDomain", 5);
        enumDescriptor.addElement("FREE", false);
        enumDescriptor.addElement("AUTOMATIC_TRIAL_5_MINS", false);
        enumDescriptor.addElement("MANUAL_TRIAL_7_DAYS", false);
        enumDescriptor.addElement("AUTOMATIC_TRIAL_30_DAYS", false);
        enumDescriptor.addElement("AUTOMATIC_TRIAL_365_DAYS", false);
        descriptor = enumDescriptor;
    }

    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Example: MANUAL_TRIAL_7_DAYS is at descriptor position 2, so decoding it yields
        // TrialDomain.values()[2].
        return TrialDomain.values()[decoder.decodeEnum(getDescriptor())];
    }

    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object value) {
        TrialDomain trialDomain = (TrialDomain) value;
        Intrinsics.checkNotNullParameter(trialDomain, "value");
        // The ordinal is handed to the encoder, which resolves it against the descriptor element
        // at that position.
        encoder.encodeEnum(getDescriptor(), trialDomain.ordinal());
    }
}
