/*
 * Click handler whose kind selects the action. Kind 0 clears the search field's text in place, and
 * every other kind pops the parent fragment manager's back stack.
 */
package search.ui;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; only 0 is treated specially.
     */
    public final int kind;
    public final BrowseFragment fragment;

    public SearchClickListener(BrowseFragment browseFragment, int i) {
        this.kind = i;
        this.fragment = browseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        BrowseFragment fragment = this.fragment;
        switch (i) {
            case 0:
                fragment.getBinding().search.getText().clear();
                return;
            default:
                fragment.getParentFragmentManager().popBackStack();
                return;
        }
    }
}
