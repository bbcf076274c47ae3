// kotlinx.serialization.descriptors.PolymorphicKind under a short name (d = SEALED), handing on to the real kind.
package wp;

import kotlinx.serialization.descriptors.PolymorphicKind;

public final class c_2 {
    public static final PolymorphicKind d = PolymorphicKind.SEALED.INSTANCE;

    private c_2() {
    }
}
