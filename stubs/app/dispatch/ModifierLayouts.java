// Stand-in for Compose foundation's Box(modifier) under a given name, handing on to the real
// composable: a layout with no content that takes the modifier's size and drawing.
package app.dispatch;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ModifierLayouts {
    private ModifierLayouts() {
    }

    public static void layout(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
