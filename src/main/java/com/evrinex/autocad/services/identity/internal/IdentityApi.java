/*
 * Declares a Retrofit suspend endpoint that fetches an Account by user id, always asking the
 * server to force a sync.
 */
package com.evrinex.autocad.services.identity.internal;

import androidx.annotation.Keep;

import com.evrinex.autocad.services.auth.model.Account;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

@Keep
public interface IdentityApi {

	@GET("/accounts/v1/users/{id}?force_sync=true")
	Object getAccount(@Path("id") String userId, Continuation<? super Account> continuation);
}
