package com.evrinex.autocadws.interfaces;

/** What the sign-in tab (view/fragments/LoginFragment) reports to its screen. */
public interface LoginListener {

    /** A sign-in request is under way. */
    void showProgress();

    void onLoginSuccess();

    void onLoginError(int code);
}
