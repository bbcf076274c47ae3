/*
 * Adds headers to each request passing through this OkHttp interceptor. It copies the request,
 * gets a header map from an AuthHeadersBlock built around this interceptor, appends every entry,
 * and sends the rebuilt request down the chain.
 */
package com.evrinex.autocad.crosscloudfs.forge.internal;

import androidx.annotation.Keep;

import bp.f0_2;

import app.action.AuthHeadersBlock;

import kotlin.coroutines.EmptyCoroutineContext;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.util.Map;

import okhttp3.internal.http.RealInterceptorChain;

import kotlin.jvm.functions.Function2;

@Keep
public final class AuthInterceptor implements Interceptor {
    public final Function2 auth;

    public final String accountId;

    public AuthInterceptor(Function2 auth, String accountId) {
        this.auth = auth;
        this.accountId = accountId;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        // Casting to RealInterceptorChain means any other Chain implementation throws
        // ClassCastException here.
        final RealInterceptorChain delegate = (RealInterceptorChain) chain;
        final Request.Builder request = delegate.request().newBuilder();

        // Suspend block producing the headers to add to the request
        final AuthHeadersBlock headersBlock = new AuthHeadersBlock(this, null, 7);
        final Map<String, String> headers = (Map<String, String>) f0_2.A(EmptyCoroutineContext.INSTANCE, headersBlock);

        for (var entry : headers.entrySet()) {
            // addHeader appends rather than replaces, so a name already on the request ends up
            // with two values.
            request.addHeader(entry.getKey(), entry.getValue());
        }
        return delegate.proceed(request.build());
    }
}
