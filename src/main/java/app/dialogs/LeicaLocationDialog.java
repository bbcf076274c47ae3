/*
 * Asks the user to allow location use, with a settings button and a cancel button handled by
 * LeicaLocationClickListener kinds 0 and 1. The settings button writes to a PalettesViewModel that
 * is resolved lazily, with ViewModelOwnerLambda cases 4 and 5 supplying the store and the creation
 * extras.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import com.evrinex.autocadws.R;

import app.actions.PalettesViewModel;
import app.checks.Reflection;
import app.fileactions.LambdaCase;
import app.dalrelix.SwitchLambda;
import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyKt;
import app.alert.DialogBuilder;

public final class LeicaLocationDialog extends DialogFragment {
    public static final DialogCompanion Companion = new DialogCompanion();
    public final ViewModelLazy viewModel;

    /**
     * createViewModelLazy takes the store supplier first and the extras supplier second, which is
     * why case 4 comes before case 5. Both wrap the same lazy owner, so store and extras always
     * come from one owner.
     */
    public LeicaLocationDialog() {
        LambdaCase lambda = new LambdaCase(26, this);

        LazyThreadSafetyMode safetyModeNone = LazyThreadSafetyMode.NONE;
        Lazy lazy = LazyKt.lazy(safetyModeNone, new LambdaCase(25, lambda));

        Function0 ownerLambda0 = new ViewModelOwnerLambda(4, lazy);
        Function0 ownerLambda1 = new ViewModelOwnerLambda(5, lazy);

        SwitchLambda factoryLambda = new SwitchLambda(this, 23, lazy);

        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PalettesViewModel.class), ownerLambda0, ownerLambda1, factoryLambda);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogBuilder dialogBuilder = new DialogBuilder(requireContext());
        dialogBuilder.setTitle(R.string.leica_use_location_title);
        dialogBuilder.setMessage(R.string.leica_use_location_message);
        dialogBuilder.setPositiveButton(R.string.leica_use_location_settings, new LeicaLocationClickListener(this, 0));
        dialogBuilder.setNegativeButton(R.string.AD_cancel, new LeicaLocationClickListener(this, 1));
        return dialogBuilder.create();
    }
}
