/*
 * Compose content for the trial onboarding screen, packaged as a two-argument function over a
 * Composer and a flags int, with one class serving two roles picked by the constructor used. The
 * constructor taking the theme first sets variant 1, whose invoke calls TrialOnBoardingScreen
 * again with every stored argument. The one taking the page list first sets variant 0, whose
 * invoke builds the screen itself. In that build, the d value of a remembered holder and one list
 * state object are handed to the footer, top content and page-list slots, so all three work on
 * shared objects.
 */
package app.darwin.survey;

import app.callbacks.DatabaseResultPredicate;
import app.onboarding.TrialOnBoardingScreenKt;
import app.window.WindowSize;

import app.dispatch.a1_2;

import com.launchdarkly.sdk.android.h0_2;

import java.util.List;

import k0.a0_2;
import k0.y1_2;
import k0.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TrialOnBoardingLambda extends Lambda implements Function2 {
    // 0 runs the scaffold content, 1 recomposes the whole screen.
    public final int variant;
    public final WindowSize theme;
    public final int pageIndex;
    public final List pages;
    public final boolean canSkip;
    public final boolean isLastScreen;
    public final boolean nextEnabled;
    public final DatabaseResultPredicate onSkip;
    public final DatabaseResultPredicate onNext;
    public final DatabaseResultPredicate onBack;
    public final DatabaseResultPredicate onClose;
    public final DatabaseResultPredicate onDone;
    /**
     * Change flags given by the caller; variant 1 ORs in 1 before passing them on, while variant 0
     * hands the raw value to SurveyContent and SurveyPagesContent.
     */
    public final int changed;

    /**
     * Variant 1 constructor, storing the arguments in the order TrialOnBoardingScreen takes them
     * so invoke can pass them straight back.
     */
    public TrialOnBoardingLambda(WindowSize theme, int pageIndex, List list, boolean canSkip, boolean isLastScreen, boolean nextEnabled, DatabaseResultPredicate onSkip, DatabaseResultPredicate onNext, DatabaseResultPredicate onBack, DatabaseResultPredicate onClose, DatabaseResultPredicate onDone, int changed) {
        super(2);
        this.variant = 1;
        this.theme = theme;
        this.pageIndex = pageIndex;
        this.pages = list;
        this.canSkip = canSkip;
        this.isLastScreen = isLastScreen;
        this.nextEnabled = nextEnabled;
        this.onSkip = onSkip;
        this.onNext = onNext;
        this.onBack = onBack;
        this.onClose = onClose;
        this.onDone = onDone;
        this.changed = changed;
    }

    /**
     * Variant 0 constructor; both constructors take the same twelve types, so only the parameter
     * order tells them apart.
     */
    public TrialOnBoardingLambda(List list, int pageIndex, DatabaseResultPredicate onBack, DatabaseResultPredicate onDone, WindowSize theme, boolean canSkip, boolean isLastScreen, int changed, boolean nextEnabled, DatabaseResultPredicate onSkip, DatabaseResultPredicate onClose, DatabaseResultPredicate onNext) {
        super(2);
        this.variant = 0;
        this.pages = list;
        this.pageIndex = pageIndex;
        this.onBack = onBack;
        this.onDone = onDone;
        this.theme = theme;
        this.canSkip = canSkip;
        this.isLastScreen = isLastScreen;
        this.changed = changed;
        this.nextEnabled = nextEnabled;
        this.onSkip = onSkip;
        this.onClose = onClose;
        this.onNext = onNext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 1:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = n0.d_2.S(this.changed | 1);
                boolean z = this.canSkip;
                boolean z2 = this.isLastScreen;
                boolean z3 = this.nextEnabled;
                TrialOnBoardingScreenKt.TrialOnBoardingScreen(this.theme, this.pageIndex, this.pages, z, z2, z3, this.onSkip, this.onNext, this.onBack, this.onClose, this.onDone, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                // The body is skipped when the flags masked with 11 equal 2 and the composer
                // allows skipping; flags 2 gives 2 and may skip, while flags 3 gives 3 and always
                // rebuilds.
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // A new n0.v_2 is made only when G() returns the Composer.Empty marker; otherwise
                    // the stored object's d is reused.
                    Object rememberedValue = composer2.rememberedValue();
                    if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        gp.e_2 newOpenArgs = n0.d_2.x(composer2);
                        rememberedValue = new n0.v_2(newOpenArgs);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    // The same openArgs object goes to both the footer and the top content, so
                    // both act on one instance.
                    gp.e_2 openArgs = ((n0.v_2) rememberedValue).d;
                    // The replaceable group with a fixed key must stay balanced by the
                    // endReplaceableGroup call that follows the list state creation.
                    composer2.startReplaceableGroup(-1078956622);
                    of.n_2 listState = (of.n_2) h0_2.S(new Object[0], of.n_2.g, new of.o_2(0), composer2, 72, 4);
                    composer2.endReplaceableGroup();
                    // The footer shows only the current page, so pageIndex must be a valid index
                    // into pages, or get throws IndexOutOfBoundsException.
                    SurveyItem surveyItem = (SurveyItem) this.pages.get(this.pageIndex);
                    z0.m_2 layoutModifier = androidx.compose.ui.ComposedModifierKt.composed(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new a1_2(3));
                    long a = ((y_2) composer2.consume(a0_2.a)).a();
                    DatabaseResultPredicate databaseResultPredicate = this.onBack;
                    DatabaseResultPredicate databaseResultPredicate2 = this.onDone;
                    // Each of the three content slots is wrapped with a fixed key. The footer gets
                    // the current item with onBack, onDone and the shared objects, the top content
                    // gets the flags with onSkip and onClose, and the pages content gets the whole
                    // list with onNext.
                    y1_2.a(layoutModifier, null, v0.b_2.b(composer2, -670530592, new SurveyFooterContent(surveyItem, databaseResultPredicate, openArgs, listState, databaseResultPredicate2)), v0.b_2.b(composer2, 1389391905, new SurveyContent(this.theme, this.canSkip, this.isLastScreen, this.changed, this.nextEnabled, this.onSkip, openArgs, listState, this.onClose)), null, null, 0, false, null, 0.0f, 0L, 0L, 0L, a, 0L, v0.b_2.b(composer2, -1798823399, new SurveyPagesContent(this.theme, this.pages, listState, this.onNext, this.changed)), composer2, 3456, 12582912, 98290);
                }
                return Unit.INSTANCE;
        }
    }
}
