/*
 * Handles one tutorial slide. onCreateView inflates the subclass layout, fills the title,
 * secondary title and text from the abstract getters, and draws frame 0 of getFragmentAnimation.
 * startAnimation runs a java.util.Timer that steps through the remaining frames on the UI thread
 * every 1.5 s. After the last frame it calls the parent fragment's finishedAnimation, so the
 * container can start the next slide. currentFrameAnimation is the frame index that the timer
 * advances and setImage reads; clearAnimation and onDestroy stop the timer, and a single tap
 * restarts the sequence.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.tutorial.view.activities.TutorialActivity;
import com.evrinex.autocadws.platform.app.tutorial.view.activities.onFinishedAnimation;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public abstract class SlideFragmentBase extends Fragment implements SlideFragmentContainer.StartStopAnimation {

    /**
     * Period between timer ticks; the first tick fires as soon as the task is scheduled.
     */
    private static final long MILLIS_DELAY = 1500;
    /**
     * Index into getFragmentAnimation; setImage draws the frame at this index, so it must be below
     * the list size whenever setImage runs.
     */
    protected int currentFrameAnimation;
    protected Timer mTimer;
    protected TimerTask mTimerTask;
    /**
     * Taken from the parent fragment in onAttach and called when the frame sequence ends.
     */
    onFinishedAnimation mFinishedAnimationListener;
    public GestureDetector mGgestureScanner;
    /**
     * A tap stops any running timer, redraws frame 0 and starts the sequence again.
     */
    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            clearAnimation();
            startAnimation();
            return true;
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A parent that does not implement onFinishedAnimation causes a ClassCastException here;
        // with no parent fragment the field is null.
        mFinishedAnimationListener = (onFinishedAnimation) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(getFragmentLayout(), container, false);

        TextView slidePrimaryTitle = (TextView) fragmentView.findViewById(R.id.slidePrimaryTitle);
        // An empty string leaves the layout's own text; slidePrimaryTitle and slideText are used
        // without null checks, so every layout inflated here must contain them, while slideTitle
        // may be absent.
        if (!getSlidePrimaryTitle().equals("")) {
            slidePrimaryTitle.setText(getSlidePrimaryTitle());
        }

        TextView slideTitle = (TextView) fragmentView.findViewById(R.id.slideTitle);

        if (slideTitle != null) {
            if (!getSlideTitle().equals("")) {
                slideTitle.setText(getSlideTitle());
            } else {
                // An empty secondary title is hidden: Basics2Fragment keeps its space with
                // INVISIBLE, every other slide collapses it with GONE.
                if (this instanceof Basics2Fragment) {
                    slideTitle.setVisibility(View.INVISIBLE);
                } else {
                    slideTitle.setVisibility(View.GONE);
                }

            }
        }
        TextView slideText = (TextView) fragmentView.findViewById(R.id.slideText);
        if (!getSlideText().equals("")) {
            slideText.setText(getSlideText());
        }

        // Reset so the first picture drawn for a new view is frame 0.
        currentFrameAnimation = 0;

        setImage(fragmentView);

        // Show the PRO label on pro slides
        if (this instanceof SlideFragmentPro) {
            // The result is used directly, so the layout of every SlideFragmentPro subclass needs
            // a proTextView.
            fragmentView.findViewById(R.id.proTextView).setVisibility(View.VISIBLE);
        }

        // Restart the animation when the slide is tapped
        mGgestureScanner = new GestureDetector(getActivity(), simpleOnGestureListener);

        // Returning true keeps the whole touch stream coming to this view, and GestureDetector
        // needs the down event to recognize a tap.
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
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Used by the timer and reset paths after creation; does nothing once the view is gone.
     */
    protected void setImage() {
        if (getView() != null) {
            setImage(getView());
        }
    }

    protected void setImage(View fragmentView) {

        ImageView imageView = (ImageView) fragmentView.findViewById(R.id.slidePic);
        final String imageUri = "drawable://" + String.valueOf(getFragmentAnimation().get(currentFrameAnimation));
        ((TutorialActivity) getActivity()).load(imageUri, imageView);
    }

    public void startAnimation() {

        // Without a view or a picture view, no timer is created.
        if (getView() == null || getView().findViewById(R.id.slidePic) == null) {
            return;
        }

        currentFrameAnimation = 0;

        // A new Timer is made on each call and the old one is not cancelled here; the tap handler
        // calls clearAnimation before restarting.
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Ticks after the fragment detaches are dropped; view work is posted to the main
                // thread because the timer runs on its own thread.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            // Trace with two frames: the tick at 0 s moves the index from 0 to 1
                            // without drawing, since frame 0 is already shown. At 1.5 s frame 1 is
                            // drawn and the index becomes 2. At 3 s the index equals the size, so
                            // the timer stops and the parent is notified.
                            if (currentFrameAnimation < getFragmentAnimation().size()) {
                                if (currentFrameAnimation > 0) {
                                    setImage();
                                }
                                currentFrameAnimation++;
                            } else {
                                mTimerTask.cancel();
                                mTimer.cancel();
                                mFinishedAnimationListener.finishedAnimation();
                            }

                        }
                    });
                }
            }
        };
        // Starts now, with each later tick MILLIS_DELAY after the previous one.
        mTimer.schedule(mTimerTask, new Date(), MILLIS_DELAY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Works on a slide that was never started because both timer fields are null-checked, and
     * redraws frame 0 only if the picture view still exists.
     */
    public void clearAnimation() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }

        currentFrameAnimation = 0;
        if (getView() == null || getView().findViewById(R.id.slidePic) == null) {
            return;
        }
        setImage();
    }

    @Override
    public void onDestroy() {
        // Stops the timer so no tick reaches a destroyed fragment, then releases the picture's
        // drawable.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }

        if (getView() != null && getView().findViewById(R.id.slidePic) != null) {
            ((ImageView) getView().findViewById(R.id.slidePic)).setImageDrawable(null);
        }

        super.onDestroy();
    }

    /**
     * For these three getters an empty string means keep the layout's text, or hide the secondary
     * title.
     */
    protected abstract String getSlidePrimaryTitle();

    protected abstract String getSlideTitle();

    protected abstract String getSlideText();

    /**
     * Must return at least one frame, since frame 0 is read when the view is created.
     */
    protected abstract ArrayList<Integer> getFragmentAnimation();

    /**
     * Layout inflated by onCreateView.
     */
    protected abstract int getFragmentLayout();
}
