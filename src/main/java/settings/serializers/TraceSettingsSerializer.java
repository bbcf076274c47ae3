/*
 * Converts a model with three int fields and one boolean to and from kotlinx.serialization calls,
 * through one shared INSTANCE and a descriptor built once in the static block. deserialize takes
 * elements in whatever index order the decoder yields, records each one seen in a bit mask and
 * passes values plus mask to the model's constructor. serialize leaves the field writing to the
 * model's write$Self. The index order in the descriptor must stay the same as the order in
 * childSerializers and in the branches of deserialize.
 */
package settings.serializers;

import com.evrinex.autocad.services.settings.model.TraceSettings;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class TraceSettingsSerializer implements GeneratedSerializer {
    public static final TraceSettingsSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        TraceSettingsSerializer traceSettingsSerializer = new TraceSettingsSerializer();
        INSTANCE = traceSettingsSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.autocad.services.settings.model.TraceSettings", traceSettingsSerializer, 4);
        // Registration order fixes the indices: traceFadeCtl 0, tracePaperCtl 1,
        // markupPaperDisplay 2, markupPaperTransparency 3, which must agree with the element count
        // 4 above
        pluginGeneratedSerialDescriptor.l("traceFadeCtl", false);
        pluginGeneratedSerialDescriptor.l("tracePaperCtl", false);
        pluginGeneratedSerialDescriptor.l("markupPaperDisplay", false);
        pluginGeneratedSerialDescriptor.l("markupPaperTransparency", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        xp.a_2 composite = decoder.c(pluginGeneratedSerialDescriptor);
        boolean decoding = true;
        // Bit mask of the fields that were present in the input
        int seenFields = 0;
        int traceFadeCtl = 0;
        int tracePaperCtl = 0;
        // Absent fields keep these defaults of 0 and false; the mask is the only record of which
        // values were actually read
        boolean markupPaperDisplay = false;
        int markupPaperTransparency = 0;
        while (decoding) {
            // -1 ends the loop; any index outside 0 to 3 throws UnknownFieldException rather than
            // being skipped
            int index = composite.t(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                traceFadeCtl = composite.k(pluginGeneratedSerialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                tracePaperCtl = composite.k(pluginGeneratedSerialDescriptor, 1);
                seenFields |= 2;
            } else if (index == 2) {
                // Index 2 is the only boolean element, so it is read with o instead of k, matching
                // the BooleanSerializer in the third slot of childSerializers
                markupPaperDisplay = composite.o(pluginGeneratedSerialDescriptor, 2);
                seenFields |= 4;
            } else if (index == 3) {
                markupPaperTransparency = composite.k(pluginGeneratedSerialDescriptor, 3);
                // Each index sets its own bit, 1, 2, 4 or 8; for example, input with only
                // traceFadeCtl and markupPaperDisplay gives 1 | 4 = 5, and all four give 15
                seenFields |= 8;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        composite.b(pluginGeneratedSerialDescriptor);
        return new TraceSettings(seenFields, traceFadeCtl, tracePaperCtl, markupPaperDisplay, markupPaperTransparency, null);
    }

    @Override // kotlinx.serialization.KSerializer
    public void serialize(Encoder encoder, Object obj) {
        // A value of another type makes the cast throw ClassCastException; null passes the cast
        // and is rejected by the null check
        TraceSettings value = (TraceSettings) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        xp.b_2 composite = encoder.c(pluginGeneratedSerialDescriptor);
        TraceSettings.write$Self(value, composite, pluginGeneratedSerialDescriptor);
        composite.b(pluginGeneratedSerialDescriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Slot order follows the element indices, with the boolean serializer at index 2 between
        // the int ones
        return new KSerializer[]{intSerializer, intSerializer, BooleanSerializer.INSTANCE, intSerializer};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
