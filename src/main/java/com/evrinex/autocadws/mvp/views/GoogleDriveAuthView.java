package com.evrinex.autocadws.mvp.views;

import android.content.Context;

/**
 * The Google Drive sign-in page as its presenter sees it: the page hands back the authorization
 * code, a cancel or a load error.
 */
public interface GoogleDriveAuthView {
    void onAuthCodeReceived(String code);

    void onAuthCancelled();

    Context getContext();

    void onLoadError();

    void onNetworkChecked(boolean connected);
}
