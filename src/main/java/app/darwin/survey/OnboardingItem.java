/*
 * Survey page whose title is always the onboarding title string, with its subtitle, step index,
 * page count and next-button state fixed at construction. Unlike ExperienceItem, it does not stop
 * the fragment's back press from leaving the survey.
 */
package app.darwin.survey;

import com.evrinex.autocadws.R;

public final class OnboardingItem extends SurveyItem {
    public final int pageCount;
    public final int stepIndex;
    public final int subtitleRes;
    public final boolean nextEnabled;
    /**
     * The constructor leaves these mutable fields alone, so they start at zero.
     */
    public int currentPage;
    public int selectedAnswer;
    public int scrollIndex;
    public int scrollOffset;

    public OnboardingItem(int stepIndex, int pageCount, int subtitleRes, boolean nextEnabled) {
        this.stepIndex = stepIndex;
        this.pageCount = pageCount;
        this.subtitleRes = subtitleRes;
        this.nextEnabled = nextEnabled;
    }

    @Override
    public int getSubtitleRes() {
        return this.subtitleRes;
    }

    @Override
    public int getTitleRes() {
        return R.string.darwin_onboarding_title;
    }

    @Override
    public boolean isNextEnabled() {
        return this.nextEnabled;
    }
}
