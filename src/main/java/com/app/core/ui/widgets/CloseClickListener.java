package com.app.core.ui.widgets;

import android.view.View;

import com.evrinex.autocadws.view.customViews.BannerStripView;

/**
 * The banner's close button: the banner is dismissed and hidden, its type is stored as not to be
 * shown again, and the banner's listener is told.
 */
public final class CloseClickListener implements View.OnClickListener {
    final BannerStripView banner;

    public CloseClickListener(BannerStripView banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        banner.isDismissed = true;
        banner.hide();
        if (banner.bannerType != null) {
            banner.preferences.edit().putBoolean(banner.preferenceKey(banner.bannerType), false).apply();
        }
        if (banner.listener != null) {
            banner.listener.onClose();
        }
    }
}
