/*
 * Declares one Retrofit suspend call, a GET of /user-details, whose UserCountryResponse arrives
 * through the coroutine continuation.
 */
package com.evrinex.autocad.services.webservice.internal;

import androidx.annotation.Keep;

import com.evrinex.autocad.services.webservice.UserCountryResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

@Keep public interface AcadWebServiceApi {

    @GET(value = "/user-details")
    Object getUserCountry(Continuation<? super UserCountryResponse> continuation);
}
