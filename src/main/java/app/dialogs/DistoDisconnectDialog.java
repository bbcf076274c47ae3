/*
 * Shows a confirmation dialog for disconnecting a device whose address and name are read from the
 * fragment arguments. The positive button gets a LayerDialogClickListener that holds this fragment
 * and the address, and the negative button gets a FragmentDialogClickListener. A PalettesViewModel
 * is exposed through a ViewModelLazy built in the constructor.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import com.evrinex.autocadws.R;

import app.actions.PalettesViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.checks.Reflection;
import app.cloud.ui.ViewModelStoreProvider;
import app.dalrelix.SwitchLambda;
import app.fileactions.LambdaCase;
import kotlin.jvm.functions.Function0;
import app.layers.LayerDialogClickListener;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.alert.DialogParams;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyKt;
import subscription.FragmentDialogClickListener;
import app.alert.DialogBuilder;

public final class DistoDisconnectDialog extends DialogFragment {

    public static final DistoDisconnectDialogCompanion Companion = new DistoDisconnectDialogCompanion();
    public final ViewModelLazy viewModel;

    /**
     * Builds the inputs that createViewModelLazy needs: a lazily computed owner, suppliers for
     * that owner's store and extras, and a factory supplier. LazyThreadSafetyMode.NONE means no
     * locking, so first access must come from one thread. The view model itself is only created on
     * the first viewModel.getValue().
     */
    public DistoDisconnectDialog() {
        LambdaCase lambda = new LambdaCase(10, this);

        LazyThreadSafetyMode safetyModeNone = LazyThreadSafetyMode.NONE;
        Lazy lazy = LazyKt.lazy(safetyModeNone, new LambdaCase(9, lambda));

        Function0 ownerLambda0 = new ViewModelStoreProvider(lazy, 18);
        Function0 ownerLambda1 = new ViewModelStoreProvider(lazy, 19);

        SwitchLambda factoryLambda = new SwitchLambda(this, 15, lazy);

        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PalettesViewModel.class), ownerLambda0, ownerLambda1, factoryLambda);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // DEVICE_ADDRESS_KEY is required. Without it the method throws IllegalStateException, so a
        // caller must always put the address in the arguments.
        String deviceAddress = requireArguments().getString("DEVICE_ADDRESS_KEY");
        if (deviceAddress == null) {
            throw new IllegalStateException("Invalid disto device");
        }
        // The name is not checked and goes into the format arguments as is, even when it is null.
        String deviceName = requireArguments().getString("DEVICE_NAME_KEY");
        Object[] objArr = {deviceName};
        String message = requireContext().getString(R.string.leica_disconnect_message, objArr);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        DialogBuilder builder = new DialogBuilder(requireContext());
        builder.setTitle(R.string.leica_disconnect);
        ((DialogParams) builder.params).message = message;
        builder.setPositiveButton(R.string.leica_disconnect, new LayerDialogClickListener(this, 9, deviceAddress));
        builder.setNegativeButton(R.string.AD_cancel, new FragmentDialogClickListener(this, 8));
        return builder.create();
    }
}
