package com.evrinex.autocad.services.auth.internal;

import androidx.annotation.Keep;

import com.evrinex.autocad.services.auth.model.AcadSignInResult;
import com.evrinex.autocad.services.automation.data.AutomationLoginRequest;
import com.evrinex.autocad.services.automation.data.AutomationRegisterRequest;

import coroutines.ResultCallback;

import endpoints.HttpPost;
import endpoints.JsonBody;

/**
 * Both calls POST the request object as a JSON body and deliver an AcadSignInResult through the
 * callback.
 */
@Keep
public interface AutomationAuthApi {
    /**
     * Creates an account and returns its sign-in result.
     */
    @HttpPost("/v1/weblogin/automation/register")
    Object automationCreateAccount(@JsonBody AutomationRegisterRequest automationRegisterRequest, ResultCallback<? super AcadSignInResult> continuation);

    @HttpPost("/v1/weblogin/automation/login")
    Object automationLogin(@JsonBody AutomationLoginRequest automationLoginRequest, ResultCallback<? super AcadSignInResult> continuation);
}
