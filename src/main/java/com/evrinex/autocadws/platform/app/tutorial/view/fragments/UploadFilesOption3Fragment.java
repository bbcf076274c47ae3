/*
 * Supplies the caption strings and the ordered frame list for the tutorial slide about uploading
 * from the desktop, by overriding the slide hooks of SlideFragmentFree.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;

public class UploadFilesOption3Fragment extends SlideFragmentFree {

    @Override
    protected String getSlideText() {
        return AndroidPlatformServices.localize("TTR_UploadDesktopSubtitle");
    }

    @Override
    protected String getSlideTitle() {
        // The localized "TTR_Option" string is used as a format pattern with "3" as its one
        // argument, so a pattern holding %s reads with 3 in its place.
        return String.format(AndroidPlatformServices.localize("TTR_Option"), "3");
    }

    @Override
    protected String getSlidePrimaryTitle() {
        // Tablets, where R.bool.is_tablet is true, get an empty primary title; phones get the
        // localized one.
        return getResources().getBoolean(R.bool.is_tablet) ? "" :
                AndroidPlatformServices.localize("TTR_iPhoneUploadACAD2014Title");
    }

    @Override
    public ArrayList<Integer> getFragmentAnimation() {
        // Each call builds a new list of the four frames in order f0 to f3, and that order is the
        // playback order handed to the caller.
        ArrayList<Integer> animation =  new ArrayList<>();
        animation.add(R.drawable.android_walkthrough_upload_desktop_f0);
        animation.add(R.drawable.android_walkthrough_upload_desktop_f1);
        animation.add(R.drawable.android_walkthrough_upload_desktop_f2);
        animation.add(R.drawable.android_walkthrough_upload_desktop_f3);

        return animation;
    }
}
