/*
 * Builds the full header set for a request. It blocks on a token exchange, turns a failure or
 * missing token into an empty bearer value, and adds app, device, OS, analytics and user context
 * headers. It also stores an AuthTag with the given refresh count. The builder is returned
 * unbuilt, so AuthInterceptor2 can proceed with it and AuthRetryAuthenticator can build it as the
 * retry.
 */
package app.auth2;

import android.os.Build;

import kotlinx.coroutines.BuildersKt;

import com.evrinex.autocad.services.auth.AcadAuth;
import com.evrinex.autocad.services.auth.model.AcadSignInResult;
import com.evrinex.autocad.services.common.AcadHeaders;

import kotlin.coroutines.EmptyCoroutineContext;

import okhttp3.Request;

public final class RequestHeaders {
    public static Request.Builder applyHeaders(Request request, AcadAuth auth, String userId, String appId, String appVersion, String analyticsId, String advertisingId, String sessionId, int refreshAttempts){
        AcadSignInResult signInResult = null;
        try{
            ExchangeTokenTask exchangeTokenTask = new ExchangeTokenTask(auth, userId, null, 0);
            // Blocks the calling thread until the exchange completes; every Exception is caught,
            // so a failed exchange never makes this method throw.
            signInResult = (AcadSignInResult)BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, exchangeTokenTask);
        }catch (Exception e){
            // A failed token exchange falls back to an empty token.
        }

        Request.Builder builder = request.newBuilder();
        String accessToken;
        if (signInResult == null || (accessToken = signInResult.getAccessToken()) == null) {
            accessToken = "";
        }
        // header() replaces any value already present, so reapplying on a retry swaps in the new
        // token instead of sending two Authorization headers.
        builder.header("Authorization", "Bearer " + accessToken);
        builder.header(AcadHeaders.APP_ID.getValue(), appId != null ? appId : "");
        builder.header(AcadHeaders.APP_VERSION.getValue(), appVersion != null ? appVersion : "");
        builder.header(AcadHeaders.DEVICE_ID.getValue(), "Android");
        builder.header(AcadHeaders.DEVICE_TYPE.getValue(), Build.MANUFACTURER + " " + Build.MODEL);
        builder.header(AcadHeaders.OS_TYPE.getValue(), "Android");
        builder.header(AcadHeaders.OS_VERSION.getValue(), Build.VERSION.RELEASE);
        builder.header(AcadHeaders.ANALYTICS_ID.getValue(), analyticsId != null ? analyticsId : "");
        builder.header(AcadHeaders.ADVERTISING_ID.getValue(), advertisingId != null ? advertisingId : "");
        // userId has no empty fallback, unlike the optional values above, so it reaches header
        // exactly as passed.
        builder.header(AcadHeaders.USER_ID.getValue(), userId);
        builder.header(AcadHeaders.CTX_USER.getValue(), userId);
        builder.header(AcadHeaders.CTX_SESSION.getValue(), sessionId != null ? sessionId : "");
        // Replaces the tag copied from the original request, which is how the retry count advances
        // between attempts.
        builder.tag(Object.class, new AuthTag(userId, refreshAttempts));
        return builder;
    }
}
