/*
 * Callback that turns its int argument into a SuspendCallTask on the pager state and passes that
 * task to f0_2.w with the stored scope. The which field sets the task's kind, and the four
 * branches differ only in that value.
 */
package app.darwin.survey;

import bp.f0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScrollToQuestionAction extends Lambda implements Function1 {
    public final int which;
    public final gp.e_2 scope;
    public final of.n_2 pagerState;

    public ScrollToQuestionAction(gp.e_2 scope, of.n_2 pagerState, int which) {
        super(1);
        this.which = which;
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj) {
        int which = this.which;
        gp.e_2 scope = this.scope;
        of.n_2 pagerState = this.pagerState;
        // Any which outside 0 to 2 takes the default branch and uses kind 3; for example, which 5
        // builds the same task as which 3.
        switch (which) {
            case 0:
                // The argument must be a Number. Each call builds a new task, so repeated calls
                // submit separate tasks rather than reusing one.
                int intValue = ((Number) obj).intValue();
                SuspendCallTask suspendCallTask = new SuspendCallTask(pagerState, intValue, null, 0);
                f0_2.w(scope, null, 0, suspendCallTask, 3);
                return Unit.INSTANCE;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                SuspendCallTask suspendCallTask2 = new SuspendCallTask(pagerState, intValue2, null, 1);
                f0_2.w(scope, null, 0, suspendCallTask2, 3);
                return Unit.INSTANCE;
            case 2:
                int intValue3 = ((Number) obj).intValue();
                SuspendCallTask suspendCallTask3 = new SuspendCallTask(pagerState, intValue3, null, 2);
                f0_2.w(scope, null, 0, suspendCallTask3, 3);
                return Unit.INSTANCE;
            default:
                int intValue4 = ((Number) obj).intValue();
                SuspendCallTask suspendCallTask4 = new SuspendCallTask(pagerState, intValue4, null, 3);
                f0_2.w(scope, null, 0, suspendCallTask4, 3);
                return Unit.INSTANCE;
        }
    }
}
