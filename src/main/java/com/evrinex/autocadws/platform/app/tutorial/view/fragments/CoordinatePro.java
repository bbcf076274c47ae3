/*
 * Fills one pro-tutorial slide through SlideFragmentPro overrides: a localized primary title and
 * body text, no secondary title, and a four-frame coordinates animation.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;

public class CoordinatePro extends SlideFragmentPro {

    @Override
    protected String getSlidePrimaryTitle() {
        return AndroidPlatformServices.localize("TTR_CoordinatesTitle");
     }

    @Override
    protected String getSlideText() {
        return AndroidPlatformServices.localize("TTR_CoordinatesSubtitle");
     }

    @Override
    protected String getSlideTitle() {
        // Only the primary title and body text are given, so this returns an empty string.
        return "";
    }

    @Override
    public ArrayList<Integer> getFragmentAnimation() {
        // Frames f0 to f3 are in playback order, with index 0 as the opening image.
        ArrayList<Integer> frames = new ArrayList<>();
        frames.add(R.drawable.android_walkthrough_pro_coordinates_f0);
        frames.add(R.drawable.android_walkthrough_pro_coordinates_f1);
        frames.add(R.drawable.android_walkthrough_pro_coordinates_f2);
        frames.add(R.drawable.android_walkthrough_pro_coordinates_f3);
        return frames;
    }
}
