// ConstraintLayout's ConstraintSet under a short name with renamed members: b(layout) is applyTo,
// t(viewId, margin) sets the view's bottom margin and f(layoutId, context) clones the constraints
// of a layout resource. All hand on to the real library.
package d3;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class n_2 extends ConstraintSet {

    /** applyTo: sets the layout's children to these constraints. */
    public void b(ConstraintLayout constraintLayout) {
        applyTo(constraintLayout);
    }

    /** The bottom margin of the view with the id. */
    public void t(int viewId, int margin) {
        setMargin(viewId, ConstraintSet.BOTTOM, margin);
    }

    /** clone(context, layoutId): takes the constraints of the layout resource. */
    public void f(int layoutId, Context context) {
        clone(context, layoutId);
    }
}
