/*
 * Shows a custom-layout error dialog whose title, description, button label, cancelable flag and
 * result key all come from arguments set by CommonErrorDialogFactory. The layout is inflated in
 * onCreateView and reached through a view-binding delegate that uses
 * CommonErrorDialogBindingFactory. While the fragment is attached on a tablet, the activity is
 * held in portrait, and the lock is released on detach.
 */
package app.cloud.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.R;

import kotlin.jvm.internal.Intrinsics;
import app.checks.PropertyReference;
import app.checks.Reflection;
import app.clicks.ClickDispatcher;
import app.lifecycle.EvaluationStore;
import app.utils.PropertyRef;
import app.ui.binding.FragmentCommonErrorDialogBinding;
import app.device.DeviceUtils;
import app.viewbinding.FragmentViewBindingKt;

public final class CommonErrorDialogFragment extends DialogFragment {
    public static final PropertyRef[] bindingProperties;
    public static final CommonErrorDialogFactory Companion;
    /**
     * Delegate that binds the fragment's view through the binding factory; it relies on the view
     * inflated in onCreateView.
     */
    public final EvaluationStore binding = FragmentViewBindingKt.viewBinding(this, CommonErrorDialogBindingFactory.bindingFactory);

    static {
        // Property reference passed to the delegate's getValue to identify the binding property.
        PropertyReference propertyReference = new PropertyReference(CommonErrorDialogFragment.class, "binding", "getBinding()Lcom/evrinex/autocadws/databinding/FragmentCommonErrorDialogBinding;");
        Reflection.factory.getClass();
        bindingProperties = new PropertyRef[]{propertyReference};
        Companion = new CommonErrorDialogFactory();
    }

    public final FragmentCommonErrorDialogBinding getBinding36() {
        // Reads the binding through the delegate, passing the single stored property reference.
        return (FragmentCommonErrorDialogBinding) this.binding.getValue(this, bindingProperties[0]);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        if (DeviceUtils.isTablet(contextRequireContext)) {
            // Orientation 1 is SCREEN_ORIENTATION_PORTRAIT; on phones the orientation is left
            // unchanged.
            requireActivity().setRequestedOrientation(1);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_common_error_dialog, viewGroup, false);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        if (DeviceUtils.isTablet(contextRequireContext)) {
            // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which undoes the portrait lock set in onAttach
            // and returns orientation to the system.
            requireActivity().setRequestedOrientation(-1);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle requireArguments = requireArguments();
        Intrinsics.checkNotNullExpressionValue(requireArguments, "requireArguments(...)");
        String string = requireArguments.getString("error_title");
        String description = requireArguments.getString("error_description");
        String string2 = requireArguments.getString("error_button_text");
        // A missing "error_cancelable" key reads as false, which makes the dialog non-cancelable.
        setCancelable(requireArguments.getBoolean("error_cancelable"));
        // Missing string arguments read as null, and setText shows null as empty text.
        getBinding36().txtTitle.setText(string);
        getBinding36().txtDescription.setText(description);
        getBinding36().btnDone.setText(string2);
        String string3 = requireArguments.getString("error_result_key");
        // The result key, which is null when the dialog is built by newInstanceWithDefaults, is
        // handed to the click handler together with this fragment.
        getBinding36().btnDone.setOnClickListener(new ClickDispatcher(string3, 29, this));
    }
}
