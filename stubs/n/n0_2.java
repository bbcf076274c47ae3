// Stand-in for appcompat's AppCompatSpinner.DropdownPopup under a short name: a list popup below
// its spinner. D0 = the spinner it drops from, B0 = the spinner's visible rect (scratch),
// s() = size the list to the spinner, m(direction, alignment) = show with the spinner's text
// direction and alignment.
package n;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class n0_2 extends f2_2 {
    public final View D0;
    public final Rect B0 = new Rect();

    public n0_2(Context context, View anchor) {
        super(context);
        this.D0 = anchor;
        setAnchorView(anchor);
    }

    /** The list is as wide as the spinner. */
    public void s() {
        setContentWidth(D0.getWidth());
    }

    public void m(int textDirection, int textAlignment) {
        s();
        show();
        if (getListView() != null) {
            getListView().setTextDirection(textDirection);
            getListView().setTextAlignment(textAlignment);
        }
    }
}
