package app.main.client.ui.subscription;

import android.view.View;

import com.evrinex.autocadws.components.Subscription.SlidingToggleView;

/** A tap on the two-option toggle selects the other option, animated, unless it is still sliding. */
public class ToggleRootClickListener implements View.OnClickListener {
    private final SlidingToggleView toggleView;

    public ToggleRootClickListener(SlidingToggleView toggleView) {
        this.toggleView = toggleView;
    }

    @Override
    public void onClick(View view) {
        if (toggleView.animating) {
            return;
        }
        toggleView.selectOption(toggleView.selectedOption == 0 ? 1 : 0, true);
    }
}
