/*
 * Shows a pro slide with two image panels that animate one after the other: getFragmentAnimation
 * gives four frames for the first panel and getFragmentAnimation2 gives three for the second.
 * onCreateView fills in the second panel's title, text and opening image. startAnimation runs a
 * timer that steps through both lists on the UI thread, and clearAnimation resets both panels.
 * currentFrameAnimation, mTimer, mTimerTask, mFinishedAnimationListener and setImage are
 * inherited, while the second frame counter is declared here.
 */
package com.evrinex.autocadws.platform.app.tutorial.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class DoubleBaseFragment extends SlideFragmentPro {
    /**
     * Index of the next second-panel frame. It only advances after every first-panel frame has
     * been shown, and it is reset to 0 in clearAnimation, not in startAnimation.
     */
    private int currentFrameAnimationSecond;
    /**
     * Time between timer ticks, in milliseconds. Each tick shows one frame, so 4 + 3 frames plus
     * the stop tick end about 7 × 1500 = 10500 ms after the first tick.
     */
    private static final  long MILLIS_DELAY = 1500L;

    @Override
    protected String getSlidePrimaryTitle() {
        return AndroidPlatformServices.localize("TTR_DimensionTitle");

     }

    @Override
    protected String getSlideText() {
        return AndroidPlatformServices.localize("TTR_DimensionSubtitle");

     }

    @Override
    protected String getSlideTitle() {
        return "";
    }

    @Override
    public ArrayList<Integer> getFragmentAnimation() {
        ArrayList<Integer> frames = new ArrayList<>();
        frames.add(R.drawable.android_walkthrough_pro_dimensions_f0);
        frames.add(R.drawable.android_walkthrough_pro_dimensions_f1);
        frames.add(R.drawable.android_walkthrough_pro_dimensions_f2);
        frames.add(R.drawable.android_walkthrough_pro_dimensions_f3);
        return frames;
    }

    @Override
    protected int getFragmentLayout() {
        // This layout must hold the second-panel views, whose ids end in 2, that onCreateView,
        // clearAnimation and setImage2 look up. If one is missing, the calls made on it fail.
        return R.layout.fragment_slide_double;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass builds the view first, and the second panel is filled in on top of it.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        TextView slidePrimaryTitle = (TextView) v.findViewById(R.id.slidePrimaryTitle2);
        // The second title and text are set only when the first panel's matching text is
        // non-empty. The second title comes from string resources, while the second text goes
        // through localize.
        if (!getSlidePrimaryTitle().equals("")){
            slidePrimaryTitle.setText(getString(R.string.TTR_ObjectEditTitle));
        }
        TextView slideText = (TextView) v.findViewById(R.id.slideText2);
        if (!getSlideText().equals("")){
            slideText.setText(AndroidPlatformServices.localize("TTR_ObjectEditSubtitle"));
        }
        ImageView slideImage = (ImageView) v.findViewById(R.id.slidePic2);
        // Puts frame 0 of the second list in place so the second panel is not blank before the
        // animation reaches it.
        slideImage.setImageResource(getFragmentAnimation2().get(0));
        // This check holds because the class extends SlideFragmentPro, so the second pro label is
        // made visible.
        if (this instanceof SlideFragmentPro){
            v.findViewById(R.id.proTextView2).setVisibility(View.VISIBLE);
        }
        return v;
    }

    public ArrayList<Integer> getFragmentAnimation2() {
        ArrayList<Integer> frames = new ArrayList<>();
        frames.add(R.drawable.android_walkthrough_pro_edittools_f0);
        frames.add(R.drawable.android_walkthrough_pro_edittools_f1);
        frames.add(R.drawable.android_walkthrough_pro_edittools_f2);
        return frames;
    }

    @Override
    public void startAnimation() {
        if (getView() != null && getView().findViewById(R.id.slidePic)!=null){
            // Only the first counter restarts here. A replay needs clearAnimation to have reset
            // currentFrameAnimationSecond first.
            currentFrameAnimation = 0;
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's background thread, so the view changes are
                    // posted to the UI thread. A tick is skipped when the fragment has no
                    // activity.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // With 4 and 3 frames: ticks with counter 0 to 3 show first-panel
                                // frames and raise the counter to 4. The counter then stays at 4
                                // while second-counter values 0 to 2 show second-panel frames. The
                                // eighth tick falls to the else branch.
                                if (currentFrameAnimation < getFragmentAnimation().size()) {
                                    setImage();
                                    currentFrameAnimation++;
                                } else if (currentFrameAnimation == getFragmentAnimation().size() && currentFrameAnimationSecond < getFragmentAnimation2().size()) {
                                    setImage2();
                                    currentFrameAnimationSecond++;
                                } else {
                                    // Cancels both the task and the timer so no more ticks are
                                    // scheduled, then tells the listener that the animation has
                                    // finished.
                                    mTimerTask.cancel();
                                    mTimer.cancel();
                                    mFinishedAnimationListener.finishedAnimation();
                                }
                            }
                        });
                    }
                }
            };
            // The start date is now, so the first tick runs at once and later ticks follow every
            // MILLIS_DELAY ms.
            mTimer.schedule(mTimerTask, new Date(), MILLIS_DELAY);
        }
    }

    @Override
    public void clearAnimation() {
        super.clearAnimation();
        // Rewinds the second panel alongside the first: the counter goes back to 0 and frame 0 is
        // restored. The guard skips the image reset when there is no view.
        currentFrameAnimationSecond = 0;
        if (getView() != null && getView().findViewById(R.id.slidePic2)!=null){
            ((ImageView) getView().findViewById(R.id.slidePic2)).setImageResource(getFragmentAnimation2().get(0));
        }
    }

    private void setImage2(){
        // Needs the view to exist. The only caller's branch keeps currentFrameAnimationSecond
        // below the list size, so get does not go out of range.
        ImageView slideImage = (ImageView) getView().findViewById(R.id.slidePic2);
        slideImage.setImageResource(getFragmentAnimation2().get(currentFrameAnimationSecond));
    }
}
