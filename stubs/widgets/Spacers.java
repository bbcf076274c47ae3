// Renamed androidx.compose.foundation.layout.Spacer, handing on to the real one.
package widgets;

import androidx.compose.foundation.layout.SpacerKt;

import runtime.UiComposer;
import ui.UiModifier;

public final class Spacers {
    private Spacers() {
    }

    public static void spacer(UiComposer composer, UiModifier modifier) {
        SpacerKt.Spacer(modifier, composer.composer, 0);
    }
}
