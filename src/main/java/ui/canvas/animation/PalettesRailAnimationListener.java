/*
 * Listens to the show or hide animation of a PalettesRail, with variant picking the phase it acts
 * on: 0 tidies up when the animation ends and any other value prepares views when it starts. show
 * tells which way the animation runs. Each rail view is null-checked before its visibility is set.
 */
package ui.canvas.animation;

import android.animation.Animator;
import android.view.View;

import com.evrinex.autocadws.ui.canvas.palettes.PalettesRail;

public final class PalettesRailAnimationListener implements Animator.AnimatorListener {
    public final int variant;
    public final PalettesRail rail;
    public final boolean show;

    /**
     * Parameter order differs from field order: show comes first and variant last
     */
    public PalettesRailAnimationListener(boolean show, PalettesRail rail, int variant) {
        this.variant = variant;
        this.show = show;
        this.rail = rail;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
        // Cancel is ignored for every variant; Android still calls onAnimationEnd after a cancel,
        // so variant 0 still unlocks the rail
        int variant = this.variant;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        int variant = this.variant;
        PalettesRail rail = this.rail;
        switch (variant) {
            case 0:
                // Hiding finished: remove the palettes from the layout
                if (!this.show) {
                    View view = rail.palettesContainer;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    View view2 = rail.divider;
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                    rail.onPalettesHidden();
                }
                // Runs whether showing or hiding, so every variant 0 animation ends with the rail
                // unlocked
                rail.setLocked(false);
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
        int variant = this.variant;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        switch (this.variant) {
            case 0:
                return;
            default:
                // Showing starts: make the palettes visible before they animate in
                if (this.show) {
                    PalettesRail rail = this.rail;
                    View view = rail.palettesContainer;
                    if (view != null) {
                        view.setVisibility(0);
                    }
                    View view2 = rail.divider;
                    if (view2 != null) {
                        view2.setVisibility(0);
                    }
                    // The badge is set to 8 while the palettes are being shown, and this listener
                    // never sets it back
                    View view3 = rail.toggleBadge;
                    if (view3 != null) {
                        view3.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
