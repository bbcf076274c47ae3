package com.evrinex.autocadws.components.Subscription;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrinex.autocadws.R;

/**
 * One page of the phone landing page's plan pager: the Basic card's top (title, storage and its
 * button) and bottom (its bottom menu), both hidden until the plans are shown.
 */
public class BasicPlanLayout extends RelativeLayout {
    public final View cardTop;
    public final View cardBottom;

    public BasicPlanLayout(Context context) {
        super(context);
        inflate(context, R.layout.landing_basic_plan, this);
        cardTop = findViewById(R.id.cardTop);
        cardBottom = findViewById(R.id.cardBottom);
    }
}
