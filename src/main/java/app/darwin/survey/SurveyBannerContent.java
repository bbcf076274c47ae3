/*
 * Draws SurveyBanner.content with the four stored ints. The flags passed to it come from
 * n0.d_2.S(1) on every call, not from the second invoke argument, and the constructor's changed
 * argument is not stored.
 */
package app.darwin.survey;

import app.banner.SurveyBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SurveyBannerContent extends Lambda implements Function2 {
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;

    public SurveyBannerContent(int first, int second, int third, int fourth, int changed) {
        super(2);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changedFlags = n0.d_2.S(1);
        SurveyBanner.content(this.first, this.second, this.third, this.fourth, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
