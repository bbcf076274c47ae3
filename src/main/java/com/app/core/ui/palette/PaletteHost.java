package com.app.core.ui.palette;

import android.view.View;

import com.evrinex.autocadws.view.customViews.PaletteProBannerStripView;

/** The palette that holds a pro banner: the banner reaches the palette's banner area through it. */
public class PaletteHost implements PaletteProBannerStripView.PaletteListener {
    public final View bannerContainer;

    public PaletteHost(View bannerContainer) {
        this.bannerContainer = bannerContainer;
    }
}
