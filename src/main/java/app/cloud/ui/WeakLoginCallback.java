/*
 * Handles the outcome of an Authenticator login for a CloudSourcesViewModel held only through a
 * WeakReference, so the callback does not keep the view model alive. On abort it stops loading,
 * logs the abort and reports a connect failure. On completion it launches an
 * AccountSignInCoroutine on the view model's scope and main dispatcher.
 */
package app.cloud.ui;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator;

import androidx.lifecycle.ViewModelKt;

import app.cloud2.AccountCredentials;
import coroutines.ContinuationFactory;
import logging.Logger3;
import java.lang.ref.WeakReference;

public final class WeakLoginCallback implements Authenticator.LoginCallback {
    public final WeakReference<CloudSourcesViewModel> viewModelRef;
    public final Authenticator authenticator;
    public final AccountCredentials loginType;

    public WeakLoginCallback(WeakReference<CloudSourcesViewModel> weakReference, Authenticator authenticator, AccountCredentials accountCredentials) {
        this.viewModelRef = weakReference;
        this.authenticator = authenticator;
        this.loginType = accountCredentials;
    }

    @Override
    public final void onLoginAborted() {
        CloudSourcesViewModel cloudSourcesViewModel = this.viewModelRef.get();
        if (cloudSourcesViewModel != null) {
            cloudSourcesViewModel.stopLoading();
        }
        Logger3.tree.error("Login aborted");
        // The reference is read again rather than reused, so the report is skipped if the view
        // model was collected in between; the log line is written either way.
        CloudSourcesViewModel cloudSourcesViewModel2 = this.viewModelRef.get();
        if (cloudSourcesViewModel2 != null) {
            cloudSourcesViewModel2.reportConnectFailure(this.loginType.toString(), "Aborted");
        }
    }

    @Override
    public final void onLoginComplete(Object accountId) {
        CloudSourcesViewModel cloudSourcesViewModel = this.viewModelRef.get();
        // If the view model is gone, completion is dropped silently: no coroutine runs and nothing
        // is logged.
        if (cloudSourcesViewModel != null) {
            ContinuationFactory.launch(ViewModelKt.getViewModelScope(cloudSourcesViewModel), cloudSourcesViewModel.getCoroutineDispatcher().main, 0, new AccountSignInCoroutine(accountId, cloudSourcesViewModel, this.loginType, this.authenticator, null), 2);
        }
    }
}
