/*
 * Attaches credentials to each outgoing OkHttp request based on its host, then passes the
 * rewritten request down the chain. Two service hosts get a token from a blocking
 * ExchangeTokenTask plus a web-service type header. Hosts matching the user profile pattern get a
 * bearer token. Two storage hosts pass through with no added headers, and every other host goes to
 * RequestHeaders.applyHeaders, the only path here that adds an AuthTag, which
 * AuthRetryAuthenticator needs before it will retry.
 */
package app.auth2;

import kotlinx.coroutines.BuildersKt;

import com.evrinex.autocad.services.auth.AcadAuth;
import com.evrinex.autocad.services.auth.model.AcadSignInResult;
import com.evrinex.autocad.services.common.AcadHeaders;
import com.evrinex.autocad.services.common.AcadHttpClient;

import kotlin.coroutines.EmptyCoroutineContext;

import okhttp3.Interceptor.Chain;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.internal.http.RealInterceptorChain;

import kotlin.jvm.internal.Intrinsics;

public final class AuthInterceptor2 implements Interceptor {
    public final AcadAuth auth;
    public final String userId;
    public final String appId;
    public final String appVersion;
    public final String analyticsId;

    public final String advertisingId;
    public final String sessionId;
    public final String webServiceType;

    public AuthInterceptor2(AcadAuth auth, String userId, String appId, String appVersion, String analyticsId,

                            String advertisingId,
                            String sessionId,
                            String webServiceType) {
        super();
        this.auth = auth;
        this.userId = userId;
        this.appId = appId;
        this.appVersion = appVersion;
        this.analyticsId = analyticsId;
        this.advertisingId = advertisingId;
        this.sessionId = sessionId;
        this.webServiceType = webServiceType;
    }

    @Override
    public final Response intercept(Chain chain) throws java.io.IOException {


        final String userId = this.userId;
        Request.Builder builder;
        AcadSignInResult signInResult;
        // The cast requires OkHttp's own chain implementation; any other Chain fails here with
        // ClassCastException.
        RealInterceptorChain realChain = (RealInterceptorChain)chain;
        Request request = realChain.request();
        String host = request.url().host();
        if (Intrinsics.areEqual(host, "app.service.example") || Intrinsics.areEqual(host, "app-staging.service.example")) {

            try {
                 // runBlocking holds the network thread until the exchange finishes. Any Exception
                 // it throws is swallowed, so the request still goes out, just with an empty
                 // token.
                 signInResult = (AcadSignInResult)BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ExchangeTokenTask(this.auth, userId,null, 2));
            } catch (Exception e) {
                signInResult = null;
            }

            builder = request.newBuilder();
            String authHeaderName = AcadHeaders.WEB_SERVICE_AUTH.getValue();
            String token = "";
            if (signInResult != null) {
                String accessToken = signInResult.getAccessToken();
                if (accessToken != null) {
                    token = accessToken;
                }
            }

            // addHeader appends, so a header of the same name already on the request stays
            // alongside this one instead of being replaced.
            builder.addHeader(authHeaderName, token);
            builder.addHeader(AcadHeaders.WEB_SERVICE_TYPE.getValue(), this.webServiceType);
        } else if (!Intrinsics.areEqual(host, "staging-storage.files.example") && !Intrinsics.areEqual(host, "prod-storage.files.example")) {
            // find() accepts a match anywhere in the host, not only one covering the whole host.
            if (AcadHttpClient.USER_PROFILE_API_HOST.toPattern().matcher(host).find()) {

                try {
                    signInResult = (AcadSignInResult)BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ExchangeTokenTask(this.auth, userId,null, 1));
                } catch (Exception e) {
                    signInResult = null;
                }

                builder = request.newBuilder();
                String accessToken = signInResult != null ? signInResult.getAccessToken() : null;
                // A failed or empty exchange yields the value "Bearer " with nothing after it.
                builder.addHeader("Authorization", "Bearer " + (accessToken != null ? accessToken : ""));
            } else {
                // Starts the retry count at 0; AuthRetryAuthenticator raises it on each
                // authentication challenge.
                builder = RequestHeaders.applyHeaders(request, this.auth, userId, this.appId, this.appVersion, this.analyticsId, this.advertisingId, this.sessionId, 0);
            }
        } else {
            // Storage hosts get an unchanged copy of the request, so a single proceed call below
            // serves every branch.
            builder = request.newBuilder();
        }

        return realChain.proceed(builder.build());
    }


}
