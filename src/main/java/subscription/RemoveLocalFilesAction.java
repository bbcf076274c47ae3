package subscription;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import app.settings2.LocalFilesDialog;
import app.settings2.SettingsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The local files dialog's remove button: resets the local copies of the files in the settings
 * view model's scope, so the work outlives the dialog.
 */
public final class RemoveLocalFilesAction implements DialogInterface.OnClickListener {
    public final LocalFilesDialog dialog;
    public final int mode;

    public RemoveLocalFilesAction(LocalFilesDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SettingsViewModel viewModel = (SettingsViewModel) this.dialog.viewModel.getValue();
        Function2 reset = (scope, continuation) -> viewModel.fileRepository.resetLocalFiles((Continuation) continuation);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, reset);
    }
}
