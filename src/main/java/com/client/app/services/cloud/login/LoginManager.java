package com.client.app.services.cloud.login;

import com.evrinex.sdk.UserSession;
import com.evrinex.sdk.controller.RestClient.ClientHolder;
import com.evrinex.sdk.model.responses.LoginResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The web sign-in of the older screens: the sign-in page's access-token address, handed to the
 * services (the SDK's web sign-in client), gives the user and the session, which are kept as the
 * signed-in user's (UserSession).
 */
public class LoginManager {

    /** The outcome of a web sign-in, on the main thread. */
    public interface WebLoginListener {
        void onSignedIn();

        void onFailed(String message);
    }

    /** Signs in with the page's access-token path and query. */
    public void webLogin(String accessTokenPathAndQuery, final WebLoginListener listener) {
        ClientHolder.getService().webLogin(accessTokenPathAndQuery, new Callback<LoginResponse>() {
            @Override
            public void success(LoginResponse loginResponse, Response response) {
                UserSession.saveLoginResponse(loginResponse);
                listener.onSignedIn();
            }

            @Override
            public void failure(RetrofitError error) {
                listener.onFailed(error.getMessage());
            }
        });
    }
}
