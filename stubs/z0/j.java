// Compose's Modifier.Companion under a short name: a is the empty modifier, handing on to the real
// androidx.compose.ui.Modifier.Companion.
package z0;

import androidx.compose.ui.Modifier;

public final class j {
    public static final Modifier.Companion a = Modifier.Companion;

    private j() {
    }
}
