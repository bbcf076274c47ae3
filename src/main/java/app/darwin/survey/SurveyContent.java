/*
 * Lays out the survey's bottom bar as one layout node holding the primary next or done button, the
 * skip button behind an animated visibility, and a bottom spacer. The button width comes from the
 * window size class. Both buttons get click handlers built from their callbacks, the coroutine
 * scope and the pager state. The parent's change flags, shifted, are passed on to both children so
 * they can skip recomposition on their own.
 */
package app.darwin.survey;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import app.compose.ComposeUtils;
import app.sizing.SizeClass;
import app.ui.components.Buttons;
import app.window.ExpandedSize;
import app.window.MediumSize;
import app.window.WindowSize;

import com.evrinex.autocadws.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.CompositionLocalMap;

import z1.j0_2;
import z1.u0_2;

public final class SurveyContent extends Lambda implements Function2 {
    public final WindowSize $state;
    public final boolean $isLast;
    public final boolean $enabled;
    public final int $changed;
    public final boolean $visible;
    public final Function1 $onNext;
    public final gp.e_2 $scope;
    public final of.n_2 $pagerState;
    public final Function1 $onSkip;

    public SurveyContent(WindowSize windowSize, boolean isLast, boolean enabled, int changed, boolean visible, Function1 onNext, gp.e_2 scope, of.n_2 pagerState, Function1 onSkip) {
        super(2);
        this.$state = windowSize;
        this.$isLast = isLast;
        this.$enabled = enabled;
        this.$changed = changed;
        this.$visible = visible;
        this.$onNext = onNext;
        this.$scope = scope;
        this.$pagerState = pagerState;
        this.$onSkip = onSkip;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float widthFraction;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // When the change flags show nothing new and the composer is skipping, the whole bar is
        // kept as it was last composed.
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            z0.m_2 modifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.b(companion, 1.0F),
                    0.0F, 0.0F, 0.0F, 4, 7);
            z0.b_2 alignment = z0.a_2.k0;
            b0.d_2 arrangement = b0.i_2.a;
            b0.t_2 measurePolicy = b0.r_2.a(alignment, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            z0.m_2 materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // startReusableNode must be paired with the endNode at the end. The node is created on
            // first insertion and reused on recomposition; after that, the measure policy, locals,
            // key hash and modifier are applied to it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            n0.d_2.O(measurePolicy, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            n0.d_2.O(localMap, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so unchanged passes leave it alone.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                qo.i_2.t(keyHash, composer, keyHash, setKeyHash);
            }
            n0.d_2.O(materialized, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            SizeClass sizeClass = this.$state.type;
            // Expanded windows get 0.5 of the width, medium windows 0.4, and any other size class
            // 0.3; the skip button reuses the same fraction.
            if (sizeClass instanceof ExpandedSize) {
                widthFraction = 0.5F;
            } else if (sizeClass instanceof MediumSize) {
                widthFraction = 0.4F;
            } else {
                widthFraction = 0.3F;
            }
            gp.e_2 scope = this.$scope;
            of.n_2 pagerState = this.$pagerState;
            // Parent change flags shifted onto this button's and the skip visibility's parameters.
            int flags = this.$changed >> 6;
            // isLast picks the done label over the next label; enabled is passed straight through
            // to the button.
            Buttons.primaryButton(androidx.compose.foundation.layout.c_2.b(companion, widthFraction), ComposeUtils.stringResource(this.$isLast ? R.string.darwin_survey_done_button : R.string.darwin_survey_next_button, composer), 0L, this.$enabled, 0L, 0L, 0L, 0L, null, null, null, new c0.m_2(this.$onNext, scope, pagerState, 11), composer, flags & 0x1c00, 0, 2036);
            v0.a_2 skipContent = v0.b_2.b(composer, -423212433, new SkipButtonContent(widthFraction, this.$onSkip, scope, pagerState));
            // The skip button is shown only while $visible is true, and its flags take a different
            // slice of the shifted parent flags than the primary button's.
            androidx.compose.animation.a_2.b(this.$visible, null, null, null, null, skipContent, composer, 0x180006 | flags & 0x70);
            Context context = (Context) composer.consume(j0_2.b);
            s2.b_2 density = (s2.b_2) composer.consume(u0_2.f);
            // The spacer size is the dimension resource in pixels divided by density.a(); for
            // example, 48 pixels at density 2 gives 24.
            ComposeUtils.spacer(composer,
                    androidx.compose.foundation.layout.b_2.d(companion,
                    context.getResources().getDimension(R.dimen.mvs2_bottombar_spacer) / density.a()));
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
