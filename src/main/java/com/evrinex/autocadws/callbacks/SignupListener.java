package com.evrinex.autocadws.callbacks;

/** What the sign-up tab (view/fragments/SignupFragment) reports to its screen. */
public interface SignupListener {

    void onSignupStarted();

    /** The new account was signed in. */
    void onLoginSucceeded();

    void onLoginFailed(int errorCode);

    void onSignupFailed(int errorCode, String description, String email);
}
