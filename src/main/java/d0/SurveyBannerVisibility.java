package d0;

import app.survey.SurveyBannerViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The last step of the survey banner's visibility chain (kind 4), which app.size.SwitchLambda maps
 * the view model's source through: the banner shows only while it was not rejected, the survey was
 * not answered, the device is online, usage statistics are on (the value mapped) and the device is
 * eligible. A null flag counts as false.
 */
public final class SurveyBannerVisibility extends Lambda implements Function1 {
    public final SurveyBannerViewModel viewModel;
    public final Boolean rejected;
    public final Boolean answered;
    public final Boolean online;
    public final int kind;

    public SurveyBannerVisibility(SurveyBannerViewModel viewModel, Boolean rejected, Boolean answered, Boolean online, int kind) {
        super(1);
        this.viewModel = viewModel;
        this.rejected = rejected;
        this.answered = answered;
        this.online = online;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object usageStatsEnabled) {
        return !Boolean.TRUE.equals(rejected) && !Boolean.TRUE.equals(answered) && Boolean.TRUE.equals(online)
                && Boolean.TRUE.equals(usageStatsEnabled) && viewModel.isBannerEligible();
    }
}
