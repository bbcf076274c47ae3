/*
 * Fills one free-tutorial slide with a localized primary title and body text, no secondary title,
 * and a four-frame collaboration animation.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;

public class Collaborate2Fragment extends SlideFragmentFree {
    @Override
    protected String getSlidePrimaryTitle() {
        return AndroidPlatformServices.localize("TTR_NormalCollaborateTitle");
    }

    @Override
    protected String getSlideText() {
        return AndroidPlatformServices.localize("TTR_NormalCollaborationSub2");
    }

    @Override
    protected String getSlideTitle() {
        // Only the primary title and body text carry text on this slide, so an empty string is
        // returned here.
        return "";
    }

    @Override
    public ArrayList<Integer> getFragmentAnimation() {
        // Frames f0 to f3 are in playback order, and index 0 is shown first.
        ArrayList<Integer> frames = new ArrayList<>();
        frames.add(R.drawable.android_walkthrough_collaborate_f0);
        frames.add(R.drawable.android_walkthrough_collaborate_f1);
        frames.add(R.drawable.android_walkthrough_collaborate_f2);
        frames.add(R.drawable.android_walkthrough_collaborate_f3);
        return frames;
    }
}
