/*
 * Declares one Retrofit suspend call, a GET of /userinfo, whose UserInfoResult arrives through the
 * coroutine continuation.
 */
package com.evrinex.autocad.services.userprofile.internal;

import androidx.annotation.Keep;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

import userprofile.UserInfoResult;

/** Retrofit interface for user profile requests. */
@Keep public interface UserProfileApi {

    @GET(value = "/userinfo")
    Object getMyUserInfo(Continuation<? super UserInfoResult> continuation);
}
