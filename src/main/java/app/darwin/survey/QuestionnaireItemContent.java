/*
 * Draws one questionnaire answer row for the given index: the option text inside a clickable
 * surface, styled by whether the index is in the shared selection state. A click runs a
 * ToggleAnswerAction, which updates that state and reports the new selection through onSelect. The
 * composer remembers the action and rebuilds it only when the selection state, mode, selected
 * flag, index or callback changes.
 */
package app.darwin.survey;

import kotlin.jvm.functions.Function1;
import app.ui.theme.ColorTokens;

import g1.o0_2;

import java.util.List;

import k0.a0_2;
import k0.b2_2;
import k0.c2_2;
import k0.p0_2;
import k0.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import app.drawing.open.j2_2;
import app.drawing.open.u0_2;

public final class QuestionnaireItemContent extends Lambda implements Function4 {
    public final List<String> $options;
    public final u0_2 $selection;
    public final boolean $multiSelect;
    public final Function1 $onSelect;

    public QuestionnaireItemContent(List<String> options, u0_2 selection, boolean multiSelect, Function1 onSelect) {
        super(4);
        this.$options = options;
        this.$selection = selection;
        this.$multiSelect = multiSelect;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        c0.c_2 itemScope = (c0.c_2) obj;
        int index = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // Each parameter's change bits are filled in from the composer only when the caller left
        // them unknown. If nothing is known to have changed and skipping is allowed, the row is
        // reused as it was.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String str = this.$options.get(index);
            int textChanged = dirty & 0x7e;
            j2_2 selection = this.$selection;
            // The selection holds answer indices, so a row is selected when the list contains its
            // index; for example, with [0, 2] rows 0 and 2 are selected and row 1 is not.
            boolean contains = ((List) selection.getValue()).contains(index);
            composer.startReplaceableGroup(-135315956);
            // Selected rows use the fixed selected colour; other rows take their colour from the
            // composition local a0_2.a.
            long containerColor = contains ? ColorTokens.colorSelected : ((y_2) composer.consume(a0_2.a)).a();
            composer.endReplaceableGroup();
            y.p_2 border;
            // Only unselected rows get a 1-unit outline border; selected rows rely on their fill
            // colour.
            if (!contains) {
                long outline = ColorTokens.colorOutline;
                border = new y.p_2(1, new o0_2(outline));
            } else {
                border = null;
            }
            z0.m_2 modifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.b(androidx.compose.ui.Modifier.Companion, 1.0F),
                    0.0F, 0.0F, 0.0F, 10, 7);
            float elevation = 0;
            Object[] keys = new Object[5];
            keys[0] = selection;
            keys[1] = this.$multiSelect;
            keys[2] = contains;
            keys[3] = index;
            Function1 onSelect = this.$onSelect;
            keys[4] = onSelect;
            boolean keysChanged = false;
            // Using |= calls changed on all five keys, so each key's value is recorded even after
            // an earlier key differs; a short-circuit would leave the later keys stale.
            for (int i = 0; i < 5; i++) {
                keysChanged |= composer.changed(keys[i]);
            }
            Object remembered = composer.rememberedValue();
            // The empty sentinel means nothing has been remembered yet, as on the first
            // composition.
            if (keysChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new ToggleAnswerAction(this.$multiSelect, contains, index, onSelect, this.$selection);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            v0.a_2 content = v0.b_2.b(composer, -671787645, new c0.h_2(str, textChanged, 2));
            // The content colour comes from a0_2.b applied to the container colour, so the text
            // follows the selected or unselected fill.
            p0_2.h(onClick, modifier, true, ((b2_2) composer.consume(c2_2.a)).b, containerColor, a0_2.b(containerColor, composer), border, elevation, null, content, composer, 817889328, 0);
        }
        return Unit.INSTANCE;
    }
}
