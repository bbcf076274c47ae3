// kotlin.collections.SetsKt members and Compose foundation's Canvas under one short name, handing
// on to the real ones.
package pq;

import java.util.Set;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class d_2 {
    private d_2() {
    }

    /** setOf(element) */
    public static <T> Set<T> x(T element) {
        return SetsKt.setOf(element);
    }

    /** Canvas(modifier, onDraw): onDraw draws on the space that the modifier gives. */
    public static void a(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }
}
