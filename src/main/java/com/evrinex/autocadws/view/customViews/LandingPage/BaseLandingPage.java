package com.evrinex.autocadws.view.customViews.LandingPage;

import com.evrinex.autocadws.components.Subscription.SubscriptionBaseActivity;

/**
 * The landing page's base under this package's names: the page names its layout in
 * getLayoutResId, and showBottomMenus reveals its plans when "see plans" is tapped; the buttons
 * and the chosen plan's hand-back are SubscriptionBaseActivity's.
 */
public abstract class BaseLandingPage extends SubscriptionBaseActivity {

    protected abstract int getLayoutResId();

    protected abstract void showBottomMenus();

    @Override
    protected int getLayoutId() {
        return getLayoutResId();
    }

    @Override
    protected void showPlans() {
        showBottomMenus();
    }
}
