/*
 * Handles the redirect that ends a Box sign-in: it reads the authorization response or error
 * carried by the launching intent and reports the outcome to the login callback stored on
 * BoxAuthenticator. A successful response starts the token exchange as a LoginContinuation on the
 * authenticator's scope. A cancellation or other failure is reported on the callback directly. The
 * activity always finishes.
 */
package com.evrinex.autocad.crosscloudfs.box;

import android.app.Activity;
import android.os.Bundle;

import app.box.BoxAuthenticator;
import app.box.LoginContinuation;

import coroutines.ContinuationFactory;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator;

import net.openid.appauth.AuthorizationResponse;

import net.openid.appauth.AuthorizationException;

public final class BoxAuthCompletionActivity extends Activity {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AuthorizationResponse response = AuthorizationResponse.fromIntent(getIntent());
		AuthorizationException error = AuthorizationException.fromIntent(getIntent());

		// A null instance means there is nowhere to run the exchange, so no callback is taken or
		// notified.
		BoxAuthenticator instance = BoxAuthenticator.instance;
		if (instance == null) {
			// If instance is null, close the activity.
			finish();
			return;
		}

		// getAndSet(null) consumes the pending callback, so a second delivery of this intent finds
		// null and reports nothing.
		Authenticator.LoginCallback callback =
				(Authenticator.LoginCallback) BoxAuthenticator.pendingCallback.getAndSet(null);
		if (callback != null) {
			if (response != null) {
				// Finish the token exchange asynchronously on the authenticator's scope
				ContinuationFactory.launch(instance.scope, null, 0,
						new LoginContinuation(instance, response, callback, null), 3);
			} else if (error != null
					&& error.type == AuthorizationException.TYPE_GENERAL_ERROR
					&& error.code == AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.code) {
				// Only a general error whose code is USER_CANCELED_AUTH_FLOW counts as an abort;
				// every other exception is reported as a failed login below.
				callback.onLoginAborted();
			} else {
				// This branch also covers the case where the intent carried neither a response nor
				// an error.
				callback.onLoginComplete(
						tg.a_2.g(error != null ? error
								: new IllegalStateException("No authorization response from Box")));
			}
		}

		// Close the activity
		finish();
	}
}
