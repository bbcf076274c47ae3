// Renamed androidx.compose.ui.window.Dialog, handing on to the real one.
package dialogs;

import androidx.compose.ui.window.AndroidDialog_androidKt;

import composables.ComposableBlock;
import kotlin.jvm.functions.Function0;
import runtime.UiComposer;
import windows.DialogOptions;

public final class Dialogs {
    private Dialogs() {
    }

    public static void show(Function0 onDismiss, DialogOptions options, ComposableBlock content, UiComposer composer, int changed) {
        AndroidDialog_androidKt.Dialog(onDismiss, options.properties, content.lambda, composer.composer, changed, 0);
    }
}
