/*
 * One listener class serves two buttons of the picker dialog, chosen by the action code given at
 * construction. Action 0 launches a UiActionCoroutine for the dialog's view model on that model's
 * scope with the main dispatcher; any other code closes the dialog through
 * dismissWithResult(false, false).
 */
package filepicker;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.box.UiActionCoroutine;
import coroutines.ContinuationFactory;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final FilePickerDialogFragment fragment;

    public ClickHandler(FilePickerDialogFragment filePickerDialogFragment, int i) {
        this.action = i;
        this.fragment = filePickerDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        FilePickerDialogFragment fragment = this.fragment;
        // Any value other than 0 falls to the dismiss branch, so a new action needs its own case
        // added before default.
        switch (i) {
            case 0:
                FilePickerFactory companion = FilePickerDialogFragment.Companion;
                FilePickerViewModel viewModel = fragment.getViewModel();
                ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutineDispatcher.main, 0, new UiActionCoroutine(viewModel, null, 11), 2);
                return;
            default:
                FilePickerFactory companion2 = FilePickerDialogFragment.Companion;
                fragment.dismissWithResult(false, false);
                return;
        }
    }
}
