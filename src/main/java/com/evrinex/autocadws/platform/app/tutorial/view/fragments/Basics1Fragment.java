/*
 * Fills one free-tutorial slide through SlideFragmentFree overrides: a localized primary title,
 * heading and body text, and a three-frame gesture animation.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;

public class Basics1Fragment extends SlideFragmentFree {
    @Override
    protected String getSlidePrimaryTitle() {
        // Reads the is_tablet boolean resource on each call, which needs the fragment to be
        // attached. On tablets this returns an empty title; on phones it returns the localized
        // basics title.
        return getResources().getBoolean(R.bool.is_tablet) ? "" : AndroidPlatformServices.localize("TTR_NormalBasicsTitle");
    }

    @Override
    protected String getSlideText() {
        return AndroidPlatformServices.localize("TTR_NormalPanZoomSubtitle");
    }

    @Override
    protected String getSlideTitle() {
        return AndroidPlatformServices.localize("TTR_NormalPanZoomTitle");
    }

    @Override
    public ArrayList<Integer> getFragmentAnimation() {
        // Frames f0 to f2 are in playback order, and index 0 is the first image.
        ArrayList<Integer> frames = new ArrayList<>();
        frames.add(R.drawable.android_walkthrough_gestures_f0);
        frames.add(R.drawable.android_walkthrough_gestures_f1);
        frames.add(R.drawable.android_walkthrough_gestures_f2);
        return frames;
    }
}
