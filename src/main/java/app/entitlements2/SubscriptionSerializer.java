/*
 * Converts a Subscription to and from kotlinx.serialization form with four elements in this order:
 * plcCode, isMonthly, isYearly and licensingModel. The static block builds the descriptor once,
 * and every other method shares it. deserialize reads element indices until -1, records the
 * elements it saw in a bit mask and passes the mask with the values to the Subscription
 * constructor. serialize leaves element writing to Subscription.write$Self.
 */
package app.entitlements2;

import com.evrinex.autocad.services.entitlements.model.Subscription;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class SubscriptionSerializer implements GeneratedSerializer {
    public static final SubscriptionSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The serializers follow the descriptor's element order: string, boolean, boolean, string.
        return new KSerializer[]{stringSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.f(decoder, "decoder");
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = decoder.c(desc);
        // bit mask of the elements that were present in the input
        int seenMask = 0;
        boolean reading = true;
        String licensingModel = null;
        boolean isMonthly = false;
        String plcCode = null;
        boolean isYearly = false;

        while (reading) {
            int index = input.t(desc);
            // -1 ends the loop; indices 0 to 3 each fill one value and set bits 1, 2, 4 and 8
            // respectively, and any other index throws UnknownFieldException.
            if (index == -1) {
                reading = false;
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            throw new UnknownFieldException(index);
                        }

                        licensingModel = input.q(desc, 3);
                        seenMask |= 8;
                    } else {
                        isYearly = input.o(desc, 2);
                        seenMask |= 4;
                    }
                } else {
                    isMonthly = input.o(desc, 1);
                    seenMask |= 2;
                }
            } else {
                plcCode = input.q(desc, 0);
                seenMask |= 1;
            }
        }

        input.b(desc);
        // For input holding only plcCode and isYearly, the mask is 1 | 4 = 5, isMonthly stays
        // false and licensingModel stays null; the last constructor argument is always null.
        return new Subscription(seenMask, plcCode, isMonthly, isYearly, licensingModel, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Subscription subscription = (Subscription) value;
        Intrinsics.f(subscription, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.c(desc);
        // Writing the elements, including any handling of the optional licensingModel, is left to
        // Subscription.write$Self.
        Subscription.write$Self(subscription, output, desc);
        output.b(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Subscription takes no type parameters, so the array of their serializers is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        SubscriptionSerializer instance = new SubscriptionSerializer();
        INSTANCE = instance;
        // The descriptor is named with the fully qualified Subscription class name, and its count
        // of 4 matches the elements added below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.autocad.services.entitlements.model.Subscription", instance, 4);
        serialDescriptor.addElement("plcCode", false);
        serialDescriptor.addElement("isMonthly", false);
        serialDescriptor.addElement("isYearly", false);
        // licensingModel is the only element marked optional; the descriptor requires the other
        // three.
        serialDescriptor.addElement("licensingModel", true);
        descriptor = serialDescriptor;
    }
}
