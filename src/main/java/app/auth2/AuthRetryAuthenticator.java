/*
 * Decides whether OkHttp should resend a request that drew an authentication challenge. It reads
 * the AuthTag stored on the failed request and gives up when there is none or its count has
 * reached 3. Otherwise it rebuilds the request through RequestHeaders.applyHeaders, which fetches
 * a fresh token and stores a tag with the count raised by one.
 */
package app.auth2;

import com.evrinex.autocad.services.auth.AcadAuth;
import com.evrinex.autocad.services.auth.AcadAuthException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import kotlin.jvm.internal.Intrinsics;

public final class AuthRetryAuthenticator implements Authenticator {
    public final AcadAuth auth;
    public final String userId;
    public final String appId;
    public final String appVersion;
    public final String analyticsId;
    public final String advertisingId;
    public final String sessionId;

    public AuthRetryAuthenticator(AcadAuth auth, String userId, String appId, String appVersion, String analyticsId, String advertisingId, String sessionId) {
        super();
        this.auth = auth;
        this.userId = userId;
        this.appId = appId;
        this.appVersion = appVersion;
        this.analyticsId = analyticsId;
        this.advertisingId = advertisingId;
        this.sessionId = sessionId;
    }

    @Override
    public final Request authenticate(Route route, Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Object tagObject = Object.class.cast(response.request().tag(Object.class));
        AuthTag tag = tagObject instanceof AuthTag ? (AuthTag)tagObject : null;
        // Returning null tells OkHttp to stop and hand the failed response to the caller, so a
        // request without an AuthTag is never retried.
        if (tag == null) {
            return null;
        } else {
            int attempts = tag.refreshAttempts;
            // A request first tagged with 0 is resent with 1, 2 and 3; a challenge to the third
            // resend stops here, giving at most three retries.
            if (attempts >= 3) {
                return null;
            } else {

                try {
                    // Lets javac accept the catch below.
                    if (false) {
                        throw (AcadAuthException) null;
                    }
                    return RequestHeaders.applyHeaders(response.request(), this.auth, this.userId, this.appId, this.appVersion, this.analyticsId, this.advertisingId, this.sessionId, attempts + 1).build();
                }catch (AcadAuthException e){
                    return null;
                }

            }
        }
    }
}
