/*
 * Shows a license error that the user cannot cancel, with one or two buttons. The layout is
 * inflated from error_license_dialog_fragment and bound through ErrorLicenseBinder. The arguments
 * set by LicenseErrorDialogFactory give a source code and a tflex flag. The source decides the
 * button texts, whether the secondary button and message appear, and which
 * LicenseErrorClickListener kind each button gets. On phones the activity is held in portrait
 * while the fragment is attached. The DrawingViewModel that the handlers use is created lazily.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import com.evrinex.autocadws.R;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.checks.PropertyReference;
import app.checks.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.drawing.DrawingViewModel;
import app.fileactions.LambdaCase;
import kotlin.jvm.functions.Function0;
import app.cloud.ui.ViewModelStoreProvider;
import app.dalrelix.SwitchLambda;
import app.lifecycle.EvaluationStore;
import app.ui.binding.ErrorLicenseDialogFragmentBinding;
import app.utils.PropertyRef;

import app.device.DeviceUtils;
import app.viewbinding.FragmentViewBindingKt;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyKt;

public final class LicenseErrorDialog extends DialogFragment {

    /**
     * Holds the property reference that is passed to binding.getValue, so the delegate knows which
     * property it serves.
     */
    public static final PropertyRef[] delegatedProperties = {new PropertyReference(LicenseErrorDialog.class, "binding", "getBinding()Lcom/evrinex/autocadws/databinding/ErrorLicenseDialogFragmentBinding;")};

    public static final LicenseErrorDialogFactory Companion = new LicenseErrorDialogFactory();

    public static final String tag = LicenseErrorDialog.class.getSimpleName();
    public final EvaluationStore binding;
    public final ViewModelLazy viewModel;

    public LicenseErrorDialog() {
        // Passing the layout ID to the super constructor makes the fragment inflate it as its
        // view, and onViewCreated then binds that view.
        super(R.layout.error_license_dialog_fragment);
        this.binding = FragmentViewBindingKt.viewBinding(this, ErrorLicenseBinder.instance);

        LambdaCase lambda = new LambdaCase(13, this);

        LazyThreadSafetyMode safetyModeNone = LazyThreadSafetyMode.NONE;
        Lazy lazy = LazyKt.lazy(safetyModeNone, new LambdaCase(14, lambda));

        Function0 ownerLambda0 = new ViewModelStoreProvider(lazy, 22);
        Function0 ownerLambda1 = new ViewModelStoreProvider(lazy, 23);

        SwitchLambda factoryLambda = new SwitchLambda(this, 17, lazy);

        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DrawingViewModel.class), ownerLambda0, ownerLambda1, factoryLambda);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Context requiredContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext(...)");
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; only phones are locked.
        if (DeviceUtils.isPhone(requiredContext)) {
            requireActivity().setRequestedOrientation(1);
        }
    }

    @Override
    public final void onDetach() {
        // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which undoes the portrait lock set in onAttach,
        // again only on phones.
        super.onDetach();
        Context requiredContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext(...)");
        if (DeviceUtils.isPhone(requiredContext)) {
            requireActivity().setRequestedOrientation(-1);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        LicenseErrorType licenseErrorSource = LicenseErrorType.FILE_MANAGER;
        // When there are no arguments, the source defaults to 0 and the tflex flag to false.
        int source = arguments != null ? arguments.getInt("BUNDLE_LICENSE_ERROR_SOURCE") : 0;
        Bundle arguments2 = getArguments();
        boolean isTflex = arguments2 != null ? arguments2.getBoolean("BUNDLE_LICENSE_ERROR_IS_TFLEX") : false;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The width comes from a dimension resource, and -2 is WRAP_CONTENT for the
                // height.
                window.setLayout((int) getResources().getDimension(R.dimen.dialog_license_error_width), -2);
            }
        }
        // The back button and taps outside do not close the dialog, so it closes only through a
        // button handler's dismiss.
        setCancelable(false);
        ErrorLicenseDialogFragmentBinding searchFileBinding = (ErrorLicenseDialogFragmentBinding) this.binding.getValue(this, delegatedProperties[0]);
        View view2 = searchFileBinding.btnSecondary;
        TextView textView = searchFileBinding.btnPrimary;
        // 8 is View.GONE and 0 is View.VISIBLE. For example, source 2 shows the secondary button
        // and message, while sources 0 and 1 hide them.
        int visibility = 8;
        if (source == 2) {
            visibility = 0;
        }
        view2.setVisibility(visibility);
        searchFileBinding.tvMessageSecondary.setVisibility(visibility);

        // Sources 0 and 1 label the primary button as close. Source 2 relabels both buttons as
        // save and don't save. Any other source keeps the texts from the layout.
        if (source == 0 || source == 1) {
            textView.setText(getString(R.string.close));
        } else if (source == 2) {
            textView.setText(getString(R.string.license_error_dialog_button_save));
            searchFileBinding.btnSecondary.setText(getString(R.string.license_error_dialog_button_no_save));
        }
        // When isTflex is true, the extra sentence is prefixed with a space and becomes the format
        // argument. When it is false, nothing is appended, so the argument adds no text.
        StringBuilder sb = new StringBuilder();
        if (isTflex) {
            sb.append(" ");
            sb.append(getString(R.string.license_error_dialog_message_primary_tflex_only));
        }
        TextView textView2 = searchFileBinding.tvMessagePrimary;
        Object[] objArr = {sb.toString()};
        textView2.setText(getString(R.string.license_error_dialog_message_primary, objArr));

        ErrorLicenseDialogFragmentBinding bindingSaveChanges = (ErrorLicenseDialogFragmentBinding) this.binding.getValue(this, delegatedProperties[0]);
        // Handlers follow the source: 1 gets kind 0 (exit), 2 gets kinds 1 and 2 (save, discard),
        // and 0 gets kind 3 (dismiss). Any other source attaches no listeners.
        if (source == 1) {
            bindingSaveChanges.btnPrimary.setOnClickListener(new LicenseErrorClickListener(this, 0));
        } else if (source == 2) {
            bindingSaveChanges.btnPrimary.setOnClickListener(new LicenseErrorClickListener(this, 1));
            bindingSaveChanges.btnSecondary.setOnClickListener(new LicenseErrorClickListener(this, 2));
        } else if (source == 0) {
            bindingSaveChanges.btnPrimary.setOnClickListener(new LicenseErrorClickListener(this, 3));
        }
    }
}
