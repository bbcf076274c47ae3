/*
 * Holds the settings palette's root, header title, tab strip and pager as public final fields.
 * There is no inflate or bind, so whoever builds it passes in views already found, and getRoot
 * returns the LinearLayout it was given.
 */
package com.evrinex.autocadws.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of settings_palette: the header title, the settings tabs and the pager showing each tab's
 * page.
 */
public final class SettingsPaletteBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView paletteHeaderToolbarTitle;

    @NonNull
    public final TabLayout settings;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the views exactly as given, with no lookup and no check that they come from one
     * layout.
     */
    public SettingsPaletteBinding(@NonNull LinearLayout rootView, @NonNull TextView paletteHeaderToolbarTitle,
            @NonNull TabLayout settings, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.paletteHeaderToolbarTitle = paletteHeaderToolbarTitle;
        this.settings = settings;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
