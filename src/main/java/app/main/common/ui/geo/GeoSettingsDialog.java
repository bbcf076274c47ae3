package app.main.common.ui.geo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.R;

/** The GPS tool's geo settings: tells how the drawing's location is set. */
public class GeoSettingsDialog extends DialogFragment {

    public static final String TAG = "GeoSettingsDialog";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.labelGeoSettings)
                .setMessage(R.string.geoSettingsMessage)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
