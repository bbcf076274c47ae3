/*
 * A TextSwitcher that shows one digit, with each change sliding the new digit in from the top and
 * the old one out to the bottom. startCountdown first plays a short spin of updates, then keeps
 * stepping the digit through 0 to 9 cyclically until it equals targetCount, so setTargetCount
 * belongs before startCountdown.
 */
package com.evrinex.autocadws.view.customViews;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;

import com.evrinex.autocadws.R;

import com.app.core.ui.widgets.CountdownTextFactory;

public class CountdownView extends TextSwitcher {
    public Context context;
    /**
     * Current digit, kept in 0..9 by advance.
     */
    public int count;
    public int targetCount;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.count = 0;
        setBackgroundResource(R.drawable.trial_countdown_box);

        setInAnimation(context, R.anim.abc_slide_in_top);
        setOutAnimation(context, R.anim.abc_slide_out_bottom);

        getInAnimation().setDuration(400);
        getOutAnimation().setDuration(400);

        setFactory(new CountdownTextFactory(this));
        setTextCount(count);
    }

    /**
     * Wraps past 9: count 9 becomes 10, is reset to 0, and the switcher animates to "0".
     */
    public static void advance(CountdownView countdown) {
        countdown.count++;
        if (countdown.count >= 10) countdown.count = 0;

        countdown.setText(String.valueOf(countdown.count));
    }

    public void startCountdown() {
        // advance runs once per animation frame rather than once per integer value, so the number
        // of steps in these 200 ms depends on the frame rate.
        ValueAnimator counterFirst = ValueAnimator.ofInt(0, 9).setDuration(200);
        counterFirst.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                advance(CountdownView.this);
            }
        });

        ValueAnimator counterLoop = ValueAnimator.ofInt(0, 9).setDuration(200);

        // Repeats until its listener cancels it once count equals targetCount; count never leaves
        // 0..9, so only a target in that range ends the loop.
        counterLoop.setRepeatCount(ValueAnimator.INFINITE);
        counterLoop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (count != targetCount) {
                    advance(CountdownView.this);
                } else {
                    valueAnimator.cancel();
                }
            }
        });

        AnimatorSet counterSet = new AnimatorSet();
        // playSequentially makes the matching check start only after the fixed spin has finished.
        counterSet.playSequentially(counterFirst, counterLoop);
        counterSet.start();

    }

    public void setTargetCount(int count) {
        targetCount = count;
    }

    public void setTextCount(int count){
        setText(String.valueOf(count));
    }
}
