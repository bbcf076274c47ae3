/*
 * On gaining focus, passes the view's focused descendant, when one exists, to xo.j.L. On losing
 * focus, passes the view itself to xo.j.j.
 */
package search.ui;

import android.view.View;

public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            View findFocus = view.findFocus();
            if (findFocus != null) {
                xo.j.L(findFocus);
                return;
            }
            return;
        }
        xo.j.j(view);
    }
}
