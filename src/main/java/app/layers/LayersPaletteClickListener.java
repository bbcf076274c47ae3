package app.layers;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import coroutines.ContinuationFactory;
import events.AnalyticsEvent;
import tracking.EventTracker;

/**
 * Shared click handler for the layers palette; action picks the control. Action 0 and the default
 * both start LayersPaletteTask and differ only in the last argument, 0 or 1.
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
        // Tasks run in the view model's scope, so they are not cancelled when this fragment's view
        // goes away.
        switch (action) {
            case 0:
                {
                    LayersViewModel viewModel = fragment.getViewModel();
                    ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel), null, 0,
                            new LayersPaletteTask(viewModel, null, 0), 3);
                    return;
                }
            case 1:
                {
                    LayersViewModel viewModel = fragment.getViewModel();
                    ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel), null, 0,
                            new LayersPaletteActionTask(viewModel, null, 2), 3);
                    return;
                }
            case 2:
                {
                    // closes the banner in the palette header and reports it
                    EventTracker tracker = fragment.getViewModel().tracker;
                    AnalyticsEvent event = AnalyticsEvent.CLOSE_BANNER;
                    tracker.track(event, null);
                    // GONE removes the banner from layout entirely, so it no longer takes space in
                    // the header.
                    fragment.getBinding().paletteHeader.banner.setVisibility(View.GONE);
                    return;
                }
            default:
                {
                    LayersViewModel viewModel = fragment.getViewModel();
                    ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel), null, 0,
                            new LayersPaletteTask(viewModel, null, 1), 3);
                    return;
                }
        }
    }
}
