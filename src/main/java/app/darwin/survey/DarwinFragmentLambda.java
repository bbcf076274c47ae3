/*
 * One Function0 serves the fragment's three callbacks, and which picks the case: 0 handles back
 * press, 1 supplies the fragment as the view model store owner, and any other value supplies
 * viewModelFactory.
 */
package app.darwin.survey;

import app.cad.canvas.ViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DarwinFragmentLambda extends Lambda implements Function0 {
    public final int which;
    public final DarwinFragment fragment;

    public DarwinFragmentLambda(DarwinFragment darwinFragment, int which) {
        super(0);
        this.which = which;
        this.fragment = darwinFragment;
    }

    @Override
    public final Object invoke() {
        int which = this.which;
        DarwinFragment darwinFragment = this.fragment;
        switch (which) {
            case 0:
                // Back press: leave the survey unless the current page is an experience page.
                TrialOnBoardingUiState value = (TrialOnBoardingUiState) ((TrialOnBoardingViewModel) darwinFragment.viewModel.getValue()).uiState.getValue();
                // currentPage indexes into totalPages. When the current page is an ExperienceItem,
                // the press does nothing here.
                if (!(value.totalPages.get(value.currentPage) instanceof ExperienceItem)) {
                    darwinFragment.requireActivity().getSupportFragmentManager().popBackStack();
                }
                return Unit.INSTANCE;
            case 1:
                return darwinFragment;
            default:
                ViewModelFactory viewModelFactory = darwinFragment.viewModelFactory;
                if (viewModelFactory == null) {
                    // Throws Kotlin's lateinit error for an unset factory, which onCreateView
                    // catches. The throw null line is never reached, because the call above always
                    // throws.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                    throw null;
                }
                return viewModelFactory;
        }
    }
}
