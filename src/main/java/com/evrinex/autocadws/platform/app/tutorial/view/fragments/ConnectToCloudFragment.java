/*
 * Fills one free-tutorial slide with a localized primary title and body text and a three-frame
 * cloud animation. The getters are declared in a different order than in the sibling slides.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;

public class ConnectToCloudFragment extends SlideFragmentFree {
    @Override
    protected String getSlideText() {
        return AndroidPlatformServices.localize("TTR_UploadEmailSubtitle");
     }

    @Override
    protected String getSlideTitle() {
        return "";
    }

    @Override
    protected String getSlidePrimaryTitle() {
        return AndroidPlatformServices.localize("TTR_NormalCloudTitle");
    }

    @Override
    public ArrayList<Integer> getFragmentAnimation() {
        // These are the same three frames that AccessFilesShort uses, in the same order.
        ArrayList<Integer> frames = new ArrayList<>();
        frames.add(R.drawable.android_walkthrough_connecttocloud_f0);
        frames.add(R.drawable.android_walkthrough_connecttocloud_f1);
        frames.add(R.drawable.android_walkthrough_connecttocloud_f2);
        return frames;
    }
}
