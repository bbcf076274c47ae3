/*
 * Survey page whose title is always the experience title string, with its subtitle, step index,
 * skip flag and next-button state fixed at construction. The back handler in DarwinFragmentLambda
 * checks for this type and keeps the user on such pages.
 */
package app.darwin.survey;

import com.evrinex.autocadws.R;

public final class ExperienceItem extends SurveyItem {
    public final boolean nextEnabled;
    public final boolean showSkip;
    public final int stepIndex;
    public final int subtitleRes;
    /**
     * The constructor does not set the page, answer and scroll fields, so they start at zero.
     */
    public int currentPage;
    public int selectedAnswer;
    public int scrollIndex;
    public int scrollOffset;

    public ExperienceItem(int stepIndex, int subtitleRes, boolean showSkip, boolean nextEnabled) {
        this.stepIndex = stepIndex;
        this.showSkip = showSkip;
        this.subtitleRes = subtitleRes;
        this.nextEnabled = nextEnabled;
    }

    @Override
    public int getSubtitleRes() {
        return this.subtitleRes;
    }

    @Override
    public int getTitleRes() {
        return R.string.darwin_survey_experience_title;
    }

    @Override
    public boolean isNextEnabled() {
        return this.nextEnabled;
    }
}
