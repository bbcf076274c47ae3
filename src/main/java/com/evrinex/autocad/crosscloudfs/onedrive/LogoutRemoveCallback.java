/*
 * Last step of logout: reports the result of the account removal to the LogoutCallback. On success
 * it passes back the account info map the logout started with, and on error a Result.Failure for
 * the exception.
 */
package com.evrinex.autocad.crosscloudfs.onedrive;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutRemoveCallback implements IMultipleAccountPublicClientApplication.RemoveAccountCallback {
  public final Authenticator.LogoutCallback logoutCallback;
  public final Map accountInfo;

  /**
   * accountInfo comes first here, the reverse of the field order, and LogoutAccountCallback passes
   * its arguments in this order.
   */
  public LogoutRemoveCallback(Map accountInfo, Authenticator.LogoutCallback logoutCallback) {
    super();
    this.logoutCallback = logoutCallback;
    this.accountInfo = accountInfo;
  }

  @Override
  public void onError(MsalException exception) {
    Intrinsics.checkNotNullParameter(exception, "exception");
    kotlin.Result.Failure failure = tg.a_2.g(exception);
    logoutCallback.onLogoutComplete(failure);
  }

  @Override
  public void onRemoved() {
    Map accountInfo = this.accountInfo;
    logoutCallback.onLogoutComplete(accountInfo);
  }
}
