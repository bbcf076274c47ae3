/*
 * One AnimatorListenerAdapter whose reaction to cancel, end and start is chosen by kind, with
 * value holding the object that kind acts on. Most kinds, on end, clear an owner's reference to
 * its current animator or animation. Kind 8 forwards cancel, start and end to a(), b() and c() of
 * its c1_2 value. Kind 9 sets r and l on a transition state at start and resets them at end.
 * Cancel and start for kinds without a branch go to the adapter's own methods.
 */
package app.clicks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.ActionBarOverlayLayoutFields;

import app.core2.MultiTypeHolder;
import app.input.CanvasHintOverlay;

import com.google.android.material.behavior.BehaviorFields;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.util.ArrayList;

import u3.c1_2;
import kotlin.jvm.internal.Intrinsics;

public final class MultiAnimatorListener extends AnimatorListenerAdapter {
    /**
     * The cast applied to value depends on this, so a value of the wrong type fails with a
     * ClassCastException when the event fires.
     */
    public final int kind;
    public final Object value;

    /**
     * Shortcut for kind 8; the view argument is not stored.
     */
    public MultiAnimatorListener(c1_2 animationCallbacks, View view) {
        this.kind = 8;
        this.value = animationCallbacks;
    }

    public MultiAnimatorListener(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 3:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.value;
                // A cancelled overlay animation clears the same two fields as a finished one.
                ActionBarOverlayLayoutFields.setCurrentActionBarTopAnimator(actionBarOverlayLayout, null);
                ActionBarOverlayLayoutFields.setAnimatingForFling(actionBarOverlayLayout, false);
                return;
            case 8:
                ((c1_2) this.value).a();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                super.onAnimationEnd(animator);
                CanvasHintOverlay draftingSettingsFragment = (CanvasHintOverlay) this.value;
                ((FrameLayout) draftingSettingsFragment.container).removeView((View) draftingSettingsFragment.errorHint);
                return;
            case 1:
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder) this.value;
                // The reference is cleared only if it still points at this animator, so a newer
                // animator stored in the meantime is kept.
                if (((ValueAnimator) multiTypeHolder.secondary) == animator) {
                    multiTypeHolder.secondary = null;
                    return;
                }
                return;
            case 2:
                mi.i_2 editController = (mi.i_2) this.value;
                editController.p();
                editController.r.start();
                return;
            case 3:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.value;
                ActionBarOverlayLayoutFields.setCurrentActionBarTopAnimator(actionBarOverlayLayout, null);
                ActionBarOverlayLayoutFields.setAnimatingForFling(actionBarOverlayLayout, false);
                return;
            case 4:
                BehaviorFields.setCurrentAnimator((HideBottomViewOnScrollBehavior) this.value, null);
                return;
            case 5:
                ((p5.p_2) this.value).o();
                // The listener detaches after its first end, so a reused animator does not call
                // o() again through it.
                animator.removeListener(this);
                return;
            case 6:
                BehaviorFields.setCurrentAnimation((ExpandableTransformationBehavior) this.value, null);
                return;
            case 7:
                q5.f_2 tintHost = (q5.f_2) this.value;
                // p is copied first, so callbacks that change it do not disturb the loop. On end,
                // each item's tint list is applied; on start, the single colour for its state s0
                // is applied.
                ArrayList arrayList = new ArrayList(tintHost.p);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ColorStateList colorStateList = ((sh.a_2) arrayList.get(i)).b.o0;
                    if (colorStateList != null) {
                        androidx.core.graphics.drawable.DrawableCompat.setTintList(tintHost, colorStateList);
                    }
                }
                return;
            case 8:
                ((c1_2) this.value).c();
                return;
            default:
                // Reached for kind 9 and any other kind not listed: r returns to 0 and l is
                // cleared, undoing what onAnimationStart set.
                zh.i_2 transitionState = (zh.i_2) this.value;
                transitionState.r = 0;
                transitionState.l = null;
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 7:
                q5.f_2 tintHost = (q5.f_2) this.value;
                ArrayList arrayList = new ArrayList(tintHost.p);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    sh.a_2 tintItem = (sh.a_2) arrayList.get(i);
                    ColorStateList colorStateList = tintItem.b.o0;
                    if (colorStateList != null) {
                        sh.c_2 tintState = tintItem.b;
                        // getColorForState falls back to the list's default colour when nothing in
                        // s0 matches.
                        androidx.core.graphics.drawable.DrawableCompat.setTint(tintHost, colorStateList.getColorForState(tintState.s0, colorStateList.getDefaultColor()));
                    }
                }
                return;
            case 8:
                ((c1_2) this.value).b();
                return;
            case 9:
                zh.i_2 transitionState = (zh.i_2) this.value;
                transitionState.s.a(0, false);
                // r is set to 2 and l keeps the running animator until onAnimationEnd resets them.
                transitionState.r = 2;
                transitionState.l = animation;
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }
}
