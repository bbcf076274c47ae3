/*
 * Provides a composition-remembered RowScope for an arrangement and vertical-alignment pair, and
 * returns one shared instance when both are the defaults. Each path opens and closes its own
 * replace group, so the two paths keep separate group keys.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import ui.Alignments;
import ui.VerticalAlignment;

public abstract class Memoizer {
    /**
     * Shared instance returned for the default arrangement and alignment; it is never stored in
     * the composition.
     */
    public static final RowScope defaultValue = new RowScope(ArrangementDefaults.DEFAULT, Alignments.DEFAULT_VERTICAL);

    // Returns the shared default for the default arguments, otherwise an instance remembered per argument pair.
    public static final RowScope remember(HorizontalArrangement arrangement, VerticalAlignment verticalAlignment, Composer composer, int changed) {
        if (Intrinsics.areEqual(arrangement, ArrangementDefaults.DEFAULT) && verticalAlignment.equals(Alignments.DEFAULT_VERTICAL)) {
            composer.startReplaceGroup(-849081669);
            composer.endReplaceGroup();
            return defaultValue;
        }
        composer.startReplaceGroup(-849030798);
        // An argument counts as changed when its masked bits XOR the fixed pattern exceed the
        // threshold and composer.changed reports a difference, or when its bits equal 4 for the
        // arrangement or 32 for the alignment. The non-short-circuit | makes both checks run.
        boolean changedFlag = ((((changed & 14) ^ 6) > 4 && composer.changed(arrangement)) || (changed & 6) == 4) | ((((changed & 112) ^ 48) > 32 && composer.changed(verticalAlignment)) || (changed & 48) == 32);
        Object existingValue = composer.rememberedValue();
        // A new RowScope is stored when either argument changed or nothing has been remembered
        // yet; otherwise the remembered instance is returned.
        if (changedFlag || existingValue == Composer.Companion.getEmpty()) {
            existingValue = new RowScope(arrangement, verticalAlignment);
            composer.updateRememberedValue(existingValue);
        }
        RowScope result = (RowScope) existingValue;
        composer.endReplaceGroup();
        return result;
    }
}
