/*
 * Handles clicks for AllFileAccessDialogFragment, with the action chosen by index. Index 0 drops
 * any pending request held by the CloudSourcesViewModel, reports a declined all-file-access choice
 * to analytics and closes the dialog. Any other index passes a TRUE ValueFlagEvent to the view
 * model's goToSettingsEvent through m and then closes the dialog.
 */
package app.main;

import android.view.View;

import app.analytics.ValueFlagEvent;
import app.cloud.ui.CloudSourcesViewModel;

public final class ClickListener implements View.OnClickListener {
    public final int index;
    public final AllFileAccessDialogFragment fragment;

    public ClickListener(AllFileAccessDialogFragment allFileAccessDialogFragment, int i) {
        this.index = i;
        this.fragment = allFileAccessDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        AllFileAccessDialogFragment allFileAccessDialogFragment = this.fragment;
        switch (i) {
            case 0:
                AllFileAccessDialogFragment.Companion pendingRequest = AllFileAccessDialogFragment.Companion;
                // The result of getViewModel is cast, so it must be a CloudSourcesViewModel or a
                // ClassCastException is thrown.
                CloudSourcesViewModel cloudSourcesViewModel = (CloudSourcesViewModel) allFileAccessDialogFragment.getViewModel();
                // The pending request is cleared and false is reported before the dialog closes.
                if (cloudSourcesViewModel.getPendingRequest() != null) {
                    cloudSourcesViewModel.setPendingRequest(null);
                }
                cloudSourcesViewModel.analyticsManager.reportAllFileAccess(false);
                allFileAccessDialogFragment.dismiss();
                return;
            default:
                AllFileAccessDialogFragment.Companion pendingRequest2 = AllFileAccessDialogFragment.Companion;
                ((CloudSourcesViewModel) allFileAccessDialogFragment.getViewModel()).goToSettingsEvent.m(new ValueFlagEvent(Boolean.TRUE));
                // Dismissal comes after the event, so the view model receives it while the dialog
                // is still showing.
                allFileAccessDialogFragment.dismiss();
                return;
        }
    }
}
