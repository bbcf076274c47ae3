/*
 * An editor strip with an upgrade button, an explore-tools toggle and a close button; the owner
 * supplies all three click handlers through setters. The first instance built in the process
 * writes StripViewCountdown=true to the default preferences. When the app config enables
 * per-session editor strips, shouldShow returns that stored flag; otherwise it returns true
 * whenever the strip is neither dismissed nor active. A SubscriptionChangedEvent from the Otto bus
 * calls reset.
 */
package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.controller.Configurations;

import com.app.core.events.messages.SubscriptionChangedEvent;
import com.app.core.util.AppUtils;
import com.app.core.ui.widgets.StripView;
import com.squareup.otto.Subscribe;

public class EditorStripView extends StripView {
    public SharedPreferences preferences;
    /**
     * Static flag shared by all instances; only the first constructor call in the process seeds
     * the preference.
     */
    public static boolean firstRun = true;
    public Context context;
    public Button upgradeButton;
    public ToggleButton exploreButton;
    public ImageView closeButton;
    public View container;

    public EditorStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.old_design_editor_strip, this);
        this.context = context;

        container = findViewById(R.id.es_container);
        upgradeButton = (Button) findViewById(R.id.es_upgrade);
        exploreButton = (ToggleButton) findViewById(R.id.es_explore_tools);
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        closeButton = findViewById(R.id.es_close);

        // The off label invites the user to explore tools and the on label offers the way back to
        // basic, both in the book font.
        exploreButton.setTextOff(AppUtils.styledText(getContext(), R.font.artifakt_element_book, R.string.trialEditorExploreTools));
        exploreButton.setTextOn(AppUtils.styledText(getContext(), R.font.artifakt_element_book, R.string.trialBackToBasic));
        exploreButton.setChecked(false);
        upgradeButton.setText(R.string.subscriptionEditorBannerSubscribeButton);

        if (firstRun) {
            // commit writes synchronously, so the true value is stored before the constructor
            // returns, and it overwrites any false stored earlier.
            preferences.edit()
                    .putBoolean("StripViewCountdown", true)
                    .commit();
            firstRun = false;
        }
    }

    @Override
    public boolean shouldShow() {
        // Example: with the config flag off, an undismissed, inactive strip returns true whatever
        // value is stored.
        if (isDismissed || isActive) return false;
        return Configurations.getAppConfig().enableMipEditorStripPerSession
                ? preferences.getBoolean("StripViewCountdown", true)
                : true;
    }

    @Override
    public void show() {
        if (shouldShow()) {
            super.show();
            this.setVisibility(View.VISIBLE);
            // Visibility and container alpha are set on every successful show, so the strip
            // appears fully opaque each time.
            this.container.setAlpha(1f);
        }
    }

    @Subscribe
    public void onSubscriptionChanged(SubscriptionChangedEvent e) {
        reset();
    }

    public void setCloseButtonListener(View.OnClickListener closeButtonListener) {
        closeButton.setOnClickListener(closeButtonListener);
    }

    public void setExploreButtonListener(View.OnClickListener exploreButtonListener) {
        exploreButton.setOnClickListener(exploreButtonListener);
    }

    /**
     * GONE takes the toggle out of the layout instead of leaving an empty gap.
     */
    public void setIsExploreToolsEnabled(boolean exploreToolsEnabled) {
        exploreButton.setVisibility(exploreToolsEnabled ? View.VISIBLE : View.GONE);
    }

    public void setUpgradeButtonListener(View.OnClickListener upgradeButtonListener) {
        upgradeButton.setOnClickListener(upgradeButtonListener);
    }
}
