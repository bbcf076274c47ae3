// ConstraintLayout's ConstraintSet under a short name with renamed members: b(layout) is applyTo,
// and t(viewId, margin) sets the view's bottom margin. Both hand on to the real library.
package d3;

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
}
