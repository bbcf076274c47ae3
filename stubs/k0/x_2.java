// Short name of androidx.compose.material.CheckboxKt (Checkbox named a, without an interaction
// source), handing on to the real class.
package k0;

import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class x_2 {
    private x_2() {
    }

    /** Checkbox(checked, onCheckedChange, modifier, enabled, colors); a null modifier is Modifier. */
    public static void a(boolean checked, Function1<? super Boolean, Unit> onCheckedChange, Modifier modifier, boolean enabled, CheckboxColors colors, Composer composer, int changed) {
        // Bit 4 of the default mask leaves the interaction source to the library.
        CheckboxKt.Checkbox(checked, onCheckedChange, modifier != null ? modifier : Modifier.Companion, enabled, null, colors, composer, changed, 1 << 4);
    }
}
