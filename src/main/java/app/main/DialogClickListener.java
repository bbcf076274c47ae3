/*
 * Handles the two buttons of UpgradeDialogFragment's dialog, chosen by index. Index 0 gets the
 * shared SignInViewModel, records an analytics event for the restart button and asks its
 * AppUpdateManager to complete the update. Any other index only dismisses the dialog.
 */
package app.main;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import app.signin.SignInViewModel;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final UpgradeDialogFragment fragment;

    public DialogClickListener(UpgradeDialogFragment upgradeDialogFragment, int i) {
        this.index = i;
        this.fragment = upgradeDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int caseIndex = this.index;
        UpgradeDialogFragment upgradeDialogFragment = this.fragment;
        switch (caseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                // On first use, getValue on the lazy creates the SignInViewModel from the
                // activity's store, so the dialog and the activity share one instance.
                SignInViewModel signInViewModel = (SignInViewModel) upgradeDialogFragment.viewModel.getValue();
                // The event is tracked first, so it is recorded whatever completeUpdate then does.
                signInViewModel.analyticsManager.trackEvent("App Update Restart Button Click", null, true);
                AppUpdateManager appUpdateManager = signInViewModel.appUpdateManager;
                // The library's public call does the request: it is sent to the update service,
                // and without a connection to the service the returned task fails (error -9).
                appUpdateManager.completeUpdate();
                return;
            default:
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                upgradeDialogFragment.dismiss();
                return;
        }
    }
}
