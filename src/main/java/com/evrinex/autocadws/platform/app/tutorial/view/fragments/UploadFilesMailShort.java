/*
 * Short upload slide with a localized title and text plus the same two upload_mail frames as
 * UploadFilesOption1Fragment, displayed by SlideFragmentShort.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;

public class UploadFilesMailShort extends SlideFragmentShort {

    @Override
    protected String getSlidePrimaryTitle() {
        return AndroidPlatformServices.localize("upload_mail_title_short");
    }

    @Override
    protected String getSlideText() {
        return AndroidPlatformServices.localize("upload_mail_text_short");
    }

    /**
     * SlideFragmentShort does not read this; it fills its slideTitle view from
     * getSlidePrimaryTitle.
     */
    @Override
    protected String getSlideTitle() {
        return "";
    }

    @Override
    protected ArrayList<Integer> getFragmentAnimation() {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(R.drawable.android_walkthrough_upload_mail_f0);
        list.add(R.drawable.android_walkthrough_upload_mail_f1);
        return list;
    }

}
