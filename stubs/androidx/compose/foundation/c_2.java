// Compose foundation's IndicationKt under a short name: a is LocalIndication, handing on to the real
// composition local.
package androidx.compose.foundation;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class c_2 {
    public static final ProvidableCompositionLocal<Indication> a = IndicationKt.getLocalIndication();

    private c_2() {
    }
}
