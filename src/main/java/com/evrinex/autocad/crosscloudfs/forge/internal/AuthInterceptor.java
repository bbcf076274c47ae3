package com.evrinex.autocad.crosscloudfs.forge.internal;

import androidx.annotation.Keep;

import bp.f0_2;

import app.action.a_2;

import fo.j;

import gq.a0_2;
import gq.h0_2;
import gq.o0_2;
import gq.z_2;

import java.util.Map;

import lq.f_2;

import functions.ErrorCallback;

@Keep
public final class AuthInterceptor implements a0_2 {
    public final ErrorCallback auth;

    public final String accountId;

    public AuthInterceptor(ErrorCallback auth, String accountId) {
        this.auth = auth;
        this.accountId = accountId;
    }

    @Override
    public o0_2 intercept(z_2 chain) {
        // Assumes every chain passed in is an f_2. Any other implementation fails here with a
        // ClassCastException.
        final f_2 delegate = (f_2) chain;
        final h0_2 request = delegate.e.a();

        // Suspend block producing the headers to add to the request
        final a_2 headersBlock = new a_2(this, null, 7);
        final Map<String, String> headers = (Map<String, String>) f0_2.A(j.d, headersBlock);

        // Entries are added in the map's iteration order. An empty map adds nothing but still
        // builds and proceeds.
        for (var entry : headers.entrySet()) {
            request.a(entry.getKey(), entry.getValue());
        }
        return delegate.b(request.b());
    }
}
