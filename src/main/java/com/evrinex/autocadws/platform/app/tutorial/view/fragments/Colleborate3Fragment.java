/*
 * Fills one free-tutorial slide with a localized body text, a primary title that is dropped on
 * tablets, and a three-frame design-feed animation.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;

public class Colleborate3Fragment extends SlideFragmentFree {
    @Override
    protected String getSlidePrimaryTitle() {
        // The is_tablet resource decides the title: empty when it is true, and the localized
        // discuss title when it is false. This call needs the fragment attached.
        return getResources().getBoolean(R.bool.is_tablet) ? "" : AndroidPlatformServices.localize("TTR_iPhoneDiscuss");
    }

    @Override
    protected String getSlideText() {
        return AndroidPlatformServices.localize("TTR_NormalCollaborationSub3");
    }

    @Override
    protected String getSlideTitle() {
        return "";
    }

    @Override
    public ArrayList<Integer> getFragmentAnimation() {
        // Frames f0 to f2 are in playback order, and a fresh list is built per call.
        ArrayList<Integer> frames = new ArrayList<>();
        frames.add(R.drawable.android_walkthrough_designfeed_f0);
        frames.add(R.drawable.android_walkthrough_designfeed_f1);
        frames.add(R.drawable.android_walkthrough_designfeed_f2);
        return frames;
    }
}
