/*
 * Builds the dialog from the ENTITLEMENT_DATA char sequence in the fragment arguments. It hands
 * b_2 the fixed heading string, that text, and the close string resource with a null listener,
 * then returns what c() produces.
 */
package app.pricing;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import vh.b_2;

import com.evrinex.autocadws.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog that shows the entitlement data passed in its arguments.
 */
public final class EntitlementDataDialog extends DialogFragment {
    public static final EntitlementDialogFactory Companion = new EntitlementDialogFactory();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        CharSequence entitlementData = requireArguments().getCharSequence("ENTITLEMENT_DATA");
        // requireArguments already throws IllegalStateException when no bundle was set; this check
        // throws NullPointerException when the bundle lacks the ENTITLEMENT_DATA key.
        Intrinsics.checkNotNull(entitlementData);

        b_2 builder = new b_2(requireContext());
        builder.k.d = "Entitlement Data";
        builder.k.f = entitlementData;
        builder.r(R.string.close, null);
        return builder.c();
    }
}
