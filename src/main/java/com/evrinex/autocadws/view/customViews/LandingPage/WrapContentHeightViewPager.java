/*
 * Makes a ViewPager take the height of its tallest page. On each measure pass it measures every
 * attached child at the given width with unbounded height and keeps the maximum. Without
 * animation, the pager's layout height is set to that maximum at once. After
 * setShouldAnimate(true), a height change is played instead as a one-second animation from the
 * current height to the new maximum. While it runs, the animating flag keeps further animations
 * from starting.
 */
package com.evrinex.autocadws.view.customViews.LandingPage;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Custom ViewPager that wraps it's content height
 */

public class WrapContentHeightViewPager extends ViewPager {

    /**
     * True while a height animation runs. onMeasure checks it so that the requestLayout call made
     * on every frame does not start new animations.
     */
    private Boolean animating = false;
    /**
     * Chooses between the immediate branch and the animated branch of onMeasure; false until
     * setShouldAnimate is called.
     */
    private Boolean shouldAnimate = false;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only attached children count, so the result depends on which pages the pager currently
     * holds. With no children it returns 0.
     */
    private int getMaxChildHeight(int widthMeasureSpec){
        int maxHeight = 0;

        for(int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED height lets each child report its natural height instead of one
            // capped by the pager.
            child.measure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            );
            final int tempHeight= child.getMeasuredHeight();
            if(tempHeight > maxHeight){
                maxHeight = tempHeight;
            }
        }
        return maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(this.shouldAnimate){
            if(!animating){
                final int maxHeight = getMaxChildHeight(widthMeasureSpec);
                final int childHeightSpec = MeasureSpec.makeMeasureSpec(
                        maxHeight,
                        MeasureSpec.EXACTLY
                );
                // If the incoming spec already equals EXACTLY maxHeight, nothing changes size and
                // the spec is kept. Otherwise the height is animated toward maxHeight.
                if(heightMeasureSpec != childHeightSpec) {
                    // A wrap or match constant is not a height, so the current height is used
                    // instead. The non-animated branch writes the measured height here.
                    final int currentHeight = getLayoutParams().height >= 0 ? getLayoutParams().height : getHeight();
                    // Example: growing from 400 px to 600 px gives a delta of 200, so at
                    // interpolatedTime 0.5 the height is 400 + 100 = 500 px.
                    final int heightDelta = maxHeight - currentHeight;
                    Animation heightAnimation = new Animation()
                    {
                        @Override
                        protected void applyTransformation(float interpolatedTime, Transformation t) {
                            // The last frame sets maxHeight exactly, so the int truncation in the
                            // other branch cannot leave the pager a pixel short.
                            if (interpolatedTime >= 1) {
                                getLayoutParams().height = maxHeight;
                            } else {
                                getLayoutParams().height = currentHeight +
                                        (int)(heightDelta * interpolatedTime);
                            }
                            // Each frame changes the layout height, and requestLayout makes it
                            // take effect. The onMeasure passes this triggers skip the branch
                            // while animating is true.
                            requestLayout();
                        }

                        @Override
                        public boolean willChangeBounds() {
                            return true;
                        }
                    };
                       heightAnimation.setAnimationListener(new Animation.AnimationListener() {
                       @Override
                       public void onAnimationStart(Animation animation) {
                           animating = true;
                       }

                       @Override
                       public void onAnimationEnd(Animation animation) {
                           animating = false;
                       }

                       @Override
                       public void onAnimationRepeat(Animation animation) {

                       }
                     });
                    heightAnimation.setDuration(1000);
                    startAnimation(heightAnimation);
                    // Set at once instead of waiting for onAnimationStart, because startAnimation
                    // only schedules the animation and a layout pass can run before it starts.
                    animating = true;
                } else {
                    heightMeasureSpec = childHeightSpec;
                }
            }
        } else {
            final int maxChildHeight = getMaxChildHeight(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    maxChildHeight,
                    MeasureSpec.EXACTLY
            );
            // The height stored in the layout params is what the animated branch later reads as
            // its starting height.
            getLayoutParams().height = maxChildHeight;
            requestLayout();
        }
        // During an animation the incoming spec passes through unchanged, so the size comes from
        // the parent's spec for the animated layout height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setShouldAnimate(Boolean should){
        this.shouldAnimate = should;
    }
}
