/*
 * Fills one pro-tutorial slide with a localized primary title and body text and a two-frame
 * new-drawing animation, through SlideFragmentPro overrides.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;

public class CreateNewDrawingPro extends SlideFragmentPro {

    @Override
    protected String getSlidePrimaryTitle() {
        return AndroidPlatformServices.localize("TTR_NewDrawingTitle");
     }

    @Override
    protected String getSlideText() {
        return AndroidPlatformServices.localize("TTR_NewDrawingSubtitle");
     }

    @Override
    protected String getSlideTitle() {
        return "";
    }

    @Override
    public ArrayList<Integer> getFragmentAnimation() {
        // Two frames, f0 then f1. These are the same frames that CreateYourOwnShort uses.
        ArrayList<Integer> frames = new ArrayList<>();
        frames.add(R.drawable.android_walkthrough_pro_createnew_f0);
        frames.add(R.drawable.android_walkthrough_pro_createnew_f1);
        return frames;
    }
}
