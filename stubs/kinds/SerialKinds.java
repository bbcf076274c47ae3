// Renamed kotlinx.serialization.descriptors.PrimitiveKind objects, handing on to the real ones.
package kinds;

import kotlinx.serialization.descriptors.PrimitiveKind;

public final class SerialKinds {
    public static final PrimitiveKind INT = PrimitiveKind.INT.INSTANCE;
    public static final PrimitiveKind IntKind = PrimitiveKind.INT.INSTANCE;
    public static final PrimitiveKind STRING = PrimitiveKind.STRING.INSTANCE;
    public static final PrimitiveKind StringKind = PrimitiveKind.STRING.INSTANCE;

    private SerialKinds() {
    }
}
