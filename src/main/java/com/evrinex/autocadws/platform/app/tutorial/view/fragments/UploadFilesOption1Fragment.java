/*
 * Free upload slide, option 1, that supplies a subtitle, a numbered option label as secondary
 * title, a phone-only primary title and two upload_mail frames.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;

public class UploadFilesOption1Fragment extends SlideFragmentFree {

    @Override
    protected String getSlideText() {
        return AndroidPlatformServices.localize("TTR_UploadEmailSubtitle");
    }

    @Override
    protected String getSlideTitle() {
        // The localized TTR_Option pattern is formatted with "1", so it needs one %s placeholder.
        return String.format(AndroidPlatformServices.localize("TTR_Option"), "1");
    }

    @Override
    protected String getSlidePrimaryTitle() {
        // On tablets the primary title is empty, so the base class keeps the layout's own text.
        return getResources().getBoolean(R.bool.is_tablet) ?  "" : AndroidPlatformServices.localize("TTR_iPhoneUploadMailTitle");
    }

    @Override
    public ArrayList<Integer> getFragmentAnimation() {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(R.drawable.android_walkthrough_upload_mail_f0);
        list.add(R.drawable.android_walkthrough_upload_mail_f1);
        return list;
    }

}
