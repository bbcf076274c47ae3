/*
 * Handles a button click on one of two dialog fragments, chosen by id: the access-denied dialog
 * may send the host activity back, and the text-edit dialog may report an edit conflict and then
 * always relaunches a load in its view model's scope.
 */
package app.filebrowser;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import coroutines.ContinuationFactory;
import androidx.fragment.app.FragmentActivity;
import app.commandline.CommandLineViewModel;
import app.commandline.LoadStateCoroutine;
import kotlin.jvm.internal.Intrinsics;
import app.dialogs.MTextEditDialogFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final boolean enabled;
    public final DialogFragment fragment;
    public final int id;

    public DialogClickListener(boolean enabled, DialogFragment fragment, int id) {
        this.id = id;
        this.enabled = enabled;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Id 0 expects the fragment to be an AccessDeniedDialog, and every other id casts it to
        // MTextEditDialogFragment, so a mismatched id and fragment throws ClassCastException.
        switch (this.id) {
            case 0:
                AccessDeniedDialog accessDeniedDialog = (AccessDeniedDialog) this.fragment;
                Intrinsics.checkNotNullParameter(accessDeniedDialog, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                if (this.enabled) {
                    FragmentActivity activity = accessDeniedDialog.getActivity();
                    // A detached fragment has no activity, so the click then does nothing.
                    if (activity != null) {
                        activity.onBackPressed();
                        break;
                    }
                }
                break;
            default:
                MTextEditDialogFragment mTextEditDialogFragment = (MTextEditDialogFragment) this.fragment;
                if (this.enabled) {
                    mTextEditDialogFragment.getViewModel().reportEditConflict(false);
                }
                // The load is launched whether or not enabled is set; only the conflict report
                // depends on that flag.
                CommandLineViewModel viewModel = mTextEditDialogFragment.getViewModel();
                ContinuationFactory.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0, new LoadStateCoroutine(viewModel, null, 1), 3);
                break;
        }
    }
}
