/*
 * Shows a plain alert with a fixed connect-provider error message and an OK button with no click
 * handler, so tapping it only dismisses the dialog.
 */
package app.cloud.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.R;

import app.alert.DialogBuilder;

public final class ConnectProviderErrorDialog extends DialogFragment {
    public static final ViewModelHandler Companion = new ViewModelHandler();

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        DialogBuilder dialogBuilder = new DialogBuilder(requireContext());
        dialogBuilder.setMessage(R.string.error_connect_provider);
        dialogBuilder.setPositiveButton(R.string.ok, null);
        return dialogBuilder.create();
    }
}
