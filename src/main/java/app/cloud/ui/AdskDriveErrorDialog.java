/*
 * Builds a non-cancelable alert for one of two error types read from the "ERROR_TYPE" argument.
 * Each type has its own title and message, and the message ends in a tappable link. onCreateDialog
 * picks the texts and link URL for the type and packs the title and styled message into an
 * EventParam. It then copies both into a DialogBuilder's params and adds a single OK button.
 * Arguments must be set before the dialog is created, and any type other than 0 or 1 fails with an
 * exception.
 */
package app.cloud.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.URLSpan;

import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.R;

import androidx.appcompat.app.AlertDialog;
import app.alert.DialogParams;
import kotlin.jvm.internal.Intrinsics;
import pairs.EventParam;
import app.signin.DialogShowListener;
import app.alert.DialogBuilder;

public final class AdskDriveErrorDialog extends DialogFragment {
    public static final ExchangeTokenTask Companion = new ExchangeTokenTask();

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        EventParam eventParam;
        // requireArguments throws if no bundle was supplied; a bundle without "ERROR_TYPE" yields
        // 0, which selects the license error branch.
        Bundle requireArguments = requireArguments();
        Intrinsics.checkNotNullExpressionValue(requireArguments, "requireArguments(...)");
        int i = requireArguments.getInt("ERROR_TYPE");
        // Cancelable is turned off on the fragment here and again on the builder params below, so
        // back presses and outside taps do not dismiss the dialog.
        setCancelable(false);
        if (i != 0) {
            if (i == 1) {
                String string = getString(R.string.adskDrivePermissionErrorTitle);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append((CharSequence) getString(R.string.adskDrivePermissionErrorMessage));
                // A line break and one fixed character are appended between the message and the
                // link text.
                spannableStringBuilder.append((CharSequence) "\n\u05bf");
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the URLSpan covers only the appended
                // link label and does not spread to text added at its edges.
                spannableStringBuilder.append(getString(R.string.learnMore), new URLSpan(getString(R.string.drive_expired_license_link)), 33);
                eventParam = new EventParam(string, new SpannedString(spannableStringBuilder));
            } else {
                // Unknown types fail before any dialog is built; for example, ERROR_TYPE 2 throws
                // IllegalStateException.
                throw new IllegalStateException("Invalid Adsk Drive error type");
            }
        } else {
            String string2 = getString(R.string.adskDriveLicenseErrorTitle);
            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
            spannableStringBuilder2.append((CharSequence) getString(R.string.adskDriveLicenseErrorMessage));
            spannableStringBuilder2.append((CharSequence) "\n\u05bf");
            spannableStringBuilder2.append(getString(R.string.learnMore), new URLSpan(getString(R.string.drive_invalid_license_link)), 33);
            eventParam = new EventParam(string2, new SpannedString(spannableStringBuilder2));
        }
        // Both branches store a String title and a SpannedString message, so these casts hold for
        // every type that reaches this point.
        String str = (String) eventParam.title;
        SpannedString spannedString = (SpannedString) eventParam.message;
        DialogBuilder dialogBuilder = new DialogBuilder(requireContext());
        DialogParams dialogParams = (DialogParams) dialogBuilder.params;
        dialogParams.title = str;
        dialogParams.message = spannedString;
        dialogBuilder.setPositiveButton(R.string.ok, null);
        dialogParams.cancelable = false;
        AlertDialog create = dialogBuilder.create();
        // The show listener is given both the created dialog and this fragment before the dialog
        // is returned to be shown.
        create.setOnShowListener(new DialogShowListener(create, this, 2));
        return create;
    }
}
