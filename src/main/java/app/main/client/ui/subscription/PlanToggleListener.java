package app.main.client.ui.subscription;

import android.view.View;

import com.evrinex.autocadws.components.Subscription.PlanView;
import com.evrinex.autocadws.components.Subscription.SlidingToggleView;

/**
 * Told by a plan card's two-option toggle which option is selected (the toggle starts on option
 * 1): on a change of option the card shows its other plan (pendingPlan, with
 * secondaryClickListener on its button), and keeps the one it showed (previousPlan) as the other
 * option's plan.
 */
public class PlanToggleListener implements SlidingToggleView.ToggleListener {
    private final PlanView planView;
    private int shownOption = 1;

    public PlanToggleListener(PlanView planView) {
        this.planView = planView;
    }

    public void onToggle(int selectedOption) {
        if (selectedOption == shownOption || planView.pendingPlan == null) {
            return;
        }
        shownOption = selectedOption;
        planView.previousPlan = planView.plan;
        View.OnClickListener listener = planView.secondaryClickListener;
        planView.secondaryClickListener = planView.clickListener;
        planView.clickListener = listener;
        planView.bind(planView.pendingPlan, listener);
        planView.pendingPlan = planView.previousPlan;
    }
}
