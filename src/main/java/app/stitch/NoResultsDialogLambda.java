/*
 * Provides a shared one-argument function that, given the number 0, shows the no-results error
 * dialog inside the editor fragment held by FindStitchHandler. Any other number, or a missing
 * fragment, leaves the screen unchanged, and the result is always Unit.
 */
package app.stitch;

import androidx.fragment.app.Fragment;

import com.evrinex.autocadws.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.cloud.ui.CommonErrorDialogFactory;
import app.cloud.ui.CommonErrorDialogFragment;

public final class NoResultsDialogLambda extends Lambda implements Function1
{
    public static final NoResultsDialogLambda INSTANCE;
    
    static {
        INSTANCE = new NoResultsDialogLambda(1);
    }
    
    public NoResultsDialogLambda(final int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(final Object o) {
        // The comparison uses intValue, which truncates, so a fractional input such as 0.7 also
        // counts as zero.
        if (((Number)o).intValue() == 0) {
            final Fragment findController = FindStitchHandler.findController;
            if (findController != null) {
                final CommonErrorDialogFactory companion = CommonErrorDialogFragment.Companion;
                final String string = findController.getString(R.string.find_ui_no_results_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                final String string2 = findController.getString(R.string.find_ui_no_results_message);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                final String string3 = findController.getString(R.string.find_ui_no_results_back);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                // The dialog is shown through the fragment's child fragment manager, so it belongs
                // to that fragment rather than to the activity.
                CommonErrorDialogFactory.newInstanceWithDefaults(companion, string, string2, string3, 16).show(findController.getChildFragmentManager(), "CommonErrorDialogFragment");
            }
        }
        return Unit.INSTANCE;
    }
}
