package com.app.core.ui.widgets;

import android.view.View;

import com.evrinex.autocadws.view.customViews.PaletteProBannerStripView;

/** The palette banner's close button: the banner is dismissed for its type and hidden. */
public final class PaletteCloseClickListener implements View.OnClickListener {
    final PaletteProBannerStripView banner;

    public PaletteCloseClickListener(PaletteProBannerStripView banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        banner.dismissBanner();
        banner.hide();
    }
}
