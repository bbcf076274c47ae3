/*
 * Starts interactive MSAL sign-in once the multiple-account public client application exists, and
 * sends the outcome to an Authenticator.LoginCallback. onCreated passes the stored activity and
 * OneDriveAuthenticator's scope list to acquireToken, with a LoginAuthCallback that reports
 * success, cancellation and errors. If creating the application fails, onError gives the same
 * login callback a Result.Failure for the exception, and no token request is made.
 */
package com.evrinex.autocad.crosscloudfs.onedrive;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import kotlin.jvm.internal.Intrinsics;

public final class AcquireTokenListener implements IPublicClientApplication.IMultipleAccountApplicationCreatedListener {

  /** The activity to use when acquiring a token. */
  public final android.app.Activity activity;

  /** The LoginCallback to use for this operation. */
  public final Authenticator.LoginCallback loginCallback;

  public AcquireTokenListener(android.app.Activity activity, Authenticator.LoginCallback loginCallback) {
    super();
    this.activity = activity;
    this.loginCallback = loginCallback;
  }

  @Override
  public void onCreated(IMultipleAccountPublicClientApplication application) {
    Intrinsics.checkNotNullParameter(application, "application");
    String[] scopes = OneDriveAuthenticator.Companion.getSCOPES();
    // The LoginAuthCallback reports to the same loginCallback, so creation and token errors share
    // one completion path.
    LoginAuthCallback callback = new LoginAuthCallback(loginCallback);
    application.acquireToken(activity, scopes, callback);
  }

  @Override
  public void onError(MsalException exception) {
    Intrinsics.checkNotNullParameter(exception, "exception");
    kotlin.Result.Failure failure = tg.a_2.g(exception);
    loginCallback.onLoginComplete(failure);
  }
}
