/*
 * Runs when a logout completes and turns the ErrorCode captured at construction into a visible
 * failure: it reports the error as an IllegalStateException, stops the view model's loading state
 * and posts the general error message.
 */
package app.cloud.ui;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocadws.R;

import app.analytics.ValueFlagEvent;
import logging.Logger3;
import app.ui3.CloudItemUtils;

public final class LogoutErrorCallback implements Authenticator.LogoutCallback {
    public final ErrorCode error;
    public final CloudSourcesViewModel viewModel;

    public LogoutErrorCallback(ErrorCode errorCode, CloudSourcesViewModel cloudSourcesViewModel) {
        this.error = errorCode;
        this.viewModel = cloudSourcesViewModel;
    }

    @Override
    public final void onLogoutComplete(Object obj) {
        // The completion argument is ignored; only the captured error is described.
        Logger3.tree.report(new IllegalStateException(CloudItemUtils.describeError(this.error)));
        this.viewModel.stopLoading();
        this.viewModel.getErrorEvent().setValue(new ValueFlagEvent(R.string.error_general));
    }
}
