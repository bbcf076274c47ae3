/*
 * Click handler that forwards a click on the xrefs palette to the palette view model's onClick.
 */
package app.xrefs;

import android.view.View;

public final class XrefListenerClick implements View.OnClickListener {
    public final int kind;
    public final XrefsPaletteFragment fragment;

    public XrefListenerClick(XrefsPaletteFragment xrefsPaletteFragment, int i) {
        this.kind = i;
        this.fragment = xrefsPaletteFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        XrefsPaletteFragment xrefsPaletteFragment = this.fragment;
        // Both kinds call the same onClick with no argument, so the view model receives nothing
        // that says which view was tapped.
        switch (i) {
            case 0:
                EventTracker eventTracker = XrefsPaletteFragment.Companion;
                xrefsPaletteFragment.getViewModel().onClick();
                return;
            default:
                EventTracker eventTracker2 = XrefsPaletteFragment.Companion;
                xrefsPaletteFragment.getViewModel().onClick();
                return;
        }
    }
}
