/*
 * A banner strip built on StripView that inflates its layout, hides itself at construction and
 * shows only when it is not dismissed and not already visible. When the app config enables
 * per-session banners, it also needs the stored preference for its BannerType to be true. The
 * first instance built in a process seeds true preferences for all three banner types; later
 * instances skip this because the static flag is then cleared. Owners set the type, texts, icon
 * and listener through setters, and the second button's toggled state survives instance-state save
 * and restore through a Bundle.
 */
package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.controller.Configurations;

import com.app.core.util.AppUtils;
import com.app.core.ui.widgets.CloseClickListener;
import com.app.core.ui.widgets.StripView;

public class BannerStripView extends StripView {
    /**
     * Both button click handlers call this directly, so it must be set through setListener before
     * either button can be clicked.
     */
    public BannerListener listener;
    /**
     * Selects the preference key that shouldShow reads; it stays null until setBannerType, and
     * preferenceKey calls type.name(), so set it before show when the per-session config flag is
     * on.
     */
    public BannerType bannerType;
    /**
     * Mirrors the second toggle's checked state; each click flips it, and reset and hide clear it.
     */
    public boolean secondButtonToggled;
    public SharedPreferences preferences;
    /**
     * Static, so one value is shared by every instance in the process: true until the first
     * constructor run writes the defaults, then false.
     */
    public static boolean defaultsSeeded = true;
    public TextView titleView;
    public TextView descriptionView;
    public Button firstButton;
    public ToggleButton secondButton;
    public View container;
    public ImageView iconView;
    public ImageView closeButton;

    public BannerStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.banner_strip, this);

        container = findViewById(R.id.pb_container);
        closeButton = (ImageView) findViewById(R.id.pb_close);
        iconView = (ImageView) findViewById(R.id.pb_icon);
        titleView = (TextView) findViewById(R.id.pb_title);
        descriptionView = (TextView) findViewById(R.id.pb_description);
        firstButton = (Button) findViewById(R.id.pb_first_btn);
        secondButton = (ToggleButton) findViewById(R.id.pb_second_btn);

        closeButton.setOnClickListener(new CloseClickListener(this));

        // appContext comes from StripView; the default preferences hold one boolean per banner
        // type under keys built by preferenceKey.
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);

        // Seed defaults.
        if (defaultsSeeded) {
            // This overwrites any false stored earlier, so each new process starts with every
            // banner allowed again; apply writes asynchronously.
            preferences.edit()
                    .putBoolean(preferenceKey(BannerType.Layers), true)
                    .putBoolean(preferenceKey(BannerType.Properties), true)
                    .putBoolean(preferenceKey(BannerType.Blocks), true)
                    .apply();
            defaultsSeeded = false;
        }

        // Starting hidden (GONE) lets the visibility check in shouldShow pass on the first show.
        hide();
    }

    @Override
    public void reset() {
        super.reset();
        secondButtonToggled = false;
        secondButton.setChecked(false);
    }

    @Override
    public void hide() {
        super.hide();
        secondButtonToggled = false;
        secondButton.setChecked(false);
        setVisibility(GONE);
    }

    @Override
    public boolean shouldShow() {
        // Example: a dismissed banner, or one already VISIBLE, returns false here; a GONE,
        // undismissed Layers banner with the config flag on returns the value stored under
        // PaletteBannerViewLayers, which defaults to true if absent.
        boolean shouldShow = !isDismissed && getVisibility() != VISIBLE;
        if (!shouldShow) return false;

        return Configurations.getAppConfig().enableMipBannerPerSession
                ? preferences.getBoolean(preferenceKey(bannerType), true)
                : true;
    }

    @Override
    public void show() {
        if (shouldShow()) super.show();
    }

    /**
     * The key is the fixed prefix followed by the enum name, so Blocks gives
     * PaletteBannerViewBlocks.
     */
    public final String preferenceKey(BannerType type) {
        return new StringBuilder("PaletteBannerView")
                .append(type.name())
                .toString();
    }

    /**
     * Makes the toggle visible and unchecked, with styled off and on labels from the two string
     * resources. Each click flips secondButtonToggled before calling the listener, so the listener
     * reads the new state.
     */
    public void setupSecondButton(int btnOff, int btnOn) {
        secondButton.setTextOff(AppUtils.styledText(getContext(), R.font.artifakt_element_book, btnOff));
        secondButton.setTextOn(AppUtils.styledText(getContext(), R.font.artifakt_element_book, btnOn));
        secondButton.setChecked(false);
        secondButton.setVisibility(View.VISIBLE);
        secondButton.setOnClickListener(v -> {
            secondButtonToggled = !secondButtonToggled;
            listener.onSecondButtonToggle();
        });
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Bundle savedInstanceState = (Bundle) state;
        // Expects the Bundle written by onSaveInstanceState: the parent state is unwrapped from it
        // first, then the toggle flag is applied to both the field and the button.
        super.onRestoreInstanceState(savedInstanceState.getParcelable("com.evrinex.autocadws.view.customViews.PaletteBannerView.BANNER_STATE"));
        secondButtonToggled = savedInstanceState.getBoolean("com.evrinex.autocadws.view.customViews.PaletteBannerView.IS_SECOND_BUTTON_TOGGLED");
        secondButton.setChecked(secondButtonToggled);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("com.evrinex.autocadws.view.customViews.PaletteBannerView.BANNER_STATE", super.onSaveInstanceState());
        // Saves the button's checked state rather than the field; restore writes it back into
        // both.
        state.putBoolean("com.evrinex.autocadws.view.customViews.PaletteBannerView.IS_SECOND_BUTTON_TOGGLED", secondButton.isChecked());
        return state;
    }

    // Property Setters

    public void setBannerType(BannerType bannerType) {
        this.bannerType = bannerType;
    }

    public void setDescription(int descriptionRes) {
        descriptionView.setText(descriptionRes);
    }

    public void setFirstButtonResource(int textRes) {
        firstButton.setText(textRes);
        // The click handler is attached whenever the text is set, so this must run for the first
        // button to react at all.
        firstButton.setOnClickListener(v -> listener.onFirstButtonClick());
    }

    public void setIcon(int iconRes) {
        iconView.setImageResource(iconRes);
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    // Nested

    public enum BannerType {
        Layers,
        Properties,
        Blocks
    }

    public interface BannerListener {
        void onClose();

        void onFirstButtonClick();

        void onSecondButtonToggle();
    }
}
