/*
 * A palette banner with an icon, title, description and close button that starts hidden. It shows
 * only when it is not dismissed, not already visible, and the stored preference for its
 * ProBannerType is true, defaulting to true. dismissBanner marks the banner dismissed, hides both
 * the host's banner container and its own container, and stores false under the type's key, so
 * later instances of that type stay hidden. The listener is cast to PaletteHost inside
 * dismissBanner, so it must be one.
 */
package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.autocadws.R;

import com.app.core.ui.widgets.PaletteCloseClickListener;
import com.app.core.ui.widgets.StripView;
import com.app.core.ui.palette.PaletteHost;

public class PaletteProBannerStripView extends StripView {
    public PaletteListener listener;
    public ProBannerType bannerType;
    public SharedPreferences preferences;
    public TextView titleView;
    public TextView descriptionView;
    public View container;
    public ImageView iconView;
    public ImageView closeButton;

    public PaletteProBannerStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.palette_pro_banner_strip, this);

        container = findViewById(R.id.palette_pro_banner_container);
        closeButton = (ImageView) findViewById(R.id.palette_pro_banner_close);
        iconView = (ImageView) findViewById(R.id.palette_pro_banner_icon);
        titleView = (TextView) findViewById(R.id.palette_pro_banner_title);
        descriptionView = (TextView) findViewById(R.id.palette_pro_banner_description);

        closeButton.setOnClickListener(new PaletteCloseClickListener(this));

        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);

        hide();
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void hide() {
        super.hide();
        // GONE after the parent hide lets the visibility check in shouldShow pass on the next
        // show.
        setVisibility(GONE);
    }

    @Override
    public boolean shouldShow() {
        boolean shouldShow = !isDismissed && getVisibility() != VISIBLE;
        if (!shouldShow) return false;

        // No defaults are seeded here, so a false written by dismissBanner persists across
        // sessions until the preference is cleared.
        return preferences.getBoolean(preferenceKey(bannerType), true);
    }

    @Override
    public void show() {
        if (shouldShow()) super.show();
    }

    // Extras

    public void dismissBanner() {
        this.isActive = false;
        this.isDismissed = true;
        ((PaletteHost)this.listener).bannerContainer.setVisibility(GONE);
        container.setVisibility(GONE);
        // apply writes asynchronously; the flags set above already keep this instance hidden in
        // the meantime.
        preferences.edit().putBoolean(preferenceKey(bannerType), false).apply();
    }

    /**
     * Static, so keys can be built without an instance; Layers gives
     * PALETTE_PRO_BANNER_VIEW_SHOW.Layers.
     */
    public static String preferenceKey(ProBannerType type) {
        return new StringBuilder("PALETTE_PRO_BANNER_VIEW_SHOW.")
                .append(type.name())
                .toString();
    }

    // Property Setters

    public void setBannerType(ProBannerType bannerType) {
        this.bannerType = bannerType;
    }

    public void setDescription(int descriptionRes) {
        descriptionView.setText(descriptionRes);
    }

    public void setIcon(int iconRes) {
        iconView.setImageResource(iconRes);
    }

    public void setListener(PaletteListener listener) {
        this.listener = listener;
    }

    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    public enum ProBannerType {
        Layers
    }

    /**
     * Has no methods of its own; dismissBanner needs the implementation to be a PaletteHost.
     */
    public interface PaletteListener {}

}
