/*
 * Builds the connection-error dialog. Its title and message text come from ProductFlags.isFormaDM,
 * choosing between the FormaDM and Forge wording, and it has a single close button with no click
 * listener.
 */
package app.cloud.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.product.ProductFlags;

import com.evrinex.autocadws.R;

public final class ConnectErrorDialogFragment extends DialogFragment {

    public static final CommandSession Companion = new CommandSession();

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        vh.b_2 builder = new vh.b_2(requireContext());

        builder.t(ProductFlags.isFormaDM
                ? R.string.formaDMConnectErrorTitle
                : R.string.forgeConnectErrorTitle
        );
        builder.p(ProductFlags.isFormaDM
                ? R.string.formaDMConnectErrorMessage
                : R.string.forgeConnectErrorMessage
        );
        builder.r(R.string.close, null);
        return builder.c();
    }
}
