/*
 * Wraps the core numeric keyboard used for accurate editing: the caller picks its layout, and show
 * and hide slide it in or out over 200 ms, then tell an optional listener.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Keyboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

import com.lanvavex.core.OpenGLCanvas.Knobs.KeyboardView;

/**
 * The SDK canvas's accurate-editing keyboard: the core's numeric keyboard, whose layout is picked
 * by the caller and which tells a listener when it has slid in or out.
 */
public class ADKeyboardView extends KeyboardView {

    public interface KeyboardAnimationEventListener {
        void onAnimationEnded();
    }

    public ADKeyboardView(Context context) {
        super(context);
    }

    public void setKeyboardType(ADAccurateEditingKeyboardStyle keyboardStyle) {
        setupKeyboard(keyboardStyle);
    }

    public boolean isVisible() {
        return isActive();
    }

    public void show(KeyboardAnimationEventListener listener) {
        // Translation 0 puts the keyboard at its resting place; hide slides it down by mHeight.
        slide(0, View.VISIBLE, listener);
    }

    public void hide(KeyboardAnimationEventListener listener) {
        slide(mHeight, View.GONE, listener);
    }

    private void slide(int translationY, final int visibilityAtEnd, final KeyboardAnimationEventListener listener) {
        // It is made visible before animating, so the slide-out can be seen; visibility is set to
        // the final value only when the animation ends.
        setVisibility(View.VISIBLE);
        animate().setDuration(200).translationY(translationY).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(visibilityAtEnd);
                if (listener != null) {
                    listener.onAnimationEnded();
                }
            }
        }).start();
    }
}
