package com.evrinex.autocad.crosscloudfs.core.cloudfs;

import androidx.annotation.Keep;

import android.app.Activity;

import java.util.Map;

/**
 * Both methods return void, so a login or logout result only ever reaches the caller through the
 * callback passed in.
 */
@Keep
public interface Authenticator {
    @Keep
    interface LoginCallback {
        /**
         * Callback for when the authenticator is done authenticating the user. User NULL if no user connected.
         *
         * @param user the authenticated user
         */
        void onLoginComplete(Object user);

        /**
         * Carries no user and no error code, unlike the error callbacks elsewhere in this package.
         */
        void onLoginAborted();
    }

    @Keep
    interface LogoutCallback {
        /**
         * Callback for when the authenticator is done putting the auth pieces away. User NULL if no user connected.
         *
         * @param user
         */
        void onLogoutComplete(Object user);
    }

    /**
     * Logs the user in.
     *
     * @param viewModelHandler ViewModelHandler used for the login screen.
     * @param loginCallback   Callback when the login was done or not.
     */
    void login(Activity viewModelHandler, LoginCallback loginCallback);

    /**
     * Logs the user out.
     *
     * @param userInfo map with user info.
     * @param logoutCallback   Callback when the logout was done or not.
     */
    void logout(Map<String, String> userInfo, LogoutCallback logoutCallback);
}
