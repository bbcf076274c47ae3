package com.evrinex.autocadws.mvp.presenters;

import com.evrinex.autocadws.mvp.views.GoogleDriveAuthView;

/** Holds the Google Drive sign-in page that the page's web client reports to. */
public class GoogleDrivePresenter {
    public final GoogleDriveAuthView authView;

    public GoogleDrivePresenter(GoogleDriveAuthView authView) {
        this.authView = authView;
    }
}
