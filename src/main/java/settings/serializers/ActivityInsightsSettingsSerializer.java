/*
 * Converts a model with two int fields to and from kotlinx.serialization calls, through one shared
 * INSTANCE and a descriptor built once in the static block. deserialize takes elements in whatever
 * index order the decoder yields, keeps a bit mask of which ones arrived and passes values plus
 * mask to the model's constructor. serialize leaves the field writing to the model's write$Self.
 * The index order fixed in the descriptor is the order deserialize switches on and the order
 * childSerializers reports.
 */
package settings.serializers;

import com.evrinex.autocad.services.settings.model.ActivityInsightsSettings;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ActivityInsightsSettingsSerializer implements GeneratedSerializer {
    public static final ActivityInsightsSettingsSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ActivityInsightsSettingsSerializer activityInsightsSettingsSerializer = new ActivityInsightsSettingsSerializer();
        INSTANCE = activityInsightsSettingsSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.autocad.services.settings.model.ActivityInsightsSettings", activityInsightsSettingsSerializer, 2);
        // Registration order fixes the element indices: activityInsightsViewedLogging is 0 and
        // activityInsightsSupport is 1, matching the branches in deserialize and the element count
        // 2 above
        pluginGeneratedSerialDescriptor.l("activityInsightsViewedLogging", false);
        pluginGeneratedSerialDescriptor.l("activityInsightsSupport", false);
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
        // Both values stay 0 when their field never appears, so only the mask tells an absent
        // field from a real 0
        int viewedLogging = 0;
        int support = 0;
        while (decoding) {
            // An index of -1 ends the loop; any index other than -1, 0 or 1 throws
            // UnknownFieldException instead of being skipped
            int index = composite.t(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                viewedLogging = composite.k(pluginGeneratedSerialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                support = composite.k(pluginGeneratedSerialDescriptor, 1);
                // For example, input holding only activityInsightsSupport leaves seenFields at 2,
                // and input with both fields gives 3
                seenFields |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        composite.b(pluginGeneratedSerialDescriptor);
        return new ActivityInsightsSettings(seenFields, viewedLogging, support, null);
    }

    @Override // kotlinx.serialization.KSerializer
    public void serialize(Encoder encoder, Object obj) {
        // Any object that is not the model makes the cast throw ClassCastException; a null passes
        // the cast and is then rejected by the null check
        ActivityInsightsSettings value = (ActivityInsightsSettings) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        xp.b_2 composite = encoder.c(pluginGeneratedSerialDescriptor);
        ActivityInsightsSettings.write$Self(value, composite, pluginGeneratedSerialDescriptor);
        composite.b(pluginGeneratedSerialDescriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // One shared instance fills both slots, in the same order as the element indices
        return new KSerializer[]{intSerializer, intSerializer};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
