/*
 * Shows a two-button dialog about invalid dynamic input. Both buttons are handled by
 * SamsungDialogClickListener, case 0 for the primary button and case 1 for the secondary one.
 * Those handlers read a DrawingViewModel through the lazy viewModel field set up in the
 * constructor, then report an analytics event. Case 0 also posts a settings request.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import com.evrinex.autocadws.R;

import app.checks.Reflection;
import app.cloud.ui.ViewModelStoreProvider;
import app.dalrelix.SwitchLambda;
import app.drawing.DrawingViewModel;
import app.fileactions.LambdaCase;
import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyKt;
import app.alert.DialogBuilder;

public final class DynamicInputInvalidDialog extends DialogFragment {
    public static final DynamicInputInvalidDialogCompanion Companion = new DynamicInputInvalidDialogCompanion();
    public final ViewModelLazy viewModel;

    /**
     * This wiring follows the same pattern as the other dialogs here, but it resolves
     * DrawingViewModel. Nothing is created until a click handler first calls viewModel.getValue().
     */
    public DynamicInputInvalidDialog() {
        LambdaCase lambda = new LambdaCase(12, this);

        LazyThreadSafetyMode safetyModeNone = LazyThreadSafetyMode.NONE;
        Lazy lazy = LazyKt.lazy(safetyModeNone, new LambdaCase(11, lambda));

        Function0 ownerLambda0 = new ViewModelStoreProvider(lazy, 20);
        Function0 ownerLambda1 = new ViewModelStoreProvider(lazy, 21);
        SwitchLambda factoryLambda = new SwitchLambda(this, 16, lazy);

        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DrawingViewModel.class), ownerLambda0, ownerLambda1, factoryLambda);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(requireContext());
        builder.setTitle(R.string.dynamic_input_invalid_dialog_title);
        builder.setMessage(R.string.dynamic_input_invalid_dialog_message);
        builder.setPositiveButton(R.string.dynamic_input_invalid_dialog_primary_button, new SamsungDialogClickListener(this, 0));
        builder.setNegativeButton(R.string.dynamic_input_invalid_dialog_secondary_button, new SamsungDialogClickListener(this, 1));
        return builder.create();
    }
}
