package com.evrinex.autocadws.view.tabs;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;

/**
 * The older sign-in screen's two tabs (sign in on the left, sign up on the right): marks the
 * current tab's indicator selected and hands each change on to the screen's listener. A change
 * that the user makes (suppressTabEvents, outside the screen's own selection) fades the new tab's
 * content in.
 */
public class TabSwitcher implements TabHost.OnTabChangeListener {

    public boolean suppressTabEvents;

    private final TabHost tabHost;
    private final View leftIndicator;
    private final View rightIndicator;
    private final View leftContent;
    private final View rightContent;
    private final TabHost.OnTabChangeListener listener;

    public TabSwitcher(Activity activity, TabHost tabHost, RelativeLayout container, View leftIndicator,
                       View rightIndicator, View leftContent, View rightContent, View leftCover,
                       View rightCover, TabHost.OnTabChangeListener listener) {
        this.tabHost = tabHost;
        this.leftIndicator = leftIndicator;
        this.rightIndicator = rightIndicator;
        this.leftContent = leftContent;
        this.rightContent = rightContent;
        this.listener = listener;
    }

    @Override
    public void onTabChanged(String tabId) {
        boolean left = tabHost.getCurrentTab() == 0;
        leftIndicator.setSelected(left);
        rightIndicator.setSelected(!left);
        if (suppressTabEvents) {
            View content = left ? leftContent : rightContent;
            content.setAlpha(0f);
            content.animate().alpha(1f).setDuration(200).start();
        }
        listener.onTabChanged(tabId);
    }
}
