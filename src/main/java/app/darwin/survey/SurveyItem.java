/*
 * Base for survey pages, giving their title and subtitle resources and whether next is enabled.
 */
package app.darwin.survey;

public abstract class SurveyItem {
    public abstract int getSubtitleRes();

    public abstract int getTitleRes();

    public abstract boolean isNextEnabled();
}
