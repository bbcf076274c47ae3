package app.cloud.ui;

import android.view.View;

import app.pricing.BannerType;

/**
 * Click on the new-drawing label or button while the plan cannot start a drawing: kind 0 opens the
 * paywall for new drawings. The button view is the one the label sits next to.
 */
public final class SubscriptionClickListener implements View.OnClickListener {
    public final View button;
    public final int kind;
    public final IntroFragment fragment;

    public SubscriptionClickListener(View button, int kind, IntroFragment fragment) {
        this.button = button;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getViewModel().openPaywall(BannerType.NEW_DRAWING, "");
    }
}
