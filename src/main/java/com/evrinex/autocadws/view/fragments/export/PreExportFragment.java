/*
 * Offers the export's type and hands the choice to exportController, which opens the address step.
 * The list has one item (send) when newInstance was given sendOnly, and otherwise two (plot to
 * PDF, then send).
 */
package com.evrinex.autocadws.view.fragments.export;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.R;

/**
 * The export's first step: plot the drawing to PDF or send it as it is. A document or an image
 * (PDF, DWF, JPG, ...) can only be sent as it is.
 */
public class PreExportFragment extends DialogFragment {

    private static final String ARG_SEND_ONLY = "PreExportFragment.sendOnly";

    /**
     * A plain field set by whoever shows the dialog; when it is null, a tap only closes the
     * dialog.
     */
    public ExportController exportController;

    public static PreExportFragment newInstance(boolean sendOnly) {
        final PreExportFragment fragment = new PreExportFragment();
        final Bundle args = new Bundle();
        args.putBoolean(ARG_SEND_ONLY, sendOnly);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final boolean sendOnly = getArguments().getBoolean(ARG_SEND_ONLY);
        final String[] choices = sendOnly
                ? new String[]{getString(R.string.exportSendDrawing)}
                : new String[]{getString(R.string.exportPlotToPdf), getString(R.string.exportSendDrawing)};
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.lblExport)
                .setItems(choices, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (exportController != null) {
                            // The tapped position maps to a type by the list's shape. With
                            // sendOnly, position 0 is the only item and gives SEND; otherwise 0
                            // gives PLOT and 1 gives SEND.
                            exportController.chooseExportType(!sendOnly && which == 0
                                    ? ExportFragment.ExportType.PLOT : ExportFragment.ExportType.SEND);
                        }
                    }
                })
                .create();
    }
}
