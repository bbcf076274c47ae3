// Short name of androidx.compose.material.TextKt (ProvideTextStyle as a), handing on to the real class.
package k0;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class v2_2 {
    private v2_2() {
    }

    /** ProvideTextStyle(value, content) */
    public static void a(TextStyle value, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        TextKt.ProvideTextStyle(value, content, composer, changed);
    }
}
