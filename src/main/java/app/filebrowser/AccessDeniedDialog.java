/*
 * Builds a non-cancellable error dialog saying a folder cannot be accessed. Its OK button gets a
 * listener built from the BACK_ON_CLOSE argument and this fragment. requireArguments throws when
 * the fragment was created without arguments, so the creator must supply that bundle.
 */
package app.filebrowser;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.R;

import app.alert.DialogParams;
import app.alert.DialogBuilder;

public final class AccessDeniedDialog extends DialogFragment {
    public static final CanvasUtils Companion = new CanvasUtils();

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        boolean backOnClose = requireArguments().getBoolean("BACK_ON_CLOSE");
        // Cancelable is switched off twice: here on the fragment, which stops back and outside
        // taps from dismissing it, and again on the builder params below, so OK is the only way
        // out.
        setCancelable(false);
        DialogBuilder dialogBuilder = new DialogBuilder(requireContext());
        dialogBuilder.setTitle(R.string.error_no_access_folder_title);
        dialogBuilder.setMessage(R.string.error_no_access_folder);
        dialogBuilder.setPositiveButton(R.string.ok, new DialogClickListener(backOnClose, this, 0));
        ((DialogParams) dialogBuilder.params).cancelable = false;
        return dialogBuilder.create();
    }
}
