// Compose's PinnableContainerKt (androidx.compose.ui.layout) under a short name: a is
// LocalPinnableContainer, handing on to the real composition local.
package w1;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.layout.PinnableContainer;
import androidx.compose.ui.layout.PinnableContainerKt;

public final class c0_2 {
    /** LocalPinnableContainer */
    public static final ProvidableCompositionLocal<PinnableContainer> a = PinnableContainerKt.getLocalPinnableContainer();

    private c0_2() {
    }
}
