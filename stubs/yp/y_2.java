// kotlinx.serialization.internal.EnumDescriptor under a short name (internal and final there): a
// plugin-generated descriptor of the given size whose kind is ENUM, handing on to the real
// PluginGeneratedSerialDescriptor.
package yp;

import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public class y_2 extends PluginGeneratedSerialDescriptor {
    public y_2(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
    }

    @Override
    public SerialKind getKind() {
        return SerialKind.ENUM.INSTANCE;
    }
}
