// Stand-in for the Dropbox SDK's credential under a renamed name: com.dropbox.core.oauth.DbxCredential
// (access token, expiry, refresh token, app key, app secret), handed on as is.
package auth;

import com.dropbox.core.oauth.DbxCredential;

public class AuthCredentials extends DbxCredential {
    public AuthCredentials(String accessToken, Long expiresAt, String refreshToken, String appKey, String appSecret) {
        super(accessToken, expiresAt, refreshToken, appKey, appSecret);
    }
}
