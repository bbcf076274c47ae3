/*
 * Handles account requests to the backend: credential login, token login, registration, logout,
 * password reset and receipt verification, each chosen by the action string that the matching
 * static create*Intent helper builds. handleAction reads the extras those helpers put in, calls
 * the shared ApiClient and wraps the outcome in a ServiceResult. A successful login stores user
 * and session info in preferences and on the SdkManager singleton, so later authenticated requests
 * can use them, and logout clears that data. A response still null at the end becomes success only
 * if internalResponse was set, otherwise error.
 */
package com.evrinex.sdk.controller.service.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evrinex.helpers.net.JsonSerializer;
import com.evrinex.helpers.net.http.HttpMethod;
import com.evrinex.helpers.net.http.HttpResponse;
import com.evrinex.helpers.net.service.BaseService;
import com.evrinex.helpers.net.service.ServiceResult;
import com.evrinex.sdk.SdkManager;
import com.evrinex.sdk.controller.api.ApiClient;
import com.evrinex.sdk.model.responses.CadBaseResponse;
import com.evrinex.sdk.model.responses.LoginResponse;
import com.evrinex.sdk.model.responses.VerifyReceiptResponse;
import com.shared.res.R;

import org.json.JSONObject;

import java.security.SecureRandom;

/**
 * Service for all account related requests to the backend.
 */
public class AccountService extends BaseService {

	/**
	 * Taken from the singleton when the object is built, so the SDK's apiClient must be ready
	 * before this service is created.
	 */
	private SdkManager sdk = SdkManager.getInstance();
	private ApiClient apiClient = sdk.apiClient;

	/** Constructs the service and sets its name. */
	public AccountService() {
		super("AccountService");
	}

	@Override
	protected final ServiceResult handleAction(final String pAction, final Bundle pData) {

		ServiceResult response = null;
		// Marks that a branch finished successfully; it only matters if response is still null
		// when the fallback at the end runs.
		boolean internalResponse = false;

		if (isAction(R.string.Action_AccountService_login, pAction)) {

			// These keys must match the ones createLoginIntent writes, character for character, or
			// the values come back null.
			final String email = pData.getString("com.evrinex.sdk.controller.service.account.AccountService.INTENT_LOGIN_USERNAME");
			final String password = pData.getString("com.evrinex.sdk.controller.service.account.AccountService.INTENT_LOGIN_PASSWORD");
			// values are quoted and escaped so they cannot break the JSON body
			final String jsonBody = "{ \"username\": " + JSONObject.quote(email) + " , \"password\": "
					+ JSONObject.quote(password) + "}";

			// Both login actions go through apiClient.login; only the JSON body differs.
			final LoginResponse result = apiClient.login(jsonBody);

			// There are three outcomes: success saves the session and returns the whole response;
			// a server-side failure returns its code and the message meant for the user; no reply
			// at all gives a generic error.
			if (result != null && result.isSuccess()) {

				// Saving first means the SDK already holds the new session by the time the caller
				// receives the result.
				saveLoginResponse(result);

				final Bundle bundle = new Bundle();
				bundle.putSerializable("com.evrinex.sdk.controller.service.account.AccountService.RESPONSE_LOGIN", result);
				response = new ServiceResult(bundle);
				internalResponse = true;

			} else if (result != null) {
				response = new ServiceResult(result.code, result.getErrorToUser());
			} else {
				response = ServiceResult.error();
			}
		} else if (isAction(R.string.Action_AccountService_loginWithToken, pAction)) {

			// The key must match the one createLoginWithTokenIntent writes.
			final String token = pData.getString("com.evrinex.sdk.controller.service.account.AccountService.INTENT_LOGIN_TOKEN");
			// the token is quoted and escaped so it cannot break the JSON body
			final String jsonBody = "{ \"token\": " + JSONObject.quote(token) + "}";

			final LoginResponse result = apiClient.login(jsonBody);

			if (result != null && result.isSuccess()) {

				saveLoginResponse(result);

				final Bundle bundle = new Bundle();
				bundle.putSerializable("com.evrinex.sdk.controller.service.account.AccountService.RESPONSE_LOGIN", result);
				response = new ServiceResult(bundle);
				internalResponse = true;

			} else if (result != null) {
				response = new ServiceResult(result.code, result.getErrorToUser());
			} else {
				response = ServiceResult.error();
			}
		} else if (isAction(R.string.Action_AccountService_register, pAction)) {

			final String firstName = pData.getString("com.evrinex.sdk.controller.service.account.AccountService.INTENT_REGISTER_FIRST_NAME");
			final String lastName = pData.getString("com.evrinex.sdk.controller.service.account.AccountService.INTENT_REGISTER_LAST_NAME");
			final String email = pData.getString("com.evrinex.sdk.controller.service.account.AccountService.INTENT_REGISTER_EMAIL");
			final String password = pData.getString("com.evrinex.sdk.controller.service.account.AccountService.INTENT_REGISTER_PASSWORD");
			final String userName = pData.getString("com.evrinex.sdk.controller.service.account.AccountService.INTENT_REGISTER_USER_NAME");

			// The values are URL-encoded and fed to the register URL resource in the order first
			// name, last name, password, email, and that order must match the resource's
			// placeholders. The reply is parsed as LoginResponse, and the cast requires it to be a
			// CadBaseResponse.
			final CadBaseResponse result = (CadBaseResponse) apiClient.request(
					apiClient.context.getString(R.string.api_autocad_register, ApiClient.encode(firstName),
							ApiClient.encode(lastName), ApiClient.encode(password), ApiClient.encode(email)),
					new Bundle(), LoginResponse.class, HttpMethod.GET, apiClient.getDefaultHeaders());
			if (result != null && result.isSuccess()) {
				response = ServiceResult.success();
				internalResponse = true;
			} else if (result != null) {
				response = new ServiceResult(result.code, result.getErrorToUser());
			} else {
				response = ServiceResult.error();
			}
		} else if (isAction(R.string.Action_AccountService_logout, pAction)) {

			// The server's reply to logout is ignored: local data is cleared regardless, and the
			// result depends only on whether clearUserData succeeded.
			apiClient.request(apiClient.context.getString(R.string.api_autocad_logout), new Bundle(),
					CadBaseResponse.class, HttpMethod.POST, apiClient.getAuthHeaders());

			if (sdk.clearUserData()) {
				response = ServiceResult.success();
				internalResponse = true;
			} else {
				response = ServiceResult.error();
			}
		} else if (isAction(R.string.Action_AccountService_forgotPassword, pAction)) {

			final String email = pData.getString("com.evrinex.sdk.controller.service.account.AccountService.INTENT_FORGOT_PASSWORD_EMAIL");

			final String url = apiClient.context.getString(R.string.api_autocad_forgot_password);
			// The query parameters are added to a copy of the auth headers bundle, and the request
			// itself is sent with the default headers; the fixed parameters go as literal strings.
			final Bundle params = apiClient.getAuthHeaders();
			params.putString("forgotPassword", email);
			params.putString("platformType", "1");
			params.putString("serializationVersion", "19");
			params.putString("noCacheSeed", "564");
			// requestRaw returns the unparsed HTTP response, so the body is passed on to the
			// caller as received.
			final HttpResponse result = apiClient.requestRaw(url, params, HttpMethod.GET, apiClient.getDefaultHeaders());
			final Bundle bundle = new Bundle();
			if (result != null && result.isSuccessful()) {
				bundle.putString("com.evrinex.sdk.controller.service.account.AccountService.RESPONSE_FORGOT_PASSWORD", result.body);
				response = new ServiceResult(bundle);
				internalResponse = true;
			} else {
				response = ServiceResult.error();
			}

		} else if (isAction(R.string.Action_AccountService_verifyReciept, pAction)) {

			final String json = pData.getString("com.evrinex.sdk.controller.service.account.AccountService.INTENT_VERIFY_RECIEPT_JSON");
			final String transactionId = pData.getString("com.evrinex.sdk.controller.service.account.AccountService.INTENT_VERIFY_RECIEPT_TRANSACTION_ID");
			final String url = apiClient.context.getString(R.string.api_autocad_get_subscription_verify_reciept);
			final Bundle params = new Bundle();
			params.putString("receipt", json);
			final Bundle headers = apiClient.getAuthHeaders();
			// Content-Type is removed so the receipt POST does not carry the one the auth headers
			// set.
			headers.remove("Content-Type");
			final VerifyReceiptResponse result = (VerifyReceiptResponse) apiClient.request(url, params,
					VerifyReceiptResponse.class, HttpMethod.POST, headers);
			// Any non-null reply produces a bundle with the valid flag. A valid receipt adds the
			// subscription level, an invalid one adds the server's reason. A null reply leaves
			// response null, which becomes an error below.
			if (result != null) {
				final Bundle output = new Bundle();
				output.putBoolean("com.evrinex.sdk.controller.service.account.AccountService.RESPONSE_VERIFY_RECIEPT_IS_SUCCESS", result.valid);
				if (result.valid) {
					output.putInt("com.evrinex.sdk.controller.service.account.AccountService.RESPONSE_VERIFY_RECIEPT_SUBSCRIPTION_LEVEL", result.level);
				} else {
					output.putString("com.evrinex.sdk.controller.service.account.AccountService.RESPONSE_VERIFY_RECIEPT_ERROR_MESSAGE", result.reason);
				}
				response = new ServiceResult(output);
			}
		}

		if (response == null) {
			// For example, an unrecognised action leaves response null and internalResponse false,
			// so the caller gets ServiceResult.error().
			response = (internalResponse) ? ServiceResult.success() : ServiceResult.error();
		}

		return response;
	}

	/**
	 * Stores all the login data to be used in later requests.
	 */
	private void saveLoginResponse(final LoginResponse loginResponse) {
		// A fresh random 64-bit nonce is put on the session before it is serialised, so both the
		// stored copy and the in-memory copy carry it.
		loginResponse.sessionInfo.nonce = new SecureRandom().nextLong();
		if (loginResponse != null) {
			// User info and session info are stored as separate JSON preferences and then mirrored
			// onto the singleton, so memory and storage hold the same login.
			final String userInfoJson = JsonSerializer.toJson(loginResponse.userInfo);
			sdk.preferences.putString(sdk.context, R.string.pref_user_info, userInfoJson);
			final String sessionInfoJson = JsonSerializer.toJson(loginResponse.sessionInfo);
			sdk.preferences.putString(sdk.context, R.string.pref_user_session_info, sessionInfoJson);
			sdk.userInfo = loginResponse.userInfo;
			sdk.sessionInfo = loginResponse.sessionInfo;
		} else {
			sdk.userInfo = null;
			sdk.sessionInfo = null;
		}
	}

	/**
	 * Returns an intent with the correct action ready to dispatch the logout request.
	 */
	public static Intent createLogoutIntent(final Context context) {
		// Logout needs no extras; handleAction uses the stored session through the auth headers.
		final String action = buildAction(context, R.string.Action_AccountService_logout, AccountService.class);
		return new Intent(action);
	}

	/**
	 * Returns an intent with the correct action ready to dispatch the verify reciept request.
	 */
	public static Intent createVerifyReceiptIntent(final Context context, final String json,
			final String transactionId) {
		final String action = buildAction(context, R.string.Action_AccountService_verifyReciept, AccountService.class);
		final Intent i = new Intent(action);
		// These keys must match the ones the verify-receipt branch of handleAction reads.
		i.putExtra("com.evrinex.sdk.controller.service.account.AccountService.INTENT_VERIFY_RECIEPT_JSON", json);
		i.putExtra("com.evrinex.sdk.controller.service.account.AccountService.INTENT_VERIFY_RECIEPT_TRANSACTION_ID", transactionId);
		return i;
	}

	/**
	 * Returns an intent with the correct action ready to dispatch the register request.
	 */
	public static Intent createRegisterIntent(final Context context, final String firstName, final String lastName,
			final String email, final String password, final String userName) {
		final String action = buildAction(context, R.string.Action_AccountService_register, AccountService.class);
		final Intent i = new Intent(action);
		// Each key here pairs with the key the register branch reads; renaming one side alone
		// yields null values.
		i.putExtra("com.evrinex.sdk.controller.service.account.AccountService.INTENT_REGISTER_FIRST_NAME", firstName);
		i.putExtra("com.evrinex.sdk.controller.service.account.AccountService.INTENT_REGISTER_LAST_NAME", lastName);
		i.putExtra("com.evrinex.sdk.controller.service.account.AccountService.INTENT_REGISTER_EMAIL", email);
		i.putExtra("com.evrinex.sdk.controller.service.account.AccountService.INTENT_REGISTER_PASSWORD", password);
		i.putExtra("com.evrinex.sdk.controller.service.account.AccountService.INTENT_REGISTER_USER_NAME", userName);
		return i;
	}

	/**
	 * Returns an intent with the correct action ready to dispatch the login with user credentials request.
	 */
	public static Intent createLoginIntent(final Context context, final String email, final String password) {
		final String action = buildAction(context, R.string.Action_AccountService_login, AccountService.class);
		final Intent i = new Intent(action);
		// The email is sent under the username key that the login branch reads.
		i.putExtra("com.evrinex.sdk.controller.service.account.AccountService.INTENT_LOGIN_USERNAME", email);
		i.putExtra("com.evrinex.sdk.controller.service.account.AccountService.INTENT_LOGIN_PASSWORD", password);
		return i;
	}

	/**
	 * Returns an intent with the correct action ready to dispatch the login with token request.
	 */
	public static Intent createLoginWithTokenIntent(final Context context, final String token) {
		final String action = buildAction(context, R.string.Action_AccountService_loginWithToken, AccountService.class);
		final Intent i = new Intent(action);
		// The token travels under the key the token-login branch reads and is quoted into the JSON
		// body there.
		i.putExtra("com.evrinex.sdk.controller.service.account.AccountService.INTENT_LOGIN_TOKEN", token);
		return i;
	}

}
