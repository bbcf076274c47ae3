/*
 * Tells the user that a save is needed before sharing a link. It uses a fixed title and body, has
 * one OK button with no click handler, and takes no arguments.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.R;

import app.alert.DialogBuilder;

public final class ShareLinkSaveRequiredDialog extends DialogFragment {

    public static final ShareLinkSaveRequiredDialogCompanion Companion = new ShareLinkSaveRequiredDialogCompanion();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogBuilder dialogBuilder = new DialogBuilder(requireContext());
        dialogBuilder.setTitle(R.string.error_share_link_save_required_title);
        dialogBuilder.setMessage(R.string.error_share_link_save_required_body);
        dialogBuilder.setPositiveButton(R.string.ok, null);
        return dialogBuilder.create();
    }
}
