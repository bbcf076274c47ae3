/*
 * Adds headers to each outgoing OkHttp request. It copies the request into a builder, obtains a
 * header map from a block that is given this interceptor, appends every entry of that map, and
 * sends the rebuilt request down the chain.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive;

import bp.f0_2;

import okhttp3.Request;
import okhttp3.Response;

import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;

public final class HeaderInterceptor implements okhttp3.Interceptor {

    /**
     * Kept for the header block, which receives this interceptor and so can read this field and
     * sessionKey.
     */
    public final kotlin.jvm.functions.Function2 owner;
    public final String sessionKey;

    public HeaderInterceptor(kotlin.jvm.functions.Function2 owner, String sessionKey) {
        this.owner = owner;
        this.sessionKey = sessionKey;
    }

    @Override
    public final Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        // The original request is left untouched; headers go onto a copy.
        Request.Builder requestBuilder = ((okhttp3.internal.http.RealInterceptorChain) chain).request().newBuilder();
        // Headers are produced by a suspend block that is run blocking here.
        Map headers = (Map) f0_2.A(EmptyCoroutineContext.INSTANCE, new c5.HeadersBlock(this, null, 2));
        Iterator iterator = headers.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // addHeader appends rather than replaces, so a name already on the request ends up
            // present twice.
            requestBuilder.addHeader((String) entry.getKey(), (String) entry.getValue());
        }

        // The response of the rest of the chain is returned unchanged.
        return ((okhttp3.internal.http.RealInterceptorChain) chain).proceed(requestBuilder.build());
    }

}
