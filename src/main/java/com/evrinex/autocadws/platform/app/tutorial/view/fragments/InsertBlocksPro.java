/*
 * Fills one pro-tutorial slide with a localized primary title and body text and a three-frame
 * blocks animation, through SlideFragmentPro overrides.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;

public class InsertBlocksPro extends SlideFragmentPro {

    @Override
    protected String getSlidePrimaryTitle() {
        return AndroidPlatformServices.localize("TTR_InsertBlocks");
    }

    @Override
    protected String getSlideText() {
        return AndroidPlatformServices.localize("TTR_InsertViewBlocks");
     }

    @Override
    protected String getSlideTitle() {
        // No secondary title for this slide, so an empty string is returned.
        return "";
    }

    @Override
    public ArrayList<Integer> getFragmentAnimation() {
        // Frames f0 to f2 are in playback order, with index 0 shown first.
        ArrayList<Integer> frames = new ArrayList<>();
        frames.add(R.drawable.android_walkthrough_pro_blocks_f0);
        frames.add(R.drawable.android_walkthrough_pro_blocks_f1);
        frames.add(R.drawable.android_walkthrough_pro_blocks_f2);
        return frames;
    }
}
