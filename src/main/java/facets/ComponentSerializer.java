/*
 * Converts Component values to and from a structured encoding with five fields in fixed index
 * order: type, name, id, attributes and metrics. One shared instance owns a descriptor built once
 * in the static block, and every method works against it. The descriptor's entry order, the array
 * from childSerializers and the index branches in deserialize and serialize must therefore stay in
 * step. Decoding gathers fields in any order into locals, plus a bitmask of which fields were
 * present, then hands both to the Component constructor.
 */
package facets;

import java.util.Map;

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

public final class ComponentSerializer implements GeneratedSerializer {
    public static final ComponentSerializer INSTANCE = new ComponentSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The descriptor is named, points back at INSTANCE and is given a count of five, which
        // must match the five entries registered below; the first two are flagged false and the
        // last three true.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.adp_mobile_sdk.facets.Component", INSTANCE, 5);
        serialDescriptor.l("componentType", false);
        serialDescriptor.l("componentName", false);
        serialDescriptor.l("componentId", true);
        serialDescriptor.l("componentAttributes", true);
        serialDescriptor.l("componentMetrics", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Only entries 3 and 4 of Component's shared serializer array are read here, for the
        // attribute and metric maps; the id and both maps are wrapped as nullable, while type and
        // name stay plain strings.
        KSerializer[] serializers = Component.serializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(serializers[3]), BuiltinSerializersKt.getNullable(serializers[4])};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor;
        pluginGeneratedSerialDescriptor = descriptor;
        xp.a_2 input = decoder.c(pluginGeneratedSerialDescriptor);
        KSerializer[] serializers = Component.serializers;
        String componentType = null;
        String componentName = null;
        String componentId = null;
        Map attributes = null;
        Map metrics = null;
        boolean reading = true;
        // Bit i is set once field i is read, so a payload holding only type and name yields seen =
        // 1 | 2 = 3; the Component constructor receives this mask alongside the values.
        int seen = 0;
        while (reading) {
            int index = input.t(pluginGeneratedSerialDescriptor);
            // An index of -1 ends the loop; any index other than -1 or 0 to 4 reaches the
            // UnknownFieldException branch.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                componentType = input.q(pluginGeneratedSerialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                componentName = input.q(pluginGeneratedSerialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                componentId = (String) input.v(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, componentId);
                seen |= 4;
            } else if (index == 3) {
                // The current map is passed back in, so if the field repeats, the earlier value is
                // handed along instead of starting from null.
                attributes = (Map) input.v(pluginGeneratedSerialDescriptor, 3, serializers[3], attributes);
                seen |= 8;
            } else if (index != 4) {
                throw new UnknownFieldException(index);
            } else {
                metrics = (Map) input.v(pluginGeneratedSerialDescriptor, 4, serializers[4], metrics);
                seen |= 16;
            }
        }
        input.b(pluginGeneratedSerialDescriptor);
        return new Component(seen, componentType, componentName, componentId, attributes, metrics);
    }

    @Override // kotlinx.serialization.KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object obj) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor;
        Component component = (Component) obj;
        pluginGeneratedSerialDescriptor = descriptor;
        xp.b_2 output = encoder.c(pluginGeneratedSerialDescriptor);
        KSerializer[] serializers = Component.serializers;
        String componentType = component.componentType;
        Map metrics = component.componentMetrics;
        Map attributes = component.componentAttributes;
        String componentId = component.componentId;
        // Type and name are written unconditionally and first, matching their descriptor positions
        // 0 and 1.
        output.p(pluginGeneratedSerialDescriptor, 0, componentType);
        output.p(pluginGeneratedSerialDescriptor, 1, component.componentName);
        // Optional fields are written only when set or when defaults are forced
        if (output.C(pluginGeneratedSerialDescriptor) || componentId != null) {
            output.q(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, componentId);
        }
        if (output.C(pluginGeneratedSerialDescriptor) || attributes != null) {
            output.q(pluginGeneratedSerialDescriptor, 3, serializers[3], attributes);
        }
        if (output.C(pluginGeneratedSerialDescriptor) || metrics != null) {
            output.q(pluginGeneratedSerialDescriptor, 4, serializers[4], metrics);
        }
        output.b(pluginGeneratedSerialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
