/*
 * Retrofit interface with two POST calls, one to register an automation account and one to log it
 * in, each sending its request object as the body and producing an AcadSignInResult.
 */
package com.evrinex.autocad.services.auth.internal;

import androidx.annotation.Keep;

import com.evrinex.autocad.services.auth.model.AcadSignInResult;
import com.evrinex.autocad.services.automation.data.AutomationLoginRequest;
import com.evrinex.autocad.services.automation.data.AutomationRegisterRequest;

import kotlin.coroutines.Continuation;

import retrofit2.http.POST;
import retrofit2.http.Body;

@Keep
public interface AutomationAuthApi {
    /**
     * The Continuation parameter makes this a Kotlin suspend function: Retrofit resumes it with
     * the parsed result or with an exception.
     */
    @POST("/v1/weblogin/automation/register")
    Object automationCreateAccount(@Body AutomationRegisterRequest automationRegisterRequest, Continuation<? super AcadSignInResult> continuation);

    @POST("/v1/weblogin/automation/login")
    Object automationLogin(@Body AutomationLoginRequest automationLoginRequest, Continuation<? super AcadSignInResult> continuation);
}
