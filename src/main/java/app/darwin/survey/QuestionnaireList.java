/*
 * Adds the questionnaire's answer rows to a list scope, one row per option. Every row is drawn by
 * QuestionnaireItemContent with the same selection state, mode and callback. An empty options list
 * adds no rows.
 */
package app.darwin.survey;

import kotlin.jvm.functions.Function1;
import app.canvas.ListDispatchLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import app.drawing.open.u0_2;

import v0.a_2;

public final class QuestionnaireList extends Lambda implements Function1 {
    public final List<String> $options;
    public final u0_2 $selection;
    public final boolean $multiSelect;
    public final Function1 $onSelect;

    public QuestionnaireList(List<String> options, u0_2 selection, boolean multiSelect, Function1 onSelect) {
        super(1);
        this.$options = options;
        this.$selection = selection;
        this.$multiSelect = multiSelect;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj) {
        c0.g_2 scope = (c0.g_2) obj;
        List<String> list = this.$options;
        // The item count and the ListDispatchLambda both read the same options list, so they stay
        // in step.
        scope.a(list.size(), new ListDispatchLambda(list, 3), new a_2(-1091073711, new QuestionnaireItemContent(list, this.$selection, this.$multiSelect, this.$onSelect), true));
        return Unit.INSTANCE;
    }
}
