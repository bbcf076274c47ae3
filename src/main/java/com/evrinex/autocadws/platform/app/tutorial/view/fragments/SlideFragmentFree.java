/*
 * Free slides inflate fragment_slide and leave titles, text and frames to subclasses.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import com.evrinex.autocadws.R;

public abstract class SlideFragmentFree extends SlideFragmentBase {
    
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_slide;
    }
}
