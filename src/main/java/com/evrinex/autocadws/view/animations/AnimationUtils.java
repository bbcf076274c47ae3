package com.evrinex.autocadws.view.animations;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * The older views' fades: a view fades in from transparent once shown, or fades out and is then
 * hidden (GONE). The listener, when given, hears the fade's start and end.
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
}
