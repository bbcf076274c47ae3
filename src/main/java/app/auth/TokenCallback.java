package app.auth;

import bp.d0_2;
import bp.k_2;

import com.evrinex.autocad.crosscloudfs.dropbox.AuthSignInSuspend;
import com.evrinex.autocad.services.auth.AcadAuth;
import com.evrinex.autocad.services.auth.model.AcadSignInResult;
import com.evrinex.autocad.services.auth.model.Account;

import app.account.AccountMapper;
import cq.c0_2;

import net.openid.appauth.AuthorizationException;

/**
 * Turns an AppAuth token result into either a sign-in result or an auth error on the continuation.
 */
public final class TokenCallback {
    public final AcadAuth authService;
    public final cq.b_2 authState;
    public final k_2 continuation;
    public final boolean refreshable;
    public final String refreshToken;


    public TokenCallback(k_2 continuation, AcadAuth authService, cq.b_2 authState, boolean refreshable, String refreshToken, d0_2 coroutineScope) {
        this.continuation = continuation;
        this.authService = authService;
        this.authState = authState;
        this.refreshable = refreshable;
        this.refreshToken = refreshToken;
    }

    public final void onTokenResult(String accessToken, AuthorizationException error) {
        String token = accessToken;
        AuthorizationException authorizationException = error;
        k_2 continuation = this.continuation;
        // When continuation.v() is false the whole result is ignored and nothing is saved.
        if (continuation.v()) {
            cq.b_2 authState = this.authState;
            AcadAuth acadAuth = this.authService;
            if (authorizationException != null) {
                // Any error other than cq.d_2.c fails the sign-in; cq.d_2.c instead falls back to
                // the sign-in result cached in authState.
                if (!authorizationException.equals(cq.d_2.c)) {
                    boolean refreshable = this.refreshable;
                    // The stored refresh token is cleared only when refreshable and the
                    // description matches this exact text; other failures keep it.
                    if (refreshable && qo.k_2.a(authorizationException.errorDescription, "The refresh token is invalid or expired.")) {
                        acadAuth.authStateManager.clearRefreshToken(this.refreshToken);
                    }
                    // The message records isNetworkConnected so the logged failure shows
                    // connectivity.
                    AuthSignInSuspend.resumeOnAuthError(continuation, "Failed to Refresh token with AppAuth,isNetworkConnected=" + acadAuth.isNetworkConnected(), authorizationException);
                    return;
                }
                AcadSignInResult signInResultFromAuthState = acadAuth.getSignInResultFromAuthState(authState);
                // A null cached result ends in the error below.
                if (signInResultFromAuthState != null) {
                    if (continuation.v()) {
                        // An exception from resumeWith is caught and handed to tg.a_2.g instead of
                        // escaping this callback.
                        try {
                            continuation.resumeWith(signInResultFromAuthState);
                            return;
                        } catch (Throwable throwable) {
                            tg.a_2.g(throwable);
                            return;

                        }
                    }
                    return;
                }
                AuthSignInSuspend.resumeOnAuthError(continuation, "Network error happens and unable to get cached sign in result", authorizationException);
                return;
            } else if (token == null) {
                AuthSignInSuspend.resumeOnAuthError(continuation, "Invalid access token", null);
                return;
            } else {
                // Token response, account and new refresh token must all be present; each missing
                // one fails with its own message before anything is saved.
                c0_2 authTokenResponse = authState.e;
                if (authTokenResponse == null) {
                    AuthSignInSuspend.resumeOnAuthError(continuation, "Invalid token response", null);
                    return;
                }
                Account account = AccountMapper.toAccount(authTokenResponse);
                if (account == null) {
                    AuthSignInSuspend.resumeOnAuthError(continuation, "Invalid user account", null);
                    return;
                }
                String newRefreshToken = authTokenResponse.f;
                if (newRefreshToken == null) {
                    AuthSignInSuspend.resumeOnAuthError(continuation, "Invalid refresh token", null);
                    return;
                }
                // Saved under the account id before the v() check, so the state is stored even
                // when the continuation is no longer active.
                acadAuth.authStateManager.saveAuthState(String.valueOf(account.getId()), authState);
                if (continuation.v()) {
                    AcadSignInResult acadSignInResult = new AcadSignInResult(account, token, newRefreshToken);
                    if (continuation.v()) {
                        try {
                            continuation.resumeWith(acadSignInResult);
                        } catch (Throwable throwable2) {
                            tg.a_2.g(throwable2);
                        }
                    }
                    // Runs with the new access token even if resumeWith threw, since that
                    // exception is caught above.
                    po.d_2 onTokenRefreshed = acadAuth.onTokenRefreshed;
                    if (onTokenRefreshed != null) {
                        onTokenRefreshed.invoke(token);
                    }
                }
            }
        }
    }
}
