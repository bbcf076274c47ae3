/*
 * Forwards data-set change and invalidation events to a target chosen by kind. Kind 0 casts the
 * target to b3_2, and any other kind casts it to f2_2.
 */
package observers;

import android.database.DataSetObserver;

import n.b3_2;
import n.f2_2;

public final class DataSetChangeObserver extends DataSetObserver {
    public final int kind;
    public final Object target;

    public DataSetChangeObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                b3_2 adapter = (b3_2) this.target;
                adapter.d = true;
                adapter.notifyDataSetChanged();
                return;
            default:
                f2_2 f2_2Var = (f2_2) this.target;
                // The f2_2 target reacts to a change only while w0 reports it is showing;
                // otherwise the change is ignored.
                if (f2_2Var.w0.isShowing()) {
                    f2_2Var.f();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onInvalidated() {
        switch (this.kind) {
            case 0:
                b3_2 adapter = (b3_2) this.target;
                // d is cleared here, and onChanged sets it, each just before the matching notify
                // call.
                adapter.d = false;
                adapter.notifyDataSetInvalidated();
                return;
            default:
                ((f2_2) this.target).dismiss();
                return;
        }
    }
}
