package com.evrinex.autocadws.view.animations;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * The older views' fades: a view fades in from transparent once shown, or fades out and is then
 * hidden (GONE); and the sign-in forms' hints, which unfold to their full height (expand) or fold
 * away and are then hidden (collapse). The listener, when given, hears the animation's start and end.
 */
public final class AnimationUtils {
    private AnimationUtils() {
    }

    public static void fadeIn(View view, long durationMillis, Animation.AnimationListener listener) {
        view.setVisibility(View.VISIBLE);
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(durationMillis);
        fade.setAnimationListener(listener);
        view.startAnimation(fade);
    }

    public static void fadeOut(final View view, long durationMillis, final Animation.AnimationListener listener) {
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(durationMillis);
        fade.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }
            }
        });
        view.startAnimation(fade);
    }

    public static void expand(final View view, long durationMillis, Animation.AnimationListener listener) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int target = view.getMeasuredHeight();
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation unfold = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (target * interpolatedTime);
                view.requestLayout();
            }
        };
        unfold.setDuration(durationMillis);
        unfold.setAnimationListener(listener);
        view.startAnimation(unfold);
    }

    public static void collapse(final View view, long durationMillis, final Animation.AnimationListener listener) {
        final int start = view.getMeasuredHeight();
        Animation fold = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    view.getLayoutParams().height = start - (int) (start * interpolatedTime);
                }
                view.requestLayout();
            }
        };
        fold.setDuration(durationMillis);
        fold.setAnimationListener(listener);
        view.startAnimation(fold);
    }
}
