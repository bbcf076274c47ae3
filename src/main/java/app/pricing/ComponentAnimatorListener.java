/*
 * Routes animator callbacks to one of three kinds of target, chosen by kind when the listener is
 * built. For kind 0 the target is a PricingFeaturesListView whose expanded flag goes true on start
 * and false on end. For kind 1 it is an XrefViewHolder whose animationView fades out two seconds
 * after the animation ends. For any other kind it is an InfoBar that requests a new layout on end.
 * Kinds 0 and 1 reject a null animator in every callback; other kinds accept one.
 */
package app.pricing;

import android.animation.Animator;

import app.xrefs.XrefViewHolder;

import com.evrinex.autocadws.ui.canvas.infobar.InfoBar;
import com.evrinex.autocadws.ui.subscription.PricingFeaturesListView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Animation listener for component view transitions.
 */
public final class ComponentAnimatorListener implements Animator.AnimatorListener {

    /**
     * Selects the branch in every callback and fixes the runtime type that target must have; a
     * mismatch fails with ClassCastException in the first callback that casts it.
     */
    public final int kind;
    public final Object target;

    public ComponentAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                ((PricingFeaturesListView) target).expanded = false;
                break;
            case 1:
                // Chains a second animation here: the fade to alpha 0 starts after a 2000 ms
                // delay, so the view stays visible for two seconds after the first animation
                // finishes.
                Intrinsics.checkNotNullParameter(animator, "animation");
                ((XrefViewHolder) target).animationView.animate()
                        .alpha(0.0f)
                        .setStartDelay(2000)
                        .start();
                break;
            default:
                ((InfoBar) target).requestLayout();
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                ((PricingFeaturesListView) target).expanded = true;
                break;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                break;
        }
    }

    private void ignoreAnimationA(Animator animator) {}
    private void ignoreAnimationB(Animator animator) {}
    private void ignoreAnimationC(Animator animator) {}
}
