/*
 * Draws the survey top bar for one SurveyItem, showing the item's title string and its
 * next-enabled state. It passes two handlers, one built from onBack and one from onSkip, each with
 * the shared scope and pager state. The bar's modifier adds 16 units of padding.
 */
package app.darwin.survey;

import kotlin.jvm.functions.Function1;
import app.compose.ComposeUtils;
import app.topbar.SurveyTopBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SurveyFooterContent extends Lambda implements Function2 {
    public final SurveyItem $item;
    public final Function1 $onBack;
    public final gp.e_2 $scope;
    public final of.n_2 $pagerState;
    public final Function1 $onSkip;

    public SurveyFooterContent(SurveyItem surveyItem, Function1 onBack, gp.e_2 scope, of.n_2 pagerState, Function1 onSkip) {
        super(2);
        this.$item = surveyItem;
        this.$onBack = onBack;
        this.$scope = scope;
        this.$pagerState = pagerState;
        this.$onSkip = onSkip;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Skips when the change flags show nothing new and the composer allows skipping; the
        // item's title and state are read only when it recomposes.
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float padding = 16;
            z0.m_2 modifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.ui.Modifier.Companion, padding, 0.0F, 2);
            SurveyTopBar.topBar(modifier, ComposeUtils.stringResource(this.$item.getTitleRes(), composer), 0, this.$item.isNextEnabled(), new c0.m_2(this.$onBack, this.$scope, this.$pagerState, 9), new c0.m_2(this.$onSkip, this.$scope, this.$pagerState, 10), composer, 390, 0);
        }
        return Unit.INSTANCE;
    }
}
