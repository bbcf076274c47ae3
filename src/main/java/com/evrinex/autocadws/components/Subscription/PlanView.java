/*
 * A card that shows one subscription plan: title, subtitle, cover image, price, a list of feature
 * rows and an upgrade button. initViews runs from the constructor; it inflates the layout, puts a
 * layout transition on the inner constraint layout, rounds the card and looks up the child views.
 * bind must come after that: it fills those views from a SubscriptionPlan, rebuilds the feature
 * rows and stores the plan. getPlanTypeForSku then reads the stored plan to map its SKU to a
 * display name. Expanding and collapsing are handed to a PlanExpandClickListener built around this
 * card.
 */
package com.evrinex.autocadws.components.Subscription;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import com.evrinex.autocadws.R;

import app.main.client.ui.subscription.PlanExpandClickListener;
import app.main.client.ui.subscription.SubscriptionPlan;

import java.util.ArrayList;

public class PlanView extends CardView {

    public LinearLayout featuresLayout;
    public ImageButton expandButton;
    public Button upgradeButton;
    public TextView titleView;
    public TextView subTitleView;
    public ImageView coverView;
    public SlidingToggleView toggleView;
    public PlanPriceView priceView;

    public SubscriptionPlan plan;
    public SubscriptionPlan pendingPlan;
    public SubscriptionPlan previousPlan;
    public OnClickListener clickListener;
    public OnClickListener secondaryClickListener;
    public boolean expanded;

    public PlanView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public final void initViews(Context context) {
        inflate(context, R.layout.plan_view, this);
        final ViewGroup parent = (ConstraintLayout) findViewById(R.id.layout);
        LayoutTransition transition = new LayoutTransition();

        // With no start delay on sibling changes and no animator for disappearing views, a view
        // leaving the layout vanishes at once and the others move straight away instead of waiting
        // for a fade.
        transition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
        transition.setAnimator(LayoutTransition.DISAPPEARING, null);

        parent.setLayoutTransition(transition);

        // Converts 4 dp to pixels for the current screen density; on a density of 2.0 this gives a
        // radius of 8 px.
        setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        setUseCompatPadding(true);

        upgradeButton = findViewById(R.id.upgradeButton);
        expandButton = findViewById(R.id.expandButton);
        titleView = findViewById(R.id.title);
        subTitleView = findViewById(R.id.subTitle);
        featuresLayout = findViewById(R.id.features);
        toggleView = findViewById(R.id.toggle);
        coverView = findViewById(R.id.planCover);
        priceView = findViewById(R.id.price_view);

        expandButton.setOnClickListener(new PlanExpandClickListener(this));
    }

    public void bind(final SubscriptionPlan plan, final OnClickListener listener) {

        titleView.setText(plan.title);
        subTitleView.setText(plan.subtitle);
        upgradeButton.setText(plan.buttonText);
        // buttonBackground and buttonTextColor hold resource IDs, which are resolved against this
        // view's context here.
        ViewCompat.setBackground(upgradeButton, ContextCompat.getDrawable(getContext(), plan.buttonBackground));
        upgradeButton.setTextColor(ContextCompat.getColor(getContext(), plan.buttonTextColor));
        coverView.setImageResource(plan.coverImage);

        priceView.setPlan(plan);

        // Rows from any earlier bind are removed first, so rebinding the same card does not append
        // duplicate features.
        featuresLayout.removeAllViews();
        ArrayList<Pair<String, Boolean>> features = plan.features;
        if (features != null) {
            // Each pair holds a label and an availability flag: true shows the check icon and
            // false shows the no-feature icon.
            for (Pair<String, Boolean> feature : features) {
                // With a null root the row is created detached; it joins the list only through the
                // addView call below.
                View child = inflate(getContext(), R.layout.plan_feature_view, null);
                ((TextView) child.findViewById(R.id.feature)).setText(feature.first);
                ((ImageView) child.findViewById(R.id.icon)).setImageResource(feature.second ? R.drawable.feature_check_vector : R.drawable.no_feature_vector);
                featuresLayout.addView(child);
            }

            // This method only ever makes the expand button visible. With an empty or null list it
            // leaves the button's visibility as it was.
            if (plan.features.size() > 0) {
                    expandButton.setVisibility(VISIBLE);
            }
        }

        // The plan is stored only after the views are filled, and getPlanTypeForSku depends on it,
        // so bind must run before that method.
        this.plan = plan;

        upgradeButton.setOnClickListener(listener);
    }

    public String getPlanTypeForSku() {

        // Both Pro SKUs, monthly and yearly, map to "Pro". Any SKU not listed maps to "Unknown".
        switch (plan.sku) {
            case "pro1month":
                return "Pro";
            case "pro1year":
                return "Pro";
            case "proplus1year":
                return "Pro Plus";
            case "free":
                return "Basic";
            default:
                return "Unknown";
        }
    }

    public void setCoverEnabled(boolean coverEnabled) {
        // GONE takes the cover out of the layout, so the other views take its space instead of
        // leaving a blank gap.
        coverView.setVisibility(coverEnabled ? VISIBLE : GONE);
    }

}
