// kotlinx.serialization.descriptors.PrimitiveKind under a short name (h = INT, which its callers encode with encodeInt).
package wp;

import kotlinx.serialization.descriptors.PrimitiveKind;

public final class e_2 {
    public static final PrimitiveKind h = PrimitiveKind.INT.INSTANCE;

    private e_2() {
    }
}
