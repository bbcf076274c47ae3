package com.evrinex.autocadws.view.fragments.export;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.R;

/**
 * The export's last step: the address that the plot or the drawing is sent to. Send hands it to
 * the export controller, which is set on the fragment by whoever shows it.
 */
public class ExportFragment extends DialogFragment {

    /** What is sent: the drawing plotted to PDF, or the drawing file as it is. */
    public enum ExportType {
        PLOT,
        SEND
    }

    public ExportController exportController;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText address = new EditText(getActivity());
        address.setId(R.id.export_email);
        address.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        address.setHint(R.string.exportEmailHint);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.lblExport)
                .setView(address)
                .setPositiveButton(R.string.exportSend, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (exportController != null) {
                            exportController.export(address.getText().toString().trim());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
