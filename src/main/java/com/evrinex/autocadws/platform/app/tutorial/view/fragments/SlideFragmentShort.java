/*
 * Builds a compact slide from the fragment_slide_short layout, replacing the base view building:
 * it shows frame 0, a title and text. It keeps the inherited tap handling, so a tap still runs
 * clearAnimation and startAnimation through the base timer code.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.autocadws.R;

public abstract class SlideFragmentShort extends SlideFragmentBase {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is fixed here instead of coming from getFragmentLayout, so that method can
        // return 0.
        View fragmentView = inflater.inflate(R.layout.fragment_slide_short, container, false);

        ImageView slideImage = (ImageView) fragmentView.findViewById(R.id.slidePic);
        // Frame 0 is set straight from the resource id, without going through
        // TutorialActivity.load.
        slideImage.setImageResource(getFragmentAnimation().get(0));

        // The primary title goes into the slideTitle view and getSlideTitle is never read; this
        // view is null-checked, slideText is not.
        TextView slidePrimaryTitle = (TextView) fragmentView.findViewById(R.id.slideTitle);
        if (!getSlidePrimaryTitle().equals("") && slidePrimaryTitle != null) {
            slidePrimaryTitle.setText(getSlidePrimaryTitle());
        }

        TextView slideText = (TextView) fragmentView.findViewById(R.id.slideText);
        if (!getSlideText().equals("")) {
            slideText.setText(getSlideText());
        }

        mGgestureScanner = new GestureDetector(getActivity(), simpleOnGestureListener);

        fragmentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGgestureScanner.onTouchEvent(event);
                return true;
            }
        });

        return fragmentView;
    }

    @Override
    protected int getFragmentLayout() {
        return 0;
    }
}
