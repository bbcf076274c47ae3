/*
 * Declares the Retrofit calls that read and update the user's settings, both as suspend calls that
 * exchange a SettingsRaw body.
 */
package com.evrinex.autocad.services.settings.internal;

import androidx.annotation.Keep;

import com.evrinex.autocad.services.settings.internal.data.SettingsRaw;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;

import retrofit2.http.PATCH;

@Keep
public interface SettingsApi {

    @GET("/accounts/v1/users/settings")
    Object getSettings(Continuation<? super SettingsRaw> continuation);

    /**
     * Sends the SettingsRaw object as the PATCH body; the reply is parsed as SettingsRaw as well.
     */
    @PATCH("/accounts/v1/users/settings")
    Object updateSettings(@Body SettingsRaw body, Continuation<? super SettingsRaw> continuation);
}
