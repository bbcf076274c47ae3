/*
 * Supplies the strings and four animation frames for the tutorial slide about working offline,
 * built on SlideFragmentFree like the other free slides.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;

public class WorkOfflineFragment extends SlideFragmentFree {

    @Override
    protected String getSlidePrimaryTitle() {
        return AndroidPlatformServices.localize("TTR_NormalOfflineTitle");
    }

    @Override
    protected String getSlideText() {
        return AndroidPlatformServices.localize("TTR_NormalOfflineSubtitle");
    }

    @Override
    protected String getSlideTitle() {
        // The secondary title is always empty; the localized offline title goes in the primary
        // title instead.
        return "";
    }

    @Override
    public ArrayList<Integer> getFragmentAnimation() {
        // Each call builds a new list of frames f0 to f3 in the order they are to be shown.
        ArrayList<Integer> animation =  new ArrayList<>();
        animation.add(R.drawable.android_walkthrough_offline_f0);
        animation.add(R.drawable.android_walkthrough_offline_f1);
        animation.add(R.drawable.android_walkthrough_offline_f2);
        animation.add(R.drawable.android_walkthrough_offline_f3);

        return animation;
    }
}
