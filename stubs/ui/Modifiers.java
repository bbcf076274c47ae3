// Renamed Modifier.then and materializeModifier, handing on to the real ones.
package ui;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import runtime.UiComposer;

public final class Modifiers {
    private Modifiers() {
    }

    /**
     * Unlike the real then, a result that is not a UiModifier comes back wrapped.
     */
    public static UiModifier then(UiModifier modifier, Object other) {
        return UiModifier.of(modifier.then((Modifier) other));
    }

    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        return UiModifier.of(ComposedModifierKt.materializeModifier(composer.composer, modifier));
    }
}
