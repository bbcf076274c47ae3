/*
 * Fills one free-tutorial slide with localized texts and a seven-frame object-selection animation
 * through SlideFragmentFree overrides. On tablets its primary title is dropped.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;

public class Basics3Fragment extends SlideFragmentFree {
    @Override
    protected String getSlidePrimaryTitle() {
        // is_tablet comes from resources, so the fragment must be attached. A true value gives an
        // empty primary title; false gives the localized basics title.
        return getResources().getBoolean(R.bool.is_tablet) ? "" : AndroidPlatformServices.localize("TTR_NormalBasicsTitle");
    }

    @Override
    protected String getSlideText() {
        return AndroidPlatformServices.localize("TTR_NormalSelectSubtitle");
     }

    @Override
    protected String getSlideTitle() {
        return AndroidPlatformServices.localize("TTR_NormalSelectTitle");
    }

    @Override
    public ArrayList<Integer> getFragmentAnimation() {
        // Seven frames, f0 to f6, are added in playback order. This is the longest animation among
        // the free slides here.
        ArrayList<Integer> frames = new ArrayList<>();
        frames.add(R.drawable.android_walkthrough_selectobjects_f0);
        frames.add(R.drawable.android_walkthrough_selectobjects_f1);
        frames.add(R.drawable.android_walkthrough_selectobjects_f2);
        frames.add(R.drawable.android_walkthrough_selectobjects_f3);
        frames.add(R.drawable.android_walkthrough_selectobjects_f4);
        frames.add(R.drawable.android_walkthrough_selectobjects_f5);
        frames.add(R.drawable.android_walkthrough_selectobjects_f6);
        return frames;
    }

}
