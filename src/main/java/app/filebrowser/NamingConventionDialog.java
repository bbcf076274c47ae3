package app.filebrowser;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.R;

import app.alert.DialogBuilder;

/**
 * Tells the user that a name broke the storage's naming rules; OK closes it.
 */
public final class NamingConventionDialog extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        DialogBuilder dialogBuilder = new DialogBuilder(requireContext());
        dialogBuilder.setTitle(R.string.invalid_naming_title);
        dialogBuilder.setMessage(R.string.invalid_naming_message);
        dialogBuilder.setPositiveButton(R.string.ok, null);
        return dialogBuilder.create();
    }
}
