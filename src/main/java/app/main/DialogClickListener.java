package app.main;

import android.content.DialogInterface;
import android.util.Log;

import app.checks.Intrinsics;
import app.signin.SignInViewModel;

import appupdate.AppUpdateManager;
import appupdate.AppUpdateService;
import appupdate.UpdateTask;

import com.google.android.play.core.install.InstallException;

import completion.CompletionSource;

import logging.PlayCoreLogger;

import service.ServiceClient;

import tasks.TaskResults;

/**
 * Upgrade dialog buttons. Index 0 asks the update service to complete the update, and any other
 * index only dismisses.
 */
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
                SignInViewModel signInViewModel = (SignInViewModel) upgradeDialogFragment.viewModel.getValue();
                // The click is tracked first, so it is logged even when the service is
                // unreachable.
                signInViewModel.analyticsManager.trackEvent("App Update Restart Button Click", null, true);
                AppUpdateManager appUpdateManager = signInViewModel.appUpdateManager;
                AppUpdateService updateService = appUpdateManager.service;
                String packageName = appUpdateManager.context.getPackageName();
                ServiceClient client = updateService.client;
                if (client == null) {
                    // No connection to the update service: report error -9
                    PlayCoreLogger logger = AppUpdateService.LOGGER;
                    Object[] args = {-9};
                    // 6 is Log.ERROR. The message is formatted only when that level is enabled.
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", PlayCoreLogger.format(logger.prefix, "onError(%d)", args));
                    }
                    TaskResults.failed(new InstallException(-9));
                } else {
                    AppUpdateService.LOGGER.info("completeUpdate(%s)", packageName);
                    // One completion source is shared by the outer and inner tasks, so both settle
                    // the same result.
                    CompletionSource completionSource = new CompletionSource();
                    // The request is posted to the client's handler instead of running on the
                    // click thread. The inner task carries the package name.
                    client.getHandler().post(new UpdateTask(client, completionSource, completionSource, new UpdateTask(updateService, completionSource, completionSource, packageName, 1), 2));
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
                // Closes the dialog without touching the update.
                upgradeDialogFragment.h(false, false);
                return;
        }
    }
}
