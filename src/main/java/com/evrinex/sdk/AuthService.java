package com.evrinex.sdk;

/** The sign-in of the older sign-in tab: the SDK's account sign-in, its failure told as an error code. */
public final class AuthService {

    public interface LoginCallback {
        void onSuccess();

        void onError(int code);
    }

    private AuthService() {
    }

    public static void login(String email, String password, final LoginCallback callback) {
        AccountService.login(email, password, new AccountService.LoginCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                callback.onError(errorCode);
            }
        });
    }
}
