/*
 * Dialog fragment that builds its message from the arguments bundle that
 * LockInfoDialogFactory.newInstance fills: a lock-owner line, plus a relative date line when a
 * lock time is known. It hands the file name and this message to vh.b_2 before building the
 * dialog, and a missing fileName ends in IllegalArgumentException.
 */
package app.filebrowser;

import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.fragment.app.DialogFragment;
import com.evrinex.autocadws.R;
import kotlin.jvm.internal.Intrinsics;

public final class LockInfoDialog extends DialogFragment {
    public static final LockInfoDialogFactory Companion = new LockInfoDialogFactory();

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        String fileName = requireArguments().getString("fileName");
        if (fileName != null) {
            String dateSuffix = null;
            String lockedBy = requireArguments().getString("lockedByName");
            if (lockedBy != null) {
                // An empty owner name is treated like a missing one, so both fall back to the
                // unknown-owner string.
                if (lockedBy.length() == 0) {
                    lockedBy = null;
                }
                if (lockedBy == null) {
                    lockedBy = getString(R.string.file_manager_locked_by_unknown);
                }
            } else {
                lockedBy = getString(R.string.file_manager_locked_by_unknown);
            }
            Intrinsics.checkNotNull(lockedBy);
            // The default is -1 when the key is absent, and the > 0 test also rejects 0, so only a
            // positive millisecond timestamp adds a date line.
            long lockedDate = requireArguments().getLong("lockedDate", -1);
            if (lockedDate > 0) {
                // The minimum resolution of 86400000 ms is one day, so the relative text never
                // resolves finer than a day.
                dateSuffix = "\n" + DateUtils.getRelativeTimeSpanString(lockedDate, System.currentTimeMillis(), 86400000);
            }
            if (dateSuffix == null) {
                dateSuffix = "";
            }
            String message = getString(R.string.file_manager_locked_by, lockedBy) + dateSuffix;
            vh.b_2 dialogBuilder = new vh.b_2(requireContext());
            i.d_2 params = (i.d_2) dialogBuilder.k;
            params.d = fileName;
            params.f = message;
            dialogBuilder.r(R.string.file_manager_lock_info_ok, null);
            return dialogBuilder.c();
        }
        throw new IllegalArgumentException("File name is required");
    }
}
