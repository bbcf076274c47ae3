package app.main.common.ui.geo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.ToolBar.GPSToolView;
import com.lanvavex.core.Location.ADDrawingGeoData;
import com.lanvavex.core.Location.ADLocationProvider;

/**
 * The GPS tool's geo settings: the drawing's geographic mapping as its location provider holds it
 * (the location of its anchor point, the north angle and the scale), or that none is set yet.
 */
public class GeoSettingsDialog extends DialogFragment {

    public static final String TAG = "GeoSettingsDialog";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.labelGeoSettings)
                .setPositiveButton(android.R.string.ok, null);

        GPSToolView gpsToolView = requireActivity().findViewById(R.id.gpsToolBar);
        ADLocationProvider provider = gpsToolView != null ? gpsToolView.locationProvider : null;
        ADDrawingGeoData geoData = provider != null && provider.hasGeoMappingData() ? provider.getGeoMapping() : null;
        if (geoData == null) {
            builder.setMessage(R.string.geoSettingsNoLocation);
        } else {
            builder.setMessage(getString(R.string.geoSettingsLocation, geoData.geoLocation().latitude(),
                    geoData.geoLocation().longitude(), geoData.geoLocation().altitude(), geoData.mNorthAngle, geoData.mScale));
        }
        return builder.create();
    }
}
