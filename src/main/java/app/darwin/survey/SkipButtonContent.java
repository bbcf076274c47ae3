/*
 * Draws the skip text button inside SurveyContent, at the width fraction SurveyContent chose from
 * the window size. The click handler is a c0.m_2 built from onSkip, the coroutine scope and the
 * pager state. The first and third arguments of invoke are not read.
 */
package app.darwin.survey;

import kotlin.jvm.functions.Function1;
import app.compose.ComposeUtils;
import app.ui.components.Buttons;

import com.evrinex.autocadws.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class SkipButtonContent extends Lambda implements Function3 {
    public final float $widthFraction;
    public final Function1 $onSkip;
    public final gp.e_2 $scope;
    public final of.n_2 $pagerState;

    public SkipButtonContent(float widthFraction, Function1 onSkip, gp.e_2 scope, of.n_2 pagerState) {
        super(3);
        this.$widthFraction = widthFraction;
        this.$onSkip = onSkip;
        this.$scope = scope;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        // For example, on a medium window the button takes 0.4 of the available width.
        Buttons.textButton(androidx.compose.foundation.layout.c_2.b(androidx.compose.ui.Modifier.Companion, this.$widthFraction), ComposeUtils.stringResource(R.string.darwin_survey_skip_button, composer), 0L, false, new c0.m_2(this.$onSkip, this.$scope, this.$pagerState, 12), composer, 0);
        return Unit.INSTANCE;
    }
}
