/*
 * Free upload slide, option 2, that supplies a subtitle, a numbered option label, a primary title
 * chosen by device type and three upload_web frames.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;

public class UploadFilesOption2Fragment extends SlideFragmentFree {

    @Override
    protected String getSlideText() {
        return AndroidPlatformServices.localize("TTR_UploadWebSubtitle");
    }

    @Override
    protected String getSlideTitle() {
        // Same pattern as option 1, formatted with "2".
        return String.format(AndroidPlatformServices.localize("TTR_Option"), "2");
    }

    @Override
    protected String getSlidePrimaryTitle() {
        // Unlike option 1, tablets also get a title here, TTR_UploadFilesTitle.
        return getResources().getBoolean(R.bool.is_tablet) ? AndroidPlatformServices.localize("TTR_UploadFilesTitle") : AndroidPlatformServices.localize("TTR_iPhoneUploadWebTitle");
    }

    /**
     * Three frames: frame 1 appears 1.5 s after start and frame 2 at 3 s, and the parent is
     * notified at 4.5 s.
     */
    @Override
    public ArrayList<Integer> getFragmentAnimation() {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(R.drawable.android_walkthrough_upload_web_f0);
        list.add(R.drawable.android_walkthrough_upload_web_f1);
        list.add(R.drawable.android_walkthrough_upload_web_f2);
        return list;
    }

}
