/*
 * Builds a dialog fragment with two buttons: the positive one starts the system's location source
 * settings screen, and the negative one only dismisses the dialog. Nothing is returned to the
 * caller.
 */
package app.main.common.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.R;

/** Shown when neither GPS nor network location is on; its button opens the location settings. */
public class LocationDisabledDialog extends DialogFragment {

    /**
     * The tag the dialog is meant to be added and looked up under in a fragment manager.
     */
    public static final String TAG = "LocationDisabledDialog";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached, so the dialog can only be built
        // while it is.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.locationDisabledTitle)
                .setMessage(R.string.locationDisabledMessage)
                .setPositiveButton(R.string.locationDisabledSettings,
                        (dialog, which) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
