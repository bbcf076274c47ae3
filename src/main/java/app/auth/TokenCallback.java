/*
 * Receives AppAuth's fresh-token answer and settles a waiting coroutine with either an
 * AcadSignInResult or a failure reported through resumeWithAuthException. Network errors fall back
 * to the sign-in result already cached in the AuthState, while other errors fail at once and may
 * drop a stored refresh token. On success the token response, account and refresh token are
 * checked in turn, the AuthState is saved under the account id, the continuation is resumed and
 * the onTokenRefreshed hook, if set, receives the access token.
 */
package app.auth;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

import com.evrinex.autocad.crosscloudfs.dropbox.AuthSignInSuspendKt;
import com.evrinex.autocad.services.auth.AcadAuth;
import com.evrinex.autocad.services.auth.model.AcadSignInResult;
import com.evrinex.autocad.services.auth.model.Account;

import authstate.AccountConverter;
import net.openid.appauth.AuthState;
import net.openid.appauth.TokenResponse;

import net.openid.appauth.AuthorizationException;
import kotlin.jvm.internal.Intrinsics;

public final class TokenCallback implements AuthState.AuthStateAction {
    public final AcadAuth authService;
    public final AuthState authState;
    public final CancellableContinuation continuation;
    public final boolean refreshable;
    public final String refreshToken;


    public TokenCallback(CancellableContinuation continuation, AcadAuth authService, AuthState authState, boolean refreshable, String refreshToken, CoroutineScope coroutineScope) {
        this.continuation = continuation;
        this.authService = authService;
        this.authState = authState;
        this.refreshable = refreshable;
        this.refreshToken = refreshToken;
    }

    /** AppAuth's answer with fresh tokens (or the error): handled by onTokenResult. */
    @Override
    public final void execute(String accessToken, String idToken, AuthorizationException error) {
        onTokenResult(accessToken, error);
    }

    public final void onTokenResult(String accessToken, AuthorizationException error) {
        String token = accessToken;
        AuthorizationException authorizationException = error;
        CancellableContinuation continuation = this.continuation;
        // When continuation.isActive() is false the whole result is ignored and nothing is saved.
        if (continuation.isActive()) {
            AuthState authState = this.authState;
            AcadAuth acadAuth = this.authService;
            if (authorizationException != null) {
                // Any error other than AppAuth's NETWORK_ERROR ends the call with a failure, and
                // no cached result is tried.
                if (!authorizationException.equals(AuthorizationException.GeneralErrors.NETWORK_ERROR)) {
                    boolean refreshable = this.refreshable;
                    // The stored refreshToken is cleared only when refreshable is true and the
                    // description matches this exact text, and the clearing happens before the
                    // failure is reported.
                    if (refreshable && Intrinsics.areEqual(authorizationException.errorDescription, "The refresh token is invalid or expired.")) {
                        acadAuth.getAuthStateManager().clearRefreshToken(this.refreshToken);
                    }
                    AuthSignInSuspendKt.resumeWithAuthException(continuation, "Failed to Refresh token with AppAuth,isNetworkConnected=" + acadAuth.isNetworkConnected(), authorizationException);
                    return;
                }
                // With no network, a previously saved sign-in result from authState is returned
                // instead; the call fails only if that is null.
                AcadSignInResult signInResultFromAuthState = acadAuth.getSignInResultFromAuthState(authState);
                if (signInResultFromAuthState != null) {
                    // Checked again because the continuation may have been cancelled while the
                    // cached result was read; a throwable from resumeWith goes to tg.a_2.g instead
                    // of escaping to AppAuth.
                    if (continuation.isActive()) {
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
                AuthSignInSuspendKt.resumeWithAuthException(continuation, "Network error happens and unable to get cached sign in result", authorizationException);
                return;
            } else if (token == null) {
                AuthSignInSuspendKt.resumeWithAuthException(continuation, "Invalid access token", null);
                return;
            } else {
                // The checks run in this order and the first missing piece decides the message:
                // for example, a non-null token with no last token response reports "Invalid token
                // response" and saves nothing.
                TokenResponse authTokenResponse = authState.getLastTokenResponse();
                if (authTokenResponse == null) {
                    AuthSignInSuspendKt.resumeWithAuthException(continuation, "Invalid token response", null);
                    return;
                }
                Account account = AccountConverter.INSTANCE.fromTokenResponse(authTokenResponse);
                if (account == null) {
                    AuthSignInSuspendKt.resumeWithAuthException(continuation, "Invalid user account", null);
                    return;
                }
                String newRefreshToken = authTokenResponse.refreshToken;
                if (newRefreshToken == null) {
                    AuthSignInSuspendKt.resumeWithAuthException(continuation, "Invalid refresh token", null);
                    return;
                }
                // Saving happens before the second isActive check, so the state is stored under
                // the account id even if the continuation is no longer active.
                acadAuth.getAuthStateManager().saveAuthState(String.valueOf(account.getId()), authState);
                if (continuation.isActive()) {
                    AcadSignInResult acadSignInResult = new AcadSignInResult(account, token, newRefreshToken);
                    if (continuation.isActive()) {
                        try {
                            continuation.resumeWith(acadSignInResult);
                        } catch (Throwable throwable2) {
                            tg.a_2.g(throwable2);
                        }
                    }
                    // Runs whenever the outer isActive check passed, even if the inner check fails
                    // or resumeWith throws, and receives the same access token that was put into
                    // the result.
                    kotlin.jvm.functions.Function1 onTokenRefreshed = acadAuth.getOnTokenRefreshed();
                    if (onTokenRefreshed != null) {
                        onTokenRefreshed.invoke(acadSignInResult.getAccessToken());
                    }
                }
            }
        }
    }
}
