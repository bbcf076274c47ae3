/*
 * Supplies the strings and frame images for one short-tutorial slide by overriding
 * SlideFragmentShort hooks. Each text getter passes a fixed key to
 * AndroidPlatformServices.localize, and the secondary title is left empty.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;

public class AccessFilesShort extends SlideFragmentShort{
    @Override
    protected String getSlidePrimaryTitle() {
        return AndroidPlatformServices.localize("access_files_title_short");
    }

    @Override
    protected String getSlideText() {
        return AndroidPlatformServices.localize("access_files_text_short");
    }

    @Override
    protected String getSlideTitle() {
        return "";
    }

    @Override
    protected ArrayList<Integer> getFragmentAnimation() {
        // Frames are listed in playback order, with f0 at index 0. A new list is built on each
        // call, so a caller can change it without affecting later calls.
        ArrayList<Integer> frames = new ArrayList<>();
        frames.add(R.drawable.android_walkthrough_connecttocloud_f0);
        frames.add(R.drawable.android_walkthrough_connecttocloud_f1);
        frames.add(R.drawable.android_walkthrough_connecttocloud_f2);
        return frames;
    }
}
