// kotlinx.serialization.descriptors.SerialKind under a short name (c = CONTEXTUAL, the kind of the
// nested value descriptor of a polymorphic or sealed serializer), handing on to the real kind.
package wp;

import kotlinx.serialization.descriptors.SerialKind;

public final class h_2 {
    public static final SerialKind c = SerialKind.CONTEXTUAL.INSTANCE;

    private h_2() {
    }
}
