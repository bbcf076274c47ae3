/*
 * First step of logout once the MSAL multiple-account application exists. It takes the
 * "account_id" entry from the account info and asks the application for that account. The work
 * then continues in LogoutAccountCallback and LogoutRemoveCallback, which reports to
 * logoutCallback. An error while creating the application is reported as a Result.Failure.
 */
package com.evrinex.autocad.crosscloudfs.onedrive;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutAppCreatedListener implements IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
  public final Map accountInfo;
  public final Authenticator.LogoutCallback logoutCallback;

  public LogoutAppCreatedListener(Map accountInfo, Authenticator.LogoutCallback logoutCallback) {
    super();
    this.accountInfo = accountInfo;
    this.logoutCallback = logoutCallback;
  }

  @Override
  public void onCreated(IMultipleAccountPublicClientApplication application) {
    Intrinsics.checkNotNullParameter(application, "application");
    // The value is cast to String, so a non-String entry under "account_id" throws
    // ClassCastException here.
    String accountId = (String) accountInfo.get("account_id");
    // With no "account_id" entry nothing else runs, and this method does not call logoutCallback.
    if (accountId != null) {
      Authenticator.LogoutCallback logoutCallback = this.logoutCallback;
      Map accountInfo = this.accountInfo;
      LogoutAccountCallback callback = new LogoutAccountCallback(logoutCallback, application, accountInfo);
      application.getAccount(accountId, callback);
    }
  }

  @Override
  public void onError(MsalException exception) {
    Intrinsics.checkNotNullParameter(exception, "exception");
    kotlin.Result.Failure failure = tg.a_2.g(exception);
    logoutCallback.onLogoutComplete(failure);
  }
}
