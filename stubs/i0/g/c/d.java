// Short name of ConstraintLayout's ConstraintSet, under the short member names its callers use:
// e (clone a layout's constraints) and b (apply them to a layout).
package i0.g.c;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class d extends ConstraintSet {
    public void e(Context context, int layoutId) {
        clone(context, layoutId);
    }

    public void b(ConstraintLayout layout) {
        applyTo(layout);
    }
}
