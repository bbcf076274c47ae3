/*
 * Holds the onboarding screen's state in a MutableStateFlow and moves it through the pages.
 * loadPages builds the page list, optionally with two survey questions ahead of two onboarding
 * pages, and reselects the kept page. onNext advances, reporting survey answers to analytics when
 * the user leaves the question pages, and flags closeOnBoarding when already on the last page.
 * setCurrentPage derives the button flags from the page type. Each state change runs in a
 * compareAndSet retry loop, so an update made between read and write causes a retry instead of
 * being overwritten.
 */
package app.darwin.survey;

import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsReporter;
import app.di.UserSettingsSync;
import app.analytics.values.SurveySource;
import data.item.ValueItem;

import kotlin.collections.CollectionsKt;
import bo.o_2;

import com.evrinex.autocadws.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TrialOnBoardingViewModel extends ViewModel {
    public final UserSettingsSync trialOnBoardingManager;
    public final MutableStateFlow mutableUiState;
    public final MutableStateFlow uiState;
    /**
     * Chosen option indices per survey question, keyed by the question's string resource; onNext
     * reads the experience and motivation entries and empties the map after reporting.
     */
    public final LinkedHashMap surveyAnswers;

    public TrialOnBoardingViewModel(UserSettingsSync trialOnBoardingManager) {
        Intrinsics.checkNotNullParameter(trialOnBoardingManager, "trialOnBoardingManager");
        this.trialOnBoardingManager = trialOnBoardingManager;
        this.surveyAnswers = new LinkedHashMap();
        // Start state is page 0 with no pages, all flags false and no close request, so
        // currentSubtitleRes throws until loadPages has run.
        MutableStateFlow a = StateFlowKt.MutableStateFlow(new TrialOnBoardingUiState(0, EmptyList.INSTANCE, false, false, false, null));
        this.mutableUiState = a;
        this.uiState = a;
    }

    /** The screen's state as the fragment collects it. */
    public final kotlinx.coroutines.flow.StateFlow<TrialOnBoardingUiState> getUiStateFlow() {
        return this.uiState;
    }

    public final int currentSubtitleRes() {
        MutableStateFlow mutableStateFlow = this.mutableUiState;
        return ((SurveyItem) ((TrialOnBoardingUiState) mutableStateFlow.getValue()).totalPages.get(((TrialOnBoardingUiState) mutableStateFlow.getValue()).currentPage)).getSubtitleRes();
    }

    public final void loadPages(boolean z) {
        ArrayList arrayList = new ArrayList();
        int i = 0;
        UserSettingsSync userSettingsSync = this.trialOnBoardingManager;
        // With z set, the list begins with the experience and motivation questions, giving four
        // pages instead of two.
        if (z) {
            List listOf = CollectionsKt.listOf(new ExperienceItem[]{new ExperienceItem(R.array.darwin_survey_experience_option, R.string.darwin_survey_experience_question, false, false), new ExperienceItem(R.array.darwin_survey_motivation_option, R.string.darwin_survey_motivation_question, true, true)});
            Iterator iterator = listOf.iterator();
            int i1 = 0;
            while (iterator.hasNext()) {
                i1++;
                ExperienceItem experienceItem = (ExperienceItem) iterator.next();
                // Each item gets its 1-based position in currentPage and the group size, 2, in
                // selectedAnswer; the motivation item ends with currentPage 2 and selectedAnswer
                // 2.
                experienceItem.selectedAnswer = listOf.size();
                experienceItem.currentPage = i1;
            }
            arrayList.addAll(listOf);
        }
        // Settings are updated before the state changes, with the tip value following z.
        updateSurveyState(z);
        List listOf2 = CollectionsKt.listOf(new OnboardingItem[]{new OnboardingItem(R.drawable.illustration_welcomedarwin_li, R.array.darwin_onboarding_mobile_web_point, R.string.darwin_onboarding_mobile_web_title, false), new OnboardingItem(R.drawable.on_site_li, R.array.darwin_onboarding_on_site_point, R.string.darwin_onboarding_on_site_title, true)});
        Iterator iterator2 = listOf2.iterator();
        while (iterator2.hasNext()) {
            i++;
            OnboardingItem onboardingItem = (OnboardingItem) iterator2.next();
            onboardingItem.currentPage = i;
            onboardingItem.selectedAnswer = listOf2.size();
        }
        arrayList.addAll(listOf2);
        MutableStateFlow mutableStateFlow;
        Object value;
        do {
            mutableStateFlow = this.mutableUiState;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, TrialOnBoardingUiState.copy((TrialOnBoardingUiState) value, 0, arrayList, false, false, false, 61)));
        // Reselecting the kept page makes canSkip, isLastScreen and nextEnabled match the new
        // list; the kept index must exist in it.
        setCurrentPage(((TrialOnBoardingUiState) mutableStateFlow.getValue()).currentPage);
    }

    // Moves to the next page, reporting collected survey answers once the survey is left; on the last screen asks to close.
    public final void onNext(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        MutableStateFlow mutableStateFlow = this.mutableUiState;
        int i = ((TrialOnBoardingUiState) mutableStateFlow.getValue()).currentPage + 1;
        if (i < 0) {
            i = 0;
        }
        // With pages question, question, onboarding, onboarding and currentPage 1, i is 2, an
        // onboarding page, so it is selected, the tip value is set to false and stored answers are
        // sent and cleared.
        if (i < ((TrialOnBoardingUiState) mutableStateFlow.getValue()).totalPages.size()) {
            setCurrentPage(i);
            updateSurveyState(((TrialOnBoardingUiState) mutableStateFlow.getValue()).totalPages.get(i) instanceof ExperienceItem);
            LinkedHashMap answers = this.surveyAnswers;
            // Reporting waits until the target is not a question page, so answers gathered over
            // several question pages go out together.
            if (!answers.isEmpty() && !(((TrialOnBoardingUiState) mutableStateFlow.getValue()).totalPages.get(i) instanceof ExperienceItem)) {
                AnalyticsReporter analyticsReporter = this.trialOnBoardingManager.analytics;
                List experienceAnswers = (List) answers.get(R.string.darwin_survey_experience_question);
                if (experienceAnswers != null) {
                    ArrayList experienceLevels = new ArrayList(o_2.q0(experienceAnswers, 10));
                    for (Number number : (Iterable<Number>) experienceAnswers) {
                        int intValue = number.intValue();
                        // Indices 0, 1 and 2 map to beginner, intermediate and experienced; any
                        // other value counts as beginner.
                        experienceLevels.add(intValue == 0 ? ValueItem.BEGINNER
                                : intValue == 1 ? ValueItem.INTERMEDIATE
                                : intValue == 2 ? ValueItem.EXPERIENCED
                                : ValueItem.BEGINNER);
                    }
                    analyticsReporter.reportMultiValueClick(SurveySource.EXPERIENCE_LEVEL, experienceLevels);
                }
                List motivationAnswers = (List) answers.get(R.string.darwin_survey_motivation_question);
                if (motivationAnswers != null) {
                    ArrayList motivations = new ArrayList(o_2.q0(motivationAnswers, 10));
                    for (Number number : (Iterable<Number>) motivationAnswers) {
                        int intValue = number.intValue();
                        // Indices 0 to 5 map to the six named motivations, and anything else maps
                        // to OTHERS.
                        motivations.add(intValue == 0 ? ValueItem.VIEW_DRAWINGS
                                : intValue == 1 ? ValueItem.DRAW_AND_EDIT
                                : intValue == 2 ? ValueItem.ADD_MARKUPS
                                : intValue == 3 ? ValueItem.COLLABORATE
                                : intValue == 4 ? ValueItem.ONSITE
                                : intValue == 5 ? ValueItem.LEARN_AUTOCAD
                                : ValueItem.OTHERS);
                    }
                    analyticsReporter.reportMultiValueClick(SurveySource.MOTIVATION, motivations);
                }
                answers.clear();
            }
            // The callback receives the new index only after the state and settings have been
            // updated.
            callback.invoke(i);
            return;
        }
        // Past the end, the close request is set only when the current page is flagged last; mask
        // 31 keeps every other field and sets closeOnBoarding to TRUE.
        if (((TrialOnBoardingUiState) mutableStateFlow.getValue()).isLastScreen) {
            Object value;
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, TrialOnBoardingUiState.copy((TrialOnBoardingUiState) value, 0, null, false, false, false, 31)));
        }
    }

    public final void setCurrentPage(int i) {
        MutableStateFlow mutableStateFlow;
        Object value;
        TrialOnBoardingUiState trialOnBoardingUiState;
        boolean z;
        boolean z1;
        boolean z2;
        do {
            mutableStateFlow = this.mutableUiState;
            value = mutableStateFlow.getValue();
            trialOnBoardingUiState = (TrialOnBoardingUiState) value;
            List list = trialOnBoardingUiState.totalPages;
            // canSkip is true on question pages, isLastScreen on the final index and nextEnabled
            // on onboarding pages, while mask 34 keeps the list and close request; an index
            // outside the list makes get throw.
            z = list.get(i) instanceof ExperienceItem;
            z1 = i == list.size() - 1;
            z2 = list.get(i) instanceof OnboardingItem;
        } while (!mutableStateFlow.compareAndSet(value, TrialOnBoardingUiState.copy(trialOnBoardingUiState, i, null, z, z1, z2, 34)));
    }

    public final void updateSurveyState(boolean z) {
        UserSettingsSync userSettingsSync = this.trialOnBoardingManager;
        // Only the tip value varies with z; the questionnaire value is always false.
        if (z) {
            userSettingsSync.updateSettings(new Pair(new DarwinQuestionnaire(false), new DarwinTip(true)));
        } else {
            userSettingsSync.updateSettings(new Pair(new DarwinQuestionnaire(false), new DarwinTip(false)));
        }
    }
}
