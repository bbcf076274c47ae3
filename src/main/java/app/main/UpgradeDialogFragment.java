/*
 * Shows a dialog offering to finish an app update, backed by the SignInViewModel it shares with
 * its activity. onCreateDialog builds the dialog with a title, a message and two buttons. The
 * positive button's listener records the click and completes the update, and the negative button's
 * listener dismisses the dialog.
 */
package app.main;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import app.checks.Reflection;
import app.signin.SignInViewModel;

import com.evrinex.autocadws.R;

import app.alert.DialogBuilder;

public final class UpgradeDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion();
    /** The companion the Kotlin form of this class has; it holds nothing. */
    public static final class Companion {
    }
    /**
     * The store, creation extras and factory all come from the activity through
     * ActivityViewModelProviderLambda cases 0, 1 and 2. The view model is therefore the activity's
     * instance, created on the first getValue.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SignInViewModel.class), new ActivityViewModelProviderLambda(this, 0), new ActivityViewModelProviderLambda(this, 1), new ActivityViewModelProviderLambda(this, 2));

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        DialogBuilder dialogBuilder = new DialogBuilder(requireContext());
        dialogBuilder.setTitle(R.string.upgradeDialogTitle);
        dialogBuilder.setMessage(R.string.upgradeDialogMessage);
        // DialogClickListener index 0 is the restart path, and index 1 is the dismiss path.
        dialogBuilder.setPositiveButton(R.string.upgradeDialogPositiveButton, new DialogClickListener(this, 0));
        dialogBuilder.setNegativeButton(R.string.upgradeDialogNegativeButton, new DialogClickListener(this, 1));
        return dialogBuilder.create();
    }
}
