// Renamed kotlinx.serialization.descriptors.PrimitiveSerialDescriptor factory, handing on to the real SerialDescriptorsKt.
package descriptors;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class SerialDescriptors {

    private SerialDescriptors() {
    }

    public static SerialDescriptor primitive(String serialName, PrimitiveKind kind) {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, kind);
    }
}
