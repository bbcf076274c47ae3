/*
 * Shows a non-cancelable error alert whose title and message come from an ErrorType read from the
 * fragment's arguments, with an ErrorSource handed to the OK button's listener. The type is mapped
 * through an ordinal switch table to a title and message pair. Every type except
 * NOT_SUPPORTED_SHARDED_FILE gets a single OK button, while that type gets an extra learn-more
 * message, a Close button and a show listener. A DrawingViewModel is exposed through a lazy field.
 */
package app.filebrowser;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import pairs.EventParam;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import app.signin.DialogShowListener;
import app.layers.LayerDialogClickListener;
import subscription.FragmentDialogClickListener;
import androidx.appcompat.app.AlertDialog;
import app.alert.DialogParams;
import app.actions.SwitchLambda;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Intrinsics;
import app.checks.Reflection;
import filepicker.DependencyProvider;
import kotlin.LazyKt;
import app.alert.DialogBuilder;
import app.drawing.DrawingViewModel;

import com.evrinex.autocadws.R;

public final class ErrorDialogFragment extends DialogFragment {
    public static final AlertDialogFactory Companion = new AlertDialogFactory();

    public final androidx.lifecycle.ViewModelLazy viewModel;

    /**
     * The view model is not created here: createViewModelLazy defers it to the first read of the
     * viewModel field. The owner lazy uses LazyThreadSafetyMode.NONE, so it is not synchronized
     * and must be read from one thread.
     */
    public ErrorDialogFragment() {
        DependencyProvider ownerProducer = new DependencyProvider(15, this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DependencyProvider(16, ownerProducer));
        this.viewModel = (androidx.lifecycle.ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DrawingViewModel.class), new ViewModelLazyLambda(owner, 6), new ViewModelLazyLambda(owner, 7), new SwitchLambda(this, 26, owner));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // requireArguments throws IllegalStateException if no arguments bundle was set, while a
        // missing key only yields null.
        ErrorType errorType = (ErrorType) requireArguments().getParcelable("ALERT_TYPE_KEY");
        ErrorSource errorSource = (ErrorSource) requireArguments().getParcelable("SOURCE_KEY");
        // This blocks back-press and outside-touch dismissal so the user must press a button, and
        // the builder's cancelable flag is also set to false below.
        setCancelable(false);
        EventParam event;
        // A null type maps to -1 and so to the default branch, which shows the same general
        // open-drawing error as case 1.
        switch (errorType == null ? -1 : AlertTypeOrdinalMap.$SwitchMap$app$filebrowser$ErrorType[errorType.ordinal()]) {
            case 1:
                event = new EventParam(getString(R.string.error_open_drawing_title), getString(R.string.error_general));
                break;
            case 2:
                event = new EventParam(getString(R.string.error_open_drawing_title), getString(R.string.error_unsupported_file_type));
                break;
            case 3:
                event = new EventParam(getString(R.string.error_open_drawing_title), getString(R.string.error_offline_drawing));
                break;
            case 4:
                event = new EventParam(getString(R.string.error_share_link_toggle_off_title), getString(R.string.error_share_link_toggle_off_body));
                break;
            case 5:
                event = new EventParam(getString(R.string.error_share_link_expired_title), getString(R.string.error_share_link_expired_body));
                break;
            case 6:
                event = new EventParam(getString(R.string.error_not_supported_sharded_file_title), getString(R.string.error_not_supported_sharded_file_message));
                break;
            // Cases 7 to 9 share the upload-not-supported title and differ only in which filename
            // problem the message names.
            case 7:
                event = new EventParam(getString(R.string.error_not_supported_file_upload), getString(R.string.error_filename_invalid_chars));
                break;
            case 8:
                event = new EventParam(getString(R.string.error_not_supported_file_upload), getString(R.string.error_filename_contains_emojis));
                break;
            case 9:
                event = new EventParam(getString(R.string.error_not_supported_file_upload), getString(R.string.error_filename_too_long));
                break;
            default:
                event = new EventParam(getString(R.string.error_open_drawing_title), getString(R.string.error_general));
                break;
        }
        String str = (String) event.first;
        String str2 = (String) event.second;
        // Only the sharded-file type takes the second path; every other type, including null, gets
        // the single OK button.
        if (errorType != ErrorType.NOT_SUPPORTED_SHARDED_FILE) {
            DialogBuilder dialogBuilder = new DialogBuilder(requireContext());
            DialogParams dialogParams = (DialogParams) dialogBuilder.params;
            dialogParams.title = str;
            dialogParams.message = str2;
            dialogBuilder.setPositiveButton(R.string.ok, new LayerDialogClickListener(errorSource, 5, this));
            dialogParams.cancelable = false;
            return dialogBuilder.create();
        }
        String string = getString(R.string.error_not_supported_sharded_file_learn_more);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        DialogBuilder dialogBuilder2 = new DialogBuilder(requireContext());
        DialogParams dialogParams2 = (DialogParams) dialogBuilder2.params;
        dialogParams2.title = str;
        dialogParams2.message = str2;
        dialogBuilder2.setMessage(string);
        dialogBuilder2.setNegativeButton(R.string.AD_Close, new FragmentDialogClickListener(this, 3));
        AlertDialog build = dialogBuilder2.create();
        // The show listener is attached to the built dialog before the fragment shows it, so it
        // runs once the dialog is on screen.
        build.setOnShowListener(new DialogShowListener(build, this, 1));
        return build;
    }
}
