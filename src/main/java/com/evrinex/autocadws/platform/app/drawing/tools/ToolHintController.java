package com.evrinex.autocadws.platform.app.drawing.tools;

import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.manager.AndroidAppConstants;

/**
 * ToolHintController helps the showing and hiding of the Drawing Hint message
 * on the drawing view. It is made to prevent the hint message showing in a
 * unappealing manner due to fast changes of state of user activities.
 */
public class ToolHintController
{

    private static final int FADE_IN_ANIM_DURATION = 400; // milliseconds
    private static final int FADE_OUT_ANIM_DURATION = 200; // milliseconds

    private View hintView;
    private TextView hintTextView;

    private boolean animationShowStarted;
    private boolean animationShowEnded;
    private boolean animationHideStarted;
    private boolean animationHideEnded;
    private boolean showNewHintOncePreviousGone;

    private String currentHint;

    /**
     * Creates a controller for the given hint view.
     */
    public ToolHintController(View drawingHintView)
    {
        hintView = drawingHintView;
        hintTextView = (TextView) hintView.findViewById(R.id.hintText);
        animationShowStarted = false;
        animationShowEnded = false;
        animationHideStarted = false;
        animationShowEnded = false;
        showNewHintOncePreviousGone = false;
    }

    /**
     * Method to help displaying of new hint messages on the drawing view.
     * Handles any spamming of same hint messages and takes care of the fading
     * effect of hint message in a hassle free manner.
     *
     * @param newHint The hint message that needs to be displayed.
     */
    public void displayHint(String newHint)
    {
        // Null counts as empty, and an empty hint means hide the current one.
        String newH = safeString(newHint);
        currentHint = safeString(currentHint);

        // Repeated text, including a repeated hide, is ignored.
        if (currentHint.equals(newH))
        {
            Log.d(AndroidAppConstants.APP_NAME, "HINT VIEW: Duplicate hint, skipping.");
            return;
        }

        if (currentHint.equals(""))
        {
            // Currently there is no hint displayed on the drawing view.
            // The operation is still free to display a new hint.
            internalDisplayNewHint(newH);
        }
        else
        {
            internalReplaceCurrentHint(newH);
        }

        currentHint = newH;
    }

    private void internalDisplayNewHint(String newHint)
    {
        // The text is set before any animation, so a queued show reveals this text.
        hintTextView.setText(newHint);
        if (newHint.equals(""))
        {
            showNewHintOncePreviousGone = false;
            if (hintView.getVisibility() == View.VISIBLE)
            {
                AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                animation.setAnimationListener(new AlphaAnimationHideListener());
                // If the fade-in never finished, the hint is hidden at once instead of fading from
                // a partial state.
                int duration = (animationShowStarted && animationShowEnded) ? FADE_OUT_ANIM_DURATION : 0;
                animation.setDuration(duration);
                animationHideStarted = true;
                animationHideEnded = false;
                hintView.startAnimation(animation);
            }
        }
        else
        {
            // Means we need to display a new hint.
            if (hintView.getVisibility() == View.GONE)
            {
                animationShowStarted = false;
                animationShowEnded = false;
                doShowHintViewAnimated();
            }
            else
            {
                // The hint view may be animating to disappear.
                // We'll show the new one once it's gone.
                if (animationHideStarted && !animationHideEnded)
                    showNewHintOncePreviousGone = true;
            }
        }
    }

    private void doShowHintViewAnimated()
    {
        // Setup Alpha Animation
        AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
        alphaAnim.setAnimationListener(new AlphaAnimationShowListener());
        alphaAnim.setDuration(FADE_IN_ANIM_DURATION);

        // Show the View.
        hintView.startAnimation(alphaAnim);
        // Made visible after the animation starts, which begins at alpha 0.
        hintView.setVisibility(View.VISIBLE);
    }

    private void internalReplaceCurrentHint(String newHint)
    {
        internalDisplayNewHint(newHint);
    }

    private String safeString(String val)
    {
        if (val == null)
            return "";
        else
            return val;
    }

    /**
     * AlphaAnimationHideListener is the listener for the animation for hiding
     * the drawing hint message.
     */
    private class AlphaAnimationHideListener implements Animation.AnimationListener
    {
        @Override
        public void onAnimationEnd(Animation animation)
        {
            // GONE is what lets the next non-empty hint fade in from scratch.
            hintView.setVisibility(View.GONE);
            animationHideEnded = true;

            // Check if we need to display a new hint.
            if (showNewHintOncePreviousGone)
            {
                doShowHintViewAnimated();
                // The queue flag is cleared so a later hide does not show again.
                showNewHintOncePreviousGone = false;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {

        }

        @Override
        public void onAnimationStart(Animation animation)
        {

        }
    }

    /**
     * AlphaAnimationShowListener is the listener for the animation to show the
     * drawing hint message.
     */
    private class AlphaAnimationShowListener implements Animation.AnimationListener
    {
        @Override
        public void onAnimationEnd(Animation animation)
        {
            animationShowEnded = true;
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {

        }

        @Override
        public void onAnimationStart(Animation animation)
        {
            animationShowStarted = true;
        }
    }
}
