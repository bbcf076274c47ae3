/*
 * Click action for one answer row. It computes a new answer list from the stored mode, selected
 * flag and index, writes that list into the shared answers state, and passes the state's value to
 * onChanged. Each call builds a new list rather than changing the old one.
 */
package app.darwin.survey;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.drawing.open.u0_2;

public final class ToggleAnswerAction extends Lambda implements Function0 {
    public final boolean $multiSelect;
    public final boolean $selected;
    public final int $index;
    public final Function1 $onChanged;
    public final u0_2 $answers;

    public ToggleAnswerAction(boolean multiSelect, boolean selected, int index, Function1 onChanged, u0_2 answers) {
        super(0);
        this.$multiSelect = multiSelect;
        this.$selected = selected;
        this.$index = index;
        this.$onChanged = onChanged;
        this.$answers = answers;
    }

    @Override
    public final Object invoke() {
        List list;
        // Multi-select toggles the index; single-select replaces the answers with it.
        if (this.$multiSelect) {
            // $selected is fixed when the action is created, so the action must be rebuilt
            // whenever selection changes; the row's remember keys, which include the selected
            // flag, do this.
            if (this.$selected) {
                int index = this.$index;
                Iterable iterable = (Iterable) this.$answers.getValue();
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    // Filtering removes every copy of the index, not just the first.
                    if (((Number) obj).intValue() != index) {
                        arrayList.add(obj);
                    }
                }
                list = arrayList;
            } else {
                list = CollectionsKt.plus((Collection) this.$answers.getValue(), this.$index);
            }
        } else {
            list = CollectionsKt.listOf(this.$index);
        }
        this.$answers.setValue(list);
        // The callback reads the state after the write, so it receives the list just stored.
        this.$onChanged.invoke(this.$answers.getValue());
        return Unit.INSTANCE;
    }
}
