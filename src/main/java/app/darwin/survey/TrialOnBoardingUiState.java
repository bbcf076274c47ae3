/*
 * Immutable snapshot of the onboarding screen: which page is shown, the ordered page list, three
 * button flags and a nullable close request. Instances are replaced rather than changed, through
 * copy, whose bit mask chooses per field between a new value and the old one. equals and hashCode
 * cover all six fields.
 */
package app.darwin.survey;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TrialOnBoardingUiState {
    public final int currentPage;
    public final boolean canSkip;
    public final boolean isLastScreen;
    /**
     * Null until a close is requested; copy sets it to TRUE whenever its mask lacks bit 32.
     */
    public final Boolean closeOnBoarding;
    public final List totalPages;
    public final boolean nextEnabled;

    public TrialOnBoardingUiState(int currentPage, List totalPages, boolean canSkip, boolean isLastScreen, boolean nextEnabled, Boolean closeOnBoarding) {
        Intrinsics.checkNotNullParameter(totalPages, "totalPages");
        this.currentPage = currentPage;
        this.totalPages = totalPages;
        this.canSkip = canSkip;
        this.isLastScreen = isLastScreen;
        this.nextEnabled = nextEnabled;
        this.closeOnBoarding = closeOnBoarding;
    }

    // Bits of the mask select which values are taken from the given state; closeOnBoarding otherwise becomes TRUE.
    public static TrialOnBoardingUiState copy(TrialOnBoardingUiState trialOnBoardingUiState, int i, ArrayList arrayList, boolean z, boolean z2, boolean z3, int i2) {
        Boolean bool = Boolean.TRUE;
        if ((i2 & 1) != 0) {
            i = trialOnBoardingUiState.currentPage;
        }
        int i3 = i;
        // When bit 2 is clear, a null list reaches checkNotNullParameter and throws, so callers
        // that pass null must set bit 2.
        List totalPages = arrayList;
        if ((i2 & 2) != 0) {
            totalPages = trialOnBoardingUiState.totalPages;
        }
        List totalPages2 = totalPages;
        boolean z4 = z;
        if ((i2 & 4) != 0) {
            z4 = trialOnBoardingUiState.canSkip;
        }
        boolean z5 = z4;
        boolean z6 = z2;
        if ((i2 & 8) != 0) {
            z6 = trialOnBoardingUiState.isLastScreen;
        }
        boolean z7 = z6;
        boolean z8 = z3;
        if ((i2 & 16) != 0) {
            z8 = trialOnBoardingUiState.nextEnabled;
        }
        boolean z9 = z8;
        if ((i2 & 32) != 0) {
            bool = trialOnBoardingUiState.closeOnBoarding;
        }
        Intrinsics.checkNotNullParameter(totalPages2, "totalPages");
        return new TrialOnBoardingUiState(i3, totalPages2, z5, z7, z9, bool);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrialOnBoardingUiState)) {
            return false;
        }
        TrialOnBoardingUiState trialOnBoardingUiState = (TrialOnBoardingUiState) obj;
        if (this.currentPage != trialOnBoardingUiState.currentPage) {
            return false;
        }
        // List equality is element by element, so two states holding equal page lists in different
        // list objects still compare equal.
        if (!Intrinsics.areEqual(this.totalPages, trialOnBoardingUiState.totalPages)) {
            return false;
        }
        if (this.canSkip != trialOnBoardingUiState.canSkip) {
            return false;
        }
        if (this.isLastScreen != trialOnBoardingUiState.isLastScreen) {
            return false;
        }
        if (this.nextEnabled != trialOnBoardingUiState.nextEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.closeOnBoarding, trialOnBoardingUiState.closeOnBoarding)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Fields are combined with the 31 multiplier in declaration order; booleans add 1 or 0,
        // and a null closeOnBoarding adds 0.
        int m1 = (Integer.hashCode(this.currentPage) * 31 + this.totalPages.hashCode()) * 31;
        int i3 = (m1 + (this.canSkip ? 1 : 0)) * 31;
        int i4 = (i3 + (this.isLastScreen ? 1 : 0)) * 31;
        int i5 = (i4 + (this.nextEnabled ? 1 : 0)) * 31;
        Boolean bool = this.closeOnBoarding;
        return i5 + (bool == null ? 0 : bool.hashCode());
    }

    @Override
    public final String toString() {
        return "TrialOnBoardingUiState(currentPage=" + this.currentPage + ", totalPages=" + this.totalPages + ", canSkip=" + this.canSkip + ", isLastScreen=" + this.isLastScreen + ", nextEnabled=" + this.nextEnabled + ", closeOnBoarding=" + this.closeOnBoarding + ")";
    }
}
