package com.evrinex.autocadws.view.fragments.popups;

import com.evrinex.autocadws.R;

/** Shown when a free user opens a drawing of an external storage: editing it takes the Pro plan. */
public class WebDabGoProFragment extends OverlayFragment {

    public WebDabGoProFragment() {
        setArguments(texts(R.string.goProOverlayTitle, R.string.editExternalFileFreeUser_Part1, R.string.goProOverlayConfirm));
    }
}
