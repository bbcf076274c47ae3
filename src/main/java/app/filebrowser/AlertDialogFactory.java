/*
 * Builds an ErrorDialogFragment and puts the given ErrorType and ErrorSource into its argument
 * Bundle as parcelables under two fixed string keys.
 */
package app.filebrowser;

import android.os.Bundle;

public final class AlertDialogFactory {
    public static ErrorDialogFragment createAlertDialog(ErrorType type, ErrorSource source) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ALERT_TYPE_KEY", type);
        bundle.putParcelable("SOURCE_KEY", source);
        fragment.setArguments(bundle);
        return fragment;
    }
}
