/*
 * Turns the three MSAL authentication outcomes into LoginCallback calls. A user cancel, or an
 * error with code "auth_cancelled_by_sdk", becomes onLoginAborted. Any other error becomes a
 * Result.Failure passed to onLoginComplete. A success passes a map of the account id and access
 * token to onLoginComplete.
 */
package com.evrinex.autocad.crosscloudfs.onedrive;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.exception.MsalException;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * An {@link AuthenticationCallback} that reports the result of the MSAL login to a
 * {@link Authenticator.LoginCallback}.
 */
public final class LoginAuthCallback implements AuthenticationCallback {
	
	public final Authenticator.LoginCallback loginCallback;
	
	public LoginAuthCallback(Authenticator.LoginCallback loginCallback) {
		super();
		this.loginCallback = loginCallback;
	}
	
  @Override
  public void onCancel() {
    loginCallback.onLoginAborted();
	}

  @Override
  public void onError(MsalException exception) {
    Intrinsics.checkNotNullParameter(exception, "exception");
    // A cancel raised by the SDK arrives as an error, so it is matched by its code and reported as
    // an abort rather than a failure.
    boolean cancelled = Intrinsics.areEqual(exception.getErrorCode(), "auth_cancelled_by_sdk");
    if (cancelled) {
      loginCallback.onLoginAborted();
    } else {
      kotlin.Result.Failure failure = tg.a_2.g(exception);
      loginCallback.onLoginComplete(failure);
    }
  }

  @Override
  public void onSuccess(IAuthenticationResult authenticationResult) {
    Intrinsics.checkNotNullParameter(authenticationResult, "authenticationResult");
    kotlin.Pair[] params = new kotlin.Pair[2];
    String accountId = authenticationResult.getAccount().getId();
    // "account_id" is also the key LogoutAppCreatedListener looks up in its account info when
    // logging out.
    params[0] = new kotlin.Pair("account_id", accountId);
    String accessToken = authenticationResult.getAccessToken();
    params[1] = new kotlin.Pair("access_token", accessToken);
    Map infoMap = bo.c0_2.F(params);
    loginCallback.onLoginComplete(infoMap);
  }
}
