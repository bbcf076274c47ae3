// Renamed androidx.compose.runtime.Updater and CompositionLocalProvider: sets a node's value when it
// changed, and provides a local to a block, on the real composer.
package runtime;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;

import composables.ComposableBlock;
import layout.ColumnPolicy;
import layout.RowPolicy;
import kotlin.jvm.functions.Function2;

/**
 * Unlike Compose's Updater.set, set tests UiComposer's cached inserting flag and applies the
 * setter to the unwrapped LocalMap, ColumnPolicy or RowPolicy value.
 */
public final class Updates {
    private Updates() {
    }

    public static void set(Object value, UiComposer composer, Function2 setter) {
        if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.composer.apply(unwrap(value), setter);
        }
    }

    public static void provide(ProvidedValue value, ComposableBlock content, UiComposer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content.lambda, composer.composer, changed);
    }

    private static Object unwrap(Object value) {
        if (value instanceof LocalMap) {
            return ((LocalMap) value).map;
        }
        if (value instanceof ColumnPolicy) {
            return ((ColumnPolicy) value).policy;
        }
        if (value instanceof RowPolicy) {
            return ((RowPolicy) value).policy;
        }
        return value;
    }
}
