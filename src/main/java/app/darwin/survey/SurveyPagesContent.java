/*
 * Draws the survey's page area inside the padding that the parent layout supplies, as a layout
 * node holding a pager with one page per entry in pages. The pager width depends on the window
 * size class, and its position lives in the pager state that the bar contents also receive. Each
 * page is drawn by TrialOnBoardingContent with the pages list, the answer callback and the current
 * page index.
 */
package app.darwin.survey;

import kotlin.jvm.functions.Function1;
import app.settings.flags.TrialOnBoardingContent;
import app.sizing.SizeClass;
import app.window.ExpandedSize;
import app.window.MediumSize;
import app.window.WindowSize;

import app.dispatch.h0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.CompositionLocalMap;

public final class SurveyPagesContent extends Lambda implements Function3 {
    public final WindowSize $state;
    public final List $pages;
    public final of.n_2 $pagerState;
    public final Function1 $onAnswer;
    public final int $page;

    public SurveyPagesContent(WindowSize windowSize, List pages, of.n_2 pagerState, Function1 onAnswer, int page) {
        super(3);
        this.$state = windowSize;
        this.$pages = pages;
        this.$pagerState = pagerState;
        this.$onAnswer = onAnswer;
        this.$page = page;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float widthFraction;
        h0_2 paddingValues = (h0_2) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int dirty = ((Number) obj3).intValue();
        // Only the padding values' change bits are checked; if they are unknown, the composer
        // compares the padding. Unchanged padding with skipping allowed reuses the previous
        // content.
        if ((dirty & 14) == 0) {
            dirty |= composer.changed(paddingValues) ? 4 : 2;
        }
        if ((dirty & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            z0.m_2 modifier = androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.c, paddingValues);
            z0.b_2 alignment = z0.a_2.k0;
            b0.d_2 arrangement = b0.i_2.a;
            b0.t_2 measurePolicy = b0.r_2.a(alignment, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            z0.m_2 materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // The node is created on first insertion and reused afterwards; the endNode below
            // closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            n0.d_2.O(measurePolicy, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            n0.d_2.O(localMap, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // Writes the key hash only on insertion or when it differs from the remembered value.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                qo.i_2.t(keyHash, composer, keyHash, setKeyHash);
            }
            n0.d_2.O(materialized, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            SizeClass sizeClass = this.$state.type;
            // Pages are wider than the bottom buttons: 0.9 of the width on expanded windows, 0.7
            // on medium windows and 0.6 otherwise.
            if (sizeClass instanceof ExpandedSize) {
                widthFraction = 0.9F;
            } else {
                widthFraction = sizeClass instanceof MediumSize ? 0.7F : 0.6F;
            }
            List pages = this.$pages;
            // The page count is read from pages at each composition; for example, three pages give
            // a count of 3, and an empty list gives a pager with no pages.
            int size = pages.size();
            z0.m_2 pagerModifier = androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.c_2.b(androidx.compose.ui.Modifier.Companion, widthFraction),
                    10, 20);
            // $page and the answer callback are passed through to each page's content unchanged.
            v0.a_2 pageContent = v0.b_2.b(composer, 681772946, new TrialOnBoardingContent(pages, this.$onAnswer, this.$page, 1));
            pq.l_2.a(size, pagerModifier, this.$pagerState, 0.0F, null, null, null, pageContent, composer, 805306368);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
