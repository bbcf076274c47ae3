/*
 * Retrofit declaration of a single suspending GET to the relative path userinfo, decoded as
 * UserProfileTypes.UserInfo.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import androidx.annotation.Keep;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

@Keep
public interface UserProfileAPI {
  @GET("userinfo")
  Object getMyUserInfo(Continuation<? super UserProfileTypes.UserInfo> continuation);
}
