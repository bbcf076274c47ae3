/*
 * Asks whether to save drawing changes before the action named by a SaveTrigger in the arguments.
 * The trigger picks the title and message. For SHARE and PLOT_TO_PDF it also hides the don't-save
 * button and relabels the save button. Each of the three buttons gets an ActionClickListener that
 * carries the trigger and that button's case. The buttons live in a custom view handed to
 * DialogBuilder, and a ButtonClearListener on the decor view's tree drops their listeners on
 * detach. Some messages include the drawing name, read from a lazily resolved DrawingViewModel.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import com.evrinex.autocadws.R;

import pairs.EventParam;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.checks.Reflection;
import app.cloud2.SaveTrigger;
import app.dalrelix.SwitchLambda;
import app.drawing.DrawingViewModel;
import app.fileactions.LambdaCase;
import kotlin.jvm.functions.Function0;

import app.alert.DialogParams;
import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.LazyKt;

import app.alert.DialogBuilder;

public final class SaveChangesDialog extends DialogFragment {

    public static final SaveChangesDialogCompanion Companion = new SaveChangesDialogCompanion();
    public final ViewModelLazy viewModel;

    public SaveChangesDialog() {
        LambdaCase lambda = new LambdaCase(22, this);

        LazyThreadSafetyMode safetyModeNone = LazyThreadSafetyMode.NONE;
        Lazy lazy = LazyKt.lazy(safetyModeNone, new LambdaCase(21, lambda));

        Function0 ownerLambda0 = new ViewModelOwnerLambda(0, lazy);
        Function0 ownerLambda1 = new ViewModelOwnerLambda(1, lazy);

        SwitchLambda factoryLambda = new SwitchLambda(this, 21, lazy);

        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DrawingViewModel.class), ownerLambda0, ownerLambda1, factoryLambda);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.save_changes_dialog, null);
        Button saveButton = (Button) view.findViewById(R.id.saveButton);
        Button dontSaveButton = (Button) view.findViewById(R.id.dontSaveButton);
        Button cancelButton = (Button) view.findViewById(R.id.cancelButton);
        // If SAVE_TRIGGER_KEY is missing, the method throws before any text or dialog is built.
        SaveTrigger parcelable = (SaveTrigger) requireArguments().getParcelable("SAVE_TRIGGER_KEY");
        if (parcelable == null) {
            throw new IllegalStateException("Invalid save trigger type");
        }
        EventParam strPair = null;
        // The branches follow the trigger's ordinal. Ordinal 0 gives a message with the drawing
        // name and no title. Ordinal 1 gives the open-file title and a message with the name.
        // Ordinals 3 and 4 give the share title with the share or plot message. Any other ordinal,
        // 2 included, throws.
        switch (parcelable.ordinal()) {
            case 1:
                Object[] objArr = new Object[1];
                DrawingViewModel viewModel = (DrawingViewModel) this.viewModel.getValue();
                objArr[0] = viewModel.drawingNameLive.e();

                strPair = new EventParam(getString(R.string.save_changes_open_file_dialog_title), getString(R.string.save_changes_open_file_dialog_message, objArr));
                break;
            case 3:
                strPair = new EventParam(getString(R.string.share_save_title), getString(R.string.share_save_message));
                break;
            case 4:
                strPair = new EventParam(getString(R.string.share_save_title), getString(R.string.plot_save_message));
                break;
            case 0:
                Object[] objArr2 = new Object[1];
                DrawingViewModel viewModel2 = (DrawingViewModel) this.viewModel.getValue();
                objArr2[0] = viewModel2.drawingNameLive.e();

                // This case has a null title, so the dialog below shows only the message, because
                // the title is applied after create() only when it is non-null.
                strPair = new EventParam(null, getString(R.string.save_changes_close_dialog_message, objArr2));
                break;
            default:
                throw new IllegalStateException("Invalid save trigger type");
        }
        String title = (String) strPair.title;
        String message = (String) strPair.message;
        // 8 is View.GONE. For these two triggers the user can only save and continue, or cancel.
        if (parcelable == SaveTrigger.SHARE || parcelable == SaveTrigger.PLOT_TO_PDF) {
            dontSaveButton.setVisibility(8);
            saveButton.setText(getResources().getString(R.string.save_changes_dialog_save_continue));
        }
        // Cases 0, 1 and 2 go with the save, don't save and cancel buttons, and each listener also
        // gets the trigger.
        saveButton.setOnClickListener(new ActionClickListener(this, parcelable, 0));
        dontSaveButton.setOnClickListener(new ActionClickListener(this, parcelable, 1));
        cancelButton.setOnClickListener(new ActionClickListener(this, parcelable, 2));
        DialogBuilder builder = new DialogBuilder(requireContext());
        ((DialogParams) builder.params).view = view;
        ((DialogParams) builder.params).message = message;
        // The title and window size are applied to the created AlertDialog rather than to the
        // builder; -2 below is WRAP_CONTENT for the height.
        AlertDialog dialog = builder.create();
        if (title != null) {
            dialog.setTitle(title);
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout((int) getResources().getDimension(R.dimen.save_changes_dialog_width), -2);
        }
        Window window2 = dialog.getWindow();
        ViewTreeObserver viewTreeObserver = null;
        View decorView = window2 != null ? window2.getDecorView() : null;
        if (decorView != null) {
            viewTreeObserver = decorView.getViewTreeObserver();
        }
        // The detach listener is registered only when both the window and its decor view exist.
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnWindowAttachListener(new ButtonClearListener(saveButton, dontSaveButton, cancelButton));
        }
        return dialog;
    }
}
