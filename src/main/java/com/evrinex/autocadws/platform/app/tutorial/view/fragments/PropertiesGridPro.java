/*
 * Builds the pro tutorial slide about properties from a localized title and subtitle, an empty
 * secondary title and three animation frames. SlideFragmentBase inflates the fragment_slide layout
 * set by SlideFragmentPro and runs the timing.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;

public class PropertiesGridPro extends SlideFragmentPro {
    @Override
    protected String getSlidePrimaryTitle() {
        return AndroidPlatformServices.localize("TTR_PropertiesTitle");
    }

    @Override
    protected String getSlideText() {
        return AndroidPlatformServices.localize("TTR_PropertiesSubtitle");
    }

    @Override
    protected String getSlideTitle() {
        return "";
    }

    /**
     * With three frames, frame 1 appears 1.5 s after start and frame 2 at 3 s, and completion is
     * reported at 4.5 s.
     */
    @Override
    public ArrayList<Integer> getFragmentAnimation() {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(R.drawable.android_walkthrough_pro_properties_f0);
        list.add(R.drawable.android_walkthrough_pro_properties_f1);
        list.add(R.drawable.android_walkthrough_pro_properties_f2);
        return list;
    }
}
