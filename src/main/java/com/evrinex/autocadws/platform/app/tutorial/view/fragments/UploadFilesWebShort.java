/*
 * Fills the short slide variant about uploading from the web, giving its localized heading and
 * body text, no title, and three animation frames.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;

public class UploadFilesWebShort extends SlideFragmentShort {


    @Override
    protected String getSlidePrimaryTitle() {
        return AndroidPlatformServices.localize("upload_web_title_short");
    }

    @Override
    protected String getSlideText() {
        return AndroidPlatformServices.localize("upload_web_text_short");
    }

    @Override
    protected String getSlideTitle() {
        // The title is always empty, so the slide shows only the primary title and text.
        return "";
    }

    @Override
    protected ArrayList<Integer> getFragmentAnimation() {
        // Each call builds a new list of the three frames in order f0 to f2; no f3 frame is used
        // here.
        ArrayList<Integer> animation =  new ArrayList<>();
        animation.add(R.drawable.android_walkthrough_upload_web_f0);
        animation.add(R.drawable.android_walkthrough_upload_web_f1);
        animation.add(R.drawable.android_walkthrough_upload_web_f2);

        return animation;
    }
}
