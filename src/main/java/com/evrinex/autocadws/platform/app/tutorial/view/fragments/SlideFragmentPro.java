/*
 * Pro slides inflate fragment_slide; SlideFragmentBase shows the PRO label for this type.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import com.evrinex.autocadws.R;

public abstract class SlideFragmentPro extends SlideFragmentBase {

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_slide;
    }
}
