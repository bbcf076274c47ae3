/*
 * Fills one free-tutorial slide with a localized primary title, heading and body text, plus a
 * four-frame magnifier animation, through SlideFragmentFree overrides.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;

public class Basics2Fragment extends SlideFragmentFree {
    @Override
    protected String getSlidePrimaryTitle() {
        // Unlike the other basics slides here, this one does not check is_tablet, so the basics
        // title is returned on tablets as well.
        return AndroidPlatformServices.localize("TTR_NormalBasicsTitle");
    }

    @Override
    protected String getSlideText() {
        return AndroidPlatformServices.localize("TTR_NormalSnapSubtitle");
    }

    @Override
    protected String getSlideTitle() {
        return AndroidPlatformServices.localize("TTR_NormalSnapTitle");

    }

    @Override
    public ArrayList<Integer> getFragmentAnimation() {
        // Frames f0 to f3 play in list order, and a fresh list is returned each time.
        ArrayList<Integer> frames = new ArrayList<>();
        frames.add(R.drawable.android_walkthrough_magnifier_f0);
        frames.add(R.drawable.android_walkthrough_magnifier_f1);
        frames.add(R.drawable.android_walkthrough_magnifier_f2);
        frames.add(R.drawable.android_walkthrough_magnifier_f3);
        return frames;
    }
}
