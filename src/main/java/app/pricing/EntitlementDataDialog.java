package app.pricing;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.alert.DialogParams;
import app.dialog.DialogBuilder;

import com.evrinex.autocadws.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog that shows the entitlement data passed in its arguments.
 */
public final class EntitlementDataDialog extends DialogFragment {
    public static final EntitlementDialogFactory Companion = new EntitlementDialogFactory();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog needs an "ENTITLEMENT_DATA" entry. requireArguments throws if there are no
        // arguments, and the check below throws if the key is missing.
        CharSequence entitlementData = requireArguments().getCharSequence("ENTITLEMENT_DATA");
        Intrinsics.checkNotNull(entitlementData);

        DialogBuilder builder = new DialogBuilder(requireContext());
        ((DialogParams) builder.params).title = "Entitlement Data";
        ((DialogParams) builder.params).message = entitlementData;
        // Close has no listener of its own.
        builder.setPositiveButton(R.string.close, null);
        return builder.create();
    }
}
