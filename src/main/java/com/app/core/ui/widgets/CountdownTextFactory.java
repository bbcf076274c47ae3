package com.app.core.ui.widgets;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.evrinex.autocadws.view.customViews.CountdownView;

/**
 * Makes the two text views that a countdown switcher flips between: each fills the switcher and
 * centres its digit.
 */
public final class CountdownTextFactory implements ViewSwitcher.ViewFactory {
    private final CountdownView countdown;

    public CountdownTextFactory(CountdownView countdown) {
        this.countdown = countdown;
    }

    @Override
    public View makeView() {
        TextView digit = new TextView(countdown.getContext());
        digit.setGravity(Gravity.CENTER);
        return digit;
    }
}
