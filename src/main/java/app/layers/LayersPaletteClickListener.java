/*
 * One OnClickListener class serves several controls of the layers palette, and each instance is
 * fixed to an action when LayersPaletteFragment creates it. Three of the four branches hand a
 * suspend block to the view model's scope, so the work is launched on the LayersViewModel rather
 * than the view. The banner branch works on the fragment's binding directly.
 */
package app.layers;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import coroutines.ContinuationFactory;
import app.analytics.AnalyticsReporter;
import app.events.BannerAction;

/**
 * Shared click handler for the layers palette; action picks the control. Action 0 and the default
 * both start LayerSuspendAction and differ only in the last argument, 0 or 1.
 */
public final class LayersPaletteClickListener implements View.OnClickListener {
    public final int action;
    public final LayersPaletteFragment fragment;

    public LayersPaletteClickListener(LayersPaletteFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        LayersPaletteFragment fragment = this.fragment;
        // Any action other than 0, 1 and 2 takes the default branch.
        switch (action) {
            case 0:
                {
                    LayersViewModel viewModel = fragment.getViewModel();
                    ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel), null, 0,
                            new LayerSuspendAction(viewModel, null, 0), 3);
                    return;
                }
            case 1:
                {
                    LayersViewModel viewModel = fragment.getViewModel();
                    // The only branch that launches LayerLoadContinuation, with 2 as its last
                    // argument.
                    ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel), null, 0,
                            new LayerLoadContinuation(viewModel, null, 2), 3);
                    return;
                }
            case 2:
                {
                    // closes the banner in the palette header and reports it
                    AnalyticsReporter tracker = fragment.getViewModel().analyticsManager;
                    BannerAction event = BannerAction.CLOSE_BANNER;
                    // The close is reported before the banner is hidden, through the view model's
                    // analytics manager.
                    tracker.reportClick(event, null);
                    // GONE removes the banner from layout as well as from sight, so it takes no
                    // space in the header.
                    fragment.getBinding().premiumBannerLayout.premiumBanner.setVisibility(View.GONE);
                    return;
                }
            default:
                {
                    LayersViewModel viewModel = fragment.getViewModel();
                    ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel), null, 0,
                            new LayerSuspendAction(viewModel, null, 1), 3);
                    return;
                }
        }
    }
}
