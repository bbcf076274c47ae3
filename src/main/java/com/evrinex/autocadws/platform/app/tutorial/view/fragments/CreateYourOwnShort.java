/*
 * Fills one short-tutorial slide with a localized primary title and body text and a two-frame
 * animation, through SlideFragmentShort overrides.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;

public class CreateYourOwnShort extends SlideFragmentShort{
    @Override
    protected String getSlidePrimaryTitle() {
        return AndroidPlatformServices.localize("create_your_own_title_short");
    }

    @Override
    protected String getSlideText() {
        return AndroidPlatformServices.localize("create_your_own_text_short");
    }

    @Override
    protected String getSlideTitle() {
        return "";
    }

    @Override
    public ArrayList<Integer> getFragmentAnimation() {
        // These are the same two frames, in the same order, that CreateNewDrawingPro returns.
        ArrayList<Integer> frames = new ArrayList<>();
        frames.add(R.drawable.android_walkthrough_pro_createnew_f0);
        frames.add(R.drawable.android_walkthrough_pro_createnew_f1);
        return frames;
    }
}
