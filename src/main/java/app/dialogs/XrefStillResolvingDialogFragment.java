/*
 * Builds an alert with the XrefStillResolvingDialog title and body strings and a single OK button.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.R;

import app.alert.DialogBuilder;

public final class XrefStillResolvingDialogFragment extends DialogFragment {

    public static final XrefStillResolvingDialogFragmentCompanion Companion = new XrefStillResolvingDialogFragmentCompanion();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(this.requireContext());
        builder.setTitle(R.string.XrefStillResolvingDialogTitle);
        builder.setMessage(R.string.XrefStillResolvingDialogBody);
        // No listener is attached, so the OK button runs no code of its own.
        builder.setPositiveButton(R.string.ok, null);
        return builder.create();
    }
}
