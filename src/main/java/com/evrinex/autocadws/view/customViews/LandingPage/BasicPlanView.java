package com.evrinex.autocadws.view.customViews.LandingPage;

import android.content.Context;
import android.view.View;

import com.evrinex.autocadws.components.Subscription.BasicPlanLayout;

/** The Basic plan page under this package's names: its card's top and bottom are its two panels. */
public class BasicPlanView extends BasicPlanLayout {
    public final View primaryPanel;
    public final View secondaryPanel;

    public BasicPlanView(Context context) {
        super(context);
        primaryPanel = cardTop;
        secondaryPanel = cardBottom;
    }
}
