/*
 * Builds a dialog with one e-mail field. On send it splits the typed text into addresses and, when
 * at least one remains, hands the storage service a share intent for the item in the arguments.
 * The item and the share's source are read once, when the dialog is created, and are captured by
 * the click handler. No result callback is passed, so the dialog learns nothing of how the share
 * ends.
 */
package com.evrinex.autocadws.view.fragments.popups;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.R;
import com.evrinex.sdk.controller.service.ServiceCaller;
import com.evrinex.sdk.controller.service.storage.StorageService;
import com.evrinex.sdk.model.entities.StorageEntity;

import java.util.ArrayList;

/**
 * Shares the item of its arguments with the addresses typed (separated by commas or spaces); the
 * storage service sends the share and broadcasts its end with the share's source.
 */
public class ShareItemDialogFragment extends DialogFragment {

    public static final String ARG_ITEM = "share.item.dialog.fragment.item.entity";
    public static final String ARG_SOURCE = "share.item.dialog.fragment.share.source";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final StorageEntity item = (StorageEntity) getArguments().getSerializable(ARG_ITEM);
        final String source = getArguments().getString(ARG_SOURCE);
        final EditText addresses = new EditText(getActivity());
        // The id lets the field's typed text be kept in the dialog's saved view state.
        addresses.setId(R.id.share_emails);
        addresses.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        addresses.setHint(R.string.shareEmailsHint);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.shareTitle)
                .setView(addresses)
                .setPositiveButton(R.string.shareSend, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        final ArrayList<String> emails = new ArrayList<>();
                        for (String email : addresses.getText().toString().split("[,\\s]+")) {
                            // This drops that empty piece; blank input splits into a single empty
                            // string and ends with no addresses.
                            if (!email.isEmpty()) {
                                emails.add(email);
                            }
                        }
                        if (!emails.isEmpty()) {
                            // Blank input sends nothing, but the dialog still closes.
                            ServiceCaller.callService(getActivity().getApplicationContext(),
                                    StorageService.createShareIntent(getActivity(), item, emails, "", source), null);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
