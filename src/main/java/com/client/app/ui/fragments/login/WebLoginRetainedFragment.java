package com.client.app.ui.fragments.login;

import android.app.Fragment;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The web sign-in screen's state that outlives its re-creation (rotation): the page's WebView
 * while it is shown, and whether the device was online.
 */
public class WebLoginRetainedFragment extends Fragment {

    public WebView webView;

    public boolean online;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
}
