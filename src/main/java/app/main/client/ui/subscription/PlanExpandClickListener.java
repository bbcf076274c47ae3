package app.main.client.ui.subscription;

import android.view.View;

import com.evrinex.autocadws.components.Subscription.PlanView;

/**
 * The plan card's expand button: a tap shows the card's feature rows, the next tap hides them
 * again; the button turns over to point the way the card will go.
 */
public class PlanExpandClickListener implements View.OnClickListener {
    private final PlanView planView;

    public PlanExpandClickListener(PlanView planView) {
        this.planView = planView;
    }

    @Override
    public void onClick(View view) {
        planView.expanded = !planView.expanded;
        planView.featuresLayout.setVisibility(planView.expanded ? View.VISIBLE : View.GONE);
        planView.expandButton.setRotation(planView.expanded ? 180 : 0);
    }
}
