package com.evrinex.autocadws.auth;

import com.evrinex.autocadws.callbacks.SignupListener;
import com.evrinex.autocadws.interfaces.LoginListener;

/**
 * The older sign-in screen (view/activities/AccountActivity) as its two tab fragments report to
 * it: the sign-in tab's results (LoginListener) and the sign-up tab's (SignupListener) reach the
 * screen's own handlers (a new account's sign-in, onLoginSucceeded, through BaseActivity).
 */
public interface AuthView extends LoginListener, SignupListener {

    /** Reports the signed-in user to the analytics and goes on to the app. */
    void trackSignInAnalytics();

    void showLoginError(int errorCode);

    void showAuthError(int alertMessageStringID, String errorMessage, String email);

    void onSignupComplete();

    @Override
    default void onLoginError(int code) {
        showLoginError(code);
    }

    @Override
    default void onSignupStarted() {
        showProgress();
    }

    @Override
    default void onLoginFailed(int errorCode) {
        showLoginError(errorCode);
    }

    @Override
    default void onSignupFailed(int errorCode, String description, String email) {
        showAuthError(errorCode, description, email);
    }
}
