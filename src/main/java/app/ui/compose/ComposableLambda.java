/*
 * Wraps eight different composable calls in one Function2 that takes a Composer and a changed
 * value, with the target chosen by kind. Each branch casts the captured holder and content to the
 * types its target expects and ignores the incoming changed value. It then passes the captured
 * flags through n0.d_2.S as the last argument. TextRunRenderer gives a kind 0 instance to
 * updateScope, so that drawRuns can run again with the same text and ranges.
 */
package app.ui.compose;

import app.ui2.AppBarComponents;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.ProvidedValue;

import oj.BundleBuilder;

import screens.SurveyContent;

import app.darwin.survey.ExperienceItem;

import x.t0_2;

public final class ComposableLambda extends Lambda implements Function2 {
    public final Object $content;
    /**
     * Holds the caller's original changed bits. Every branch except kind 4 ORs in 1 before calling
     * n0.d_2.S.
     */
    public final int $flags;
    /**
     * Holder and content are untyped, and the kind decides their casts. A mismatch only fails with
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object $holder;
    public final int kind;

    public ComposableLambda(Object holder, Object content, int flags, int kind) {
        super(2);
        this.kind = kind;
        this.$holder = holder;
        this.$content = content;
        this.$flags = flags;
    }

    public final Object invoke(Object obj, Object changed) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                // Runs drawRuns again with the captured annotated string and range list.
                TextRunRenderer.drawRuns((androidx.compose.ui.text.AnnotatedString) this.$holder, (List) this.$content, composer, n0.d_2.S(this.$flags | 1));
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                ProvidedValue[] providedValues = (ProvidedValue[]) this.$holder;
                // Arrays.copyOf hands the callee a new array, so it does not share the captured
                // one.
                n0.d_2.b(Arrays.copyOf(providedValues, providedValues.length), (Function2) this.$content, composer2, n0.d_2.S(this.$flags | 1));
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                n0.d_2.a((ProvidedValue) this.$holder, (Function2) this.$content, composer3, n0.d_2.S(this.$flags | 1));
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                AppBarComponents.ActionRow((androidx.compose.ui.Modifier) this.$holder, (Function0) this.$content, composer4, n0.d_2.S(this.$flags | 1));
                return Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                v0.a_2 composableBody = (v0.a_2) this.$holder;
                // Here the 1 is ORed after n0.d_2.S and not into its argument. For example, flags
                // 6 gives S(6) | 1, while the other branches would pass S(7).
                int flags = n0.d_2.S(this.$flags) | 1;
                composableBody.b(this.$content, composer5, flags);
                return Unit.INSTANCE;
            case 5:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                BundleBuilder.box((androidx.compose.ui.Modifier) this.$holder, (v0.a_2) this.$content, composer6, n0.d_2.S(this.$flags | 1));
                return Unit.INSTANCE;
            case 6:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                t0_2 region = (t0_2) this.$holder;
                int flags2 = n0.d_2.S(this.$flags | 1);
                region.a(this.$content, composer7, flags2);
                return Unit.INSTANCE;
            // Every kind above 6 lands here and renders an ExperienceItem with its Function1
            // content.
            default:
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                SurveyContent.render((ExperienceItem) this.$holder, (Function1) this.$content, composer8, n0.d_2.S(this.$flags | 1));
                return Unit.INSTANCE;
        }
    }
}
