/*
 * Handles the button clicks of OpenByDefaultDialogFragment, and kind picks the action. Kind 0
 * marks the dialog confirmed, reports the choice to analytics, opens the system app-details
 * settings for this app's package and then dismisses. Every other kind only dismisses.
 */
package app.signin;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.analytics.AnalyticsReporter;
import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * 0 selects the confirm path, and every other value falls to the dismiss-only default branch.
     */
    public final int kind;
    public final OpenByDefaultDialogFragment fragment;

    public DialogButtonListener(final OpenByDefaultDialogFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                final OpenByDefaultDialogFragment dialogFragment = this.fragment;
                Intrinsics.checkNotNullParameter((Object)dialogFragment, "this$0");
                final Dialog dialog = ((androidx.fragment.app.DialogFragment)dialogFragment).getDialog();
                // getDialog() returns null when the fragment holds no dialog, so the dismissal is
                // skipped instead of failing.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 0: {
                final OpenByDefaultDialogFragment dialogFragment = this.fragment;
                // This is set before the analytics check, so it stays true even when the missing
                // reporter throws below.
                dialogFragment.confirmed = true;
                final AnalyticsReporter analyticsManager = dialogFragment.analyticsManager;
                if (analyticsManager != null) {
                    analyticsManager.reportOpenByDefaultDialog(true);
                    final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Uri.fromParts builds a package-scheme URI from this app's own package name,
                    // which tells the settings intent which app's page to open.
                    intent.setData(Uri.fromParts("package", dialogFragment.requireActivity().getPackageName(), (String)null));
                    dialogFragment.startActivity(intent);
                    final Dialog dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                // This is reached only when analyticsManager is null. It throws
                // UninitializedPropertyAccessException, so no settings screen opens.
                Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                throw null;
            }
        }
    }
}
