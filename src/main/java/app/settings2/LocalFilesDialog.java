/*
 * Confirmation dialog for removing local files, tied to the SettingsViewModel. The constructor
 * resolves that view model lazily through producer lambdas around a shared owner. onCreateDialog
 * reads FILES_SIZE_KEY from the arguments, which the caller must set before showing. A nonzero
 * size gets remove and cancel buttons, and remove runs RemoveLocalFilesAction. Zero gets a
 * no-files message with only a close button.
 */
package app.settings2;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.j1_2;

import com.evrinex.autocadws.R;

import app.dalrelix.SwitchLambda;
import app.filebrowser.ViewModelLazyLambda;
import app.producers.ProducerLambda;
import subscription.RemoveLocalFilesAction;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LocalFilesDialog extends DialogFragment {
    public static final LocalFilesDialogCompanion Companion = new LocalFilesDialogCompanion();
    public final j1_2 viewModel;

    public LocalFilesDialog() {
        ProducerLambda ownerProducer = new ProducerLambda(4, this);
        // LazyThreadSafetyMode.NONE skips locking, so the owner must be resolved from one thread;
        // fragment lifecycle calls already run on the main thread.
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProducerLambda(3, ownerProducer));
        this.viewModel = qe.o_2.p(this, qo.x_2.a(SettingsViewModel.class), new ViewModelLazyLambda(lazyOwner, 18), new ViewModelLazyLambda(lazyOwner, 19), new SwitchLambda(this, 1, lazyOwner));
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        ao.j titleAndMessage;
        // requireArguments throws if no bundle was set. A missing key reads as 0 and lands in the
        // no-files branch. Any nonzero value, even a negative one, counts as having files.
        boolean hasFiles = requireArguments().getLong("FILES_SIZE_KEY") != 0;
        if (hasFiles) {
            titleAndMessage = new ao.j(getString(R.string.local_files_dialog_title), getString(R.string.local_files_dialog_message));
        } else {
            titleAndMessage = new ao.j(getString(R.string.local_files_dialog_no_files_title), getString(R.string.local_files_dialog_no_files_message));
        }
        String title = (String) titleAndMessage.d;
        String message = (String) titleAndMessage.e;
        vh.b_2 dialogBuilder = new vh.b_2(requireContext());
        i.d_2 dialogParams = (i.d_2) dialogBuilder.k;
        dialogParams.d = title;
        dialogParams.f = message;
        // The buttons follow the same hasFiles test as the text, so removal is offered only when
        // the title says there are files.
        if (hasFiles) {
            dialogBuilder.r(R.string.local_files_dialog_remove, new RemoveLocalFilesAction(this, 5));
            dialogBuilder.q(R.string.delete_dialog_cancel, null);
        } else {
            dialogBuilder.r(R.string.close, null);
        }
        return dialogBuilder.c();
    }
}
