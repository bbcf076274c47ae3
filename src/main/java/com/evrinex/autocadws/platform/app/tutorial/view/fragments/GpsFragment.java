/*
 * Fills one free-tutorial slide with a localized primary title and body text, no secondary title,
 * and a four-frame GPS animation, through SlideFragmentFree overrides.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;

public class GpsFragment extends SlideFragmentFree {
    @Override
    protected String getSlidePrimaryTitle() {
        return AndroidPlatformServices.localize("TTR_NormalGPSTitle");
    }

    @Override
    protected String getSlideText() {
        return AndroidPlatformServices.localize("TTR_NormalGPSSubtitle");

    }

    @Override
    protected String getSlideTitle() {
        // Only the primary title and body text are given for this slide, so this is an empty
        // string.
        return "";
    }

    @Override
    public ArrayList<Integer> getFragmentAnimation() {
        // Frames f0 to f3 are in playback order, and a new list is built on each call.
        ArrayList<Integer> frames = new ArrayList<>();
        frames.add(R.drawable.android_walkthrough_gps_f0);
        frames.add(R.drawable.android_walkthrough_gps_f1);
        frames.add(R.drawable.android_walkthrough_gps_f2);
        frames.add(R.drawable.android_walkthrough_gps_f3);
        return frames;
    }
}
