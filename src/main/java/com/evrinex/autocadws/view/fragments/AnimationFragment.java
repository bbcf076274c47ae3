/*
 * Fades an image view in from transparent to opaque over 600 ms. When the fade ends, it calls
 * animationListener if one is set and then removes the fragment from its manager. newInstance puts
 * the image resource in the arguments, so a recreated fragment keeps the image but not the
 * listener.
 */
package com.evrinex.autocadws.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * Plays a short animation of an image (its resource in the arguments) over the screen, then tells
 * its listener and takes itself away. The listener is a plain field, set again on each new host.
 */
public class AnimationFragment extends Fragment {

    public static final String ARG_IMAGE = "AnimationFragment.image";

    /** Told when the animation has ended. */
    public interface AnimationListener {
        void onAnimationEnd();
    }

    /**
     * Read only when the fade ends, so setting it any time before then is enough; when it is null,
     * nothing is told.
     */
    public AnimationListener animationListener;

    public static AnimationFragment newInstance(int imageResId) {
        final AnimationFragment fragment = new AnimationFragment();
        final Bundle args = new Bundle();
        args.putInt(ARG_IMAGE, imageResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ImageView image = new ImageView(getActivity());
        // An id of 0, as ExportController passes, leaves the view without an image, so only the
        // empty view fades in.
        if (getArguments() != null && getArguments().getInt(ARG_IMAGE) != 0) {
            image.setImageResource(getArguments().getInt(ARG_IMAGE));
        }
        final AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(600);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                if (animationListener != null) {
                    animationListener.onAnimationEnd();
                }
                // getParentFragmentManager needs the fragment to still be added, so a fragment the
                // host has already removed skips the removal. commitAllowingStateLoss lets the
                // removal go through even after the host has saved its state.
                if (isAdded()) {
                    getParentFragmentManager().beginTransaction().remove(AnimationFragment.this).commitAllowingStateLoss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        image.startAnimation(animation);
        return image;
    }
}
