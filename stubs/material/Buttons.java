// Renamed androidx.compose.material.ButtonDefaults, handing on to the real one.
package material;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonElevation;

import runtime.UiComposer;

public final class Buttons {
    public static final PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();

    private Buttons() {
    }

    /** Background and content colours; the disabled ones are left at their defaults. */
    public static ButtonColors colors(long background, long content, long disabledBackground, long disabledContent, UiComposer composer, int changed, int mask) {
        return MaterialBridge.buttonColors(background, content, composer.composer, 0);
    }

    public static ButtonElevation elevation(UiComposer composer) {
        return MaterialBridge.buttonElevation(composer.composer, 0);
    }
}
