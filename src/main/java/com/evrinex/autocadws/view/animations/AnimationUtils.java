package com.evrinex.autocadws.view.animations;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * The older views' fades: a view fades in from transparent once shown, or fades out and is then
 * hidden (GONE); and the sign-in forms' hints, which unfold to their full height (expand) or fold
 * away and are then hidden (collapse). The listener, when given, hears the animation's start and end.
 * The tool bars slide up or down (to a place, or by a distance from where they are) and dim the
 * items that a running tool leaves aside.
 */
public final class AnimationUtils {
    public enum AnimationDirection {
        TOP, BOTTOM
    }

    private AnimationUtils() {
    }

    /** Slides the view to the given distance above (TOP) or below (BOTTOM) its place. */
    public static void slideTo(View view, long durationMillis, AnimationDirection direction, int distance, Animator.AnimatorListener listener) {
        slideToY(view, durationMillis, direction == AnimationDirection.TOP ? -distance : distance, listener);
    }

    /** After the delay, slides the view (over 200 ms) to the given distance above (TOP) or below (BOTTOM) its place. */
    public static void slide(View view, long delayMillis, AnimationDirection direction, int distance, Animator.AnimatorListener listener) {
        ObjectAnimator slide = ObjectAnimator.ofFloat(view, "translationY", direction == AnimationDirection.TOP ? -distance : distance);
        slide.setStartDelay(delayMillis);
        slide.setDuration(200);
        if (listener != null) {
            slide.addListener(listener);
        }
        slide.start();
    }

    /** Slides the view up (TOP) or down (BOTTOM) by the distance, from where it is now. */
    public static void slideBy(View view, long durationMillis, AnimationDirection direction, int distance) {
        float by = direction == AnimationDirection.TOP ? -distance : distance;
        slideToY(view, durationMillis, view.getTranslationY() + by, null);
    }

    private static void slideToY(View view, long durationMillis, float translationY, Animator.AnimatorListener listener) {
        ObjectAnimator slide = ObjectAnimator.ofFloat(view, "translationY", translationY);
        slide.setDuration(durationMillis);
        if (listener != null) {
            slide.addListener(listener);
        }
        slide.start();
    }

    /** Dims the view to a third of its opacity. */
    public static void dim(View view) {
        view.animate().alpha(0.3f).setDuration(150).start();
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
