/*
 * Stamps every outgoing OkHttp request with six identification headers and passes the rebuilt
 * request on down the chain. App ID, app version and device ID are all the literal "automation".
 * Device type and OS version come from android.os.Build.
 */
package automation;

import android.os.Build;

import com.evrinex.autocad.services.common.AcadHeaders;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class AcadHeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        // The cast throws ClassCastException if the chain is not OkHttp's own
        // RealInterceptorChain.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request.Builder builder = realChain.request().newBuilder();
        builder.header(AcadHeaders.APP_ID.getValue(), "automation");
        builder.header(AcadHeaders.APP_VERSION.getValue(), "automation");
        builder.header(AcadHeaders.DEVICE_ID.getValue(), "automation");
        // Manufacturer and model are joined by one space, as in "Google Pixel 7".
        builder.header(AcadHeaders.DEVICE_TYPE.getValue(), Build.MANUFACTURER + " " + Build.MODEL);
        builder.header(AcadHeaders.OS_TYPE.getValue(), "Android");
        String value = AcadHeaders.OS_VERSION.getValue();
        String str = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullExpressionValue(str, "RELEASE");
        builder.header(value, str);
        return realChain.proceed(builder.build());
    }
}
