/*
 * Forwards a view click to a stored one-argument callback, passing the stored Trace2 item.
 */
package app.canvas.tasks;

import android.view.View;

import app.cad.command.Trace2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Selects only which name the not-null check reports: 0 means the trace-click callback, and
     * any other value means the action-click callback.
     */
    public final int kind;
    public final Function1 onClicked;
    public final Trace2 item;

    public ItemClickListener(Lambda lambda, Trace2 trace, int kind) {
        this.kind = kind;
        // The lambda must also implement Function1, otherwise this cast throws ClassCastException.
        this.onClicked = (Function1) lambda;
        this.item = trace;
    }

    @Override
    public final void onClick(View view) {
        // Both branches do the same work: check the callback and the item, then invoke the
        // callback with the item. A null in either throws before the call.
        switch (this.kind) {
            case 0: {
                Function1 background = this.onClicked;
                Intrinsics.checkNotNullParameter(background, "$onTraceClicked");
                Trace2 subject = this.item;
                Intrinsics.checkNotNullParameter(subject, "$item");
                background.invoke(subject);
                break;
            }
            default: {
                Function1 background = this.onClicked;
                Intrinsics.checkNotNullParameter(background, "$onActionClicked");
                Trace2 subject = this.item;
                Intrinsics.checkNotNullParameter(subject, "$item");
                background.invoke(subject);
                break;
            }
        }
    }
}
