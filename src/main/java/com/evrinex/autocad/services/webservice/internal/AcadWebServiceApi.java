package com.evrinex.autocad.services.webservice.internal;

import androidx.annotation.Keep;

import com.evrinex.autocad.services.webservice.UserCountryResponse;

import coroutines.Continuation;

import http.GET;

@Keep public interface AcadWebServiceApi {

    @GET(value = "/user-details")
    Object getUserCountry(Continuation<? super UserCountryResponse> continuation);
}
