/*
 * Makes a ViewPager as tall as its tallest child, because a plain ViewPager does not size itself
 * to its pages. measureMaxChildHeight measures every child at the given width with no height limit
 * and returns the largest height. onMeasure either fixes the pager to that height at once, or,
 * after setShouldAnimate(true), animates its layout height toward it over one second. The
 * animating flag keeps the re-measures that each animation frame triggers from starting new
 * animations.
 */
package com.evrinex.autocadws.components.Subscription;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class WrapContentHeightViewPager extends ViewPager {

    /**
     * Set as soon as an animation is started and cleared when it ends; while it is true, onMeasure
     * skips the target check.
     */
    private Boolean animating = false;
    private Boolean shouldAnimate = false;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns 0 when the pager has no children, so the pager's height collapses to 0.
     */
    private int measureMaxChildHeight(int widthMeasureSpec) {

        int maxChildHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED height lets each child report its natural height, not a height cut
            // down by the pager's own limits.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > maxChildHeight) {
                maxChildHeight = h;
            }
        }

        return maxChildHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if ( shouldAnimate ) {

            if (!animating) {

                final int maxChildHeight = measureMaxChildHeight(widthMeasureSpec);
                final int newHeightSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);

                // The height is animated only when the target exact spec differs from the incoming
                // one.
                if (heightMeasureSpec != newHeightSpec) {

                    // A negative value in layout params is a size constant rather than pixels, so
                    // the current on-screen height is used instead.
                    final int currentHeight = getLayoutParams().height >= 0 ? getLayoutParams().height : getHeight();
                    final int heightDelta = maxChildHeight - currentHeight;

                    Animation animation = new Animation() {
                        @Override
                        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
                            // Snaps to the exact target at the end, since truncating to int could
                            // otherwise leave it short; from 300 to 500, halfway gives 300 + 100 =
                            // 400.
                            if (interpolatedTime >= 1) {
                                getLayoutParams().height = maxChildHeight;
                            } else {
                                int stepHeight = (int) (heightDelta * interpolatedTime);
                                getLayoutParams().height = currentHeight + stepHeight;
                            }

                            // Each step requests a layout so the new height takes effect, and that
                            // in turn calls onMeasure again while animating is true.
                            requestLayout();
                        }

                        @Override
                        public boolean willChangeBounds() {
                            return true;
                        }
                    };

                    animation.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {

                            animating = true;
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                            animating = false;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {}
                    });

                    animation.setDuration(1000);
                    startAnimation(animation);
                    // Set right away, not just in onAnimationStart, so the measure pass that
                    // follows this call cannot start a second animation.
                    animating = true;
                } else {
                    heightMeasureSpec = newHeightSpec;
                }
            }
        } else {

            // Without animation, the pager is held at the tallest child's height through both the
            // measure spec and the layout params.
            final int maxChildHeight = measureMaxChildHeight(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);
            getLayoutParams().height = maxChildHeight;
            requestLayout();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setShouldAnimate(Boolean aShouldAnimate) {
        shouldAnimate = aShouldAnimate;
    }
}
