/*
 * Supplies the fade part of an enter and exit transition as one-argument callbacks: id 0 picks the
 * alpha animation spec for a transition segment, and any other id maps a VisibilityPhase to its
 * target alpha. Both read fade settings from the enter FlagState and the exit ExitSpecs fixed at
 * construction. When a fade is absent, they fall back to TransitionDefaults.alphaSpec or full
 * opacity.
 */
package app.ui.motion;

import androidx.compose.animation.core.FiniteAnimationSpec;
import anim.StatePair;

import kotlin.jvm.functions.Function1;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Lambda;

public final class EnterExitLambda extends Lambda implements Function1 {

    public final int id;

    public final FlagState enter;

    public final ExitSpecs exit;

    public EnterExitLambda(FlagState enter, ExitSpecs exit, int id) {
        super(1);
        this.id = id;
        this.enter = enter;
        this.exit = exit;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                StatePair segment = (StatePair) obj;
                VisibilityPhase preEnter = VisibilityPhase.PreEnter;
                VisibilityPhase visible = VisibilityPhase.Visible;
                FlagState flagState = this.enter;
                // Only the enter fade's spec applies from PreEnter to Visible; without a fade the
                // default spec is used.
                if (segment.isTransitioning(preEnter, visible)) {
                    FadeSpec enterFade = flagState.data.fade;
                    return enterFade != null ? enterFade.animationSpec : TransitionDefaults.alphaSpec;
                }
                // Segments other than the two transitions use the default spec.
                if (!segment.isTransitioning(visible, VisibilityPhase.PostExit)) {
                    return TransitionDefaults.alphaSpec;
                }
                FadeSpec exitFade = this.exit.data.fade;
                FiniteAnimationSpec exitSpec = exitFade != null ? exitFade.animationSpec : TransitionDefaults.alphaSpec;
                return exitSpec;
            default:
                int ordinal = ((VisibilityPhase) obj).ordinal();
                float alpha = 0.0f;
                // Ordinal 0 starts at alpha 0 only when an enter fade exists, and otherwise at 1,
                // so content without a fade appears fully opaque.
                if (ordinal == 0) {
                    if (this.enter.data.fade == null) {
                        alpha = 1.0f;
                    }
                    return Float.valueOf(alpha);
                }
                if (ordinal == 1) {
                    return Float.valueOf(1.0f);
                }
                // Ordinals past 2 throw; ordinal 2 ends at 0 only when an exit fade exists.
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                if (this.exit.data.fade == null) {
                    alpha = 1.0f;
                }
                return Float.valueOf(alpha);
        }
    }
}
