package app.main;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.u_2;
import androidx.lifecycle.j1_2;

import app.checks.Reflection;
import app.signin.SignInViewModel;

import com.evrinex.autocadws.R;

import dialogs.DialogBuilder;

/**
 * Dialog offering to complete an app update.
 */
public final class UpgradeDialogFragment extends u_2 {
    public static final Companion Companion = new Companion();
    /**
     * Created lazily on first use. All three suppliers read the activity, so this is the
     * activity's sign-in view model.
     */
    public final j1_2 viewModel = qe.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SignInViewModel.class), new ActivityViewModelProviderLambda(this, 0), new ActivityViewModelProviderLambda(this, 1), new ActivityViewModelProviderLambda(this, 2));

    @Override
    public final Dialog j(Bundle bundle) {
        DialogBuilder dialogBuilder = new DialogBuilder(requireContext());
        dialogBuilder.setTitle(R.string.upgradeDialogTitle);
        dialogBuilder.setMessage(R.string.upgradeDialogMessage);
        dialogBuilder.setPositiveButton(R.string.upgradeDialogPositiveButton, new DialogClickListener(this, 0));
        dialogBuilder.setNegativeButton(R.string.upgradeDialogNegativeButton, new DialogClickListener(this, 1));
        return dialogBuilder.create();
    }
}
