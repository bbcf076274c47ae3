/*
 * Second step of logout: receives the account MSAL found for the stored id and asks the same
 * application to remove it. The account info and LogoutCallback are handed on to a
 * LogoutRemoveCallback. If the lookup fails, the LogoutCallback receives a Result.Failure and
 * removeAccount is not called.
 */
package com.evrinex.autocad.crosscloudfs.onedrive;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutAccountCallback implements IMultipleAccountPublicClientApplication.GetAccountCallback {
  public final Authenticator.LogoutCallback logoutCallback;
  public final IMultipleAccountPublicClientApplication application;
  /**
   * The account info is not read here; it is carried along so that LogoutRemoveCallback can report
   * it on success.
   */
  public final Map accountInfo;

  public LogoutAccountCallback(Authenticator.LogoutCallback logoutCallback, IMultipleAccountPublicClientApplication application, Map accountInfo) {
    super();
    this.logoutCallback = logoutCallback;
    this.application = application;
    this.accountInfo = accountInfo;
  }

  @Override
  public void onError(MsalException exception) {
    Intrinsics.checkNotNullParameter(exception, "exception");
    kotlin.Result.Failure failure = tg.a_2.g(exception);
    logoutCallback.onLogoutComplete(failure);
  }

  @Override
  public void onTaskCompleted(IAccount result) {
    Authenticator.LogoutCallback logoutCallback = this.logoutCallback;
    Map accountInfo = this.accountInfo;
    LogoutRemoveCallback callback = new LogoutRemoveCallback(accountInfo, logoutCallback);
    application.removeAccount(result, callback);
  }
}
