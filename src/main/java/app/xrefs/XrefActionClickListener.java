/*
 * Click handler for the xref actions sheet: it sends one action type to the sheet's listener and
 * then closes the sheet.
 */
package app.xrefs;

import android.view.View;

import app.collect.DispatchLambda;

public final class XrefActionClickListener implements View.OnClickListener {
    public final int kind;
    public final XrefActionsFragment fragment;

    public XrefActionClickListener(XrefActionsFragment xrefActionsFragment, int i) {
        this.kind = i;
        this.fragment = xrefActionsFragment;
    }

    // Kind 0 resolves the path, any other kind detaches.
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                XrefActionsFragment xrefActionsFragment = fragment;
                DispatchLambda dispatchLambda = xrefActionsFragment.onActionListener;
                // The listener is null once the sheet's view is destroyed or if none was set; the
                // action is then skipped, but the sheet still dismisses.
                if (dispatchLambda != null) {
                    dispatchLambda.invoke(XrefActionType.RESOLVE_PATH);
                }
                // Dismissing after the dispatch means the listener runs before the sheet starts
                // closing.
                xrefActionsFragment.dismiss();
                return;
            }
            default: {
                XrefActionsFragment xrefActionsFragment = fragment;
                DispatchLambda dispatchLambda = xrefActionsFragment.onActionListener;
                if (dispatchLambda != null) {
                    dispatchLambda.invoke(XrefActionType.DETACH);
                }
                xrefActionsFragment.dismiss();
                return;
            }
        }
    }
}
