/*
 * Handles clicks for one DalreLixFragment, with the fragment and an integer action code fixed at
 * construction so one class can serve several views; every action ends by dismissing the fragment
 * with both flags false.
 */
package app.dalrelix;

import android.view.View;

import app.drawing.InfoBarActionHandler;
import app.pricing.BannerType;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final DalreLixFragment host;

    public ActionClickListener(DalreLixFragment fragment, int i) {
        this.action = i;
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DalreLixFragment fragment = this.host;
        // Action 0 first passes BannerType.PLOT_INTRO to the editor view model's hasSavedDrawing,
        // but only when the fragment's viewModelFactory handler is set; a null handler skips that
        // call and still dismisses. Action 1 and any other code only dismiss.
        switch (i) {
            case 0:
                DalreLixFragment.Companion companion = DalreLixFragment.Companion;
                InfoBarActionHandler infoBarActionHandler = fragment.viewModelFactory;
                if (infoBarActionHandler != null) {
                    infoBarActionHandler.owner.getEditorViewModel().hasSavedDrawing(BannerType.PLOT_INTRO);
                }
                fragment.dismiss(false, false);
                return;
            case 1:
                DalreLixFragment.Companion companion2 = DalreLixFragment.Companion;
                fragment.dismiss(false, false);
                return;
            default:
                DalreLixFragment.Companion companion3 = DalreLixFragment.Companion;
                fragment.dismiss(false, false);
                return;
        }
    }
}
