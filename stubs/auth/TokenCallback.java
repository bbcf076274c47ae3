// Stand-in for AppAuth's AuthorizationService.TokenResponseCallback under a given name: the token
// request's outcome is handed on to onAuthorizationFailed (called for success too; the exception is
// null then).
package auth;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenResponse;

public interface TokenCallback extends AuthorizationService.TokenResponseCallback {
    void onAuthorizationFailed(TokenResponse response, AuthorizationException exception);

    @Override
    default void onTokenRequestCompleted(TokenResponse response, AuthorizationException exception) {
        onAuthorizationFailed(response, exception);
    }
}
