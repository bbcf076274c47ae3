package com.evrinex.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The older intro's account requests: sign-up and sign-in through the SDK's account service
 * ({@link AccountService}), and the signed-in user's id, type and properties.
 */
public final class AuthManager {

    public interface SignUpListener extends LoginListener {
    }

    public interface LoginListener {
        void onSuccess();

        void onError(int errorCode);
    }

    private AuthManager() {
    }

    public static void signUp(String firstName, String lastName, String password, String email, SignUpListener listener) {
        AccountService.register(firstName, lastName, password, email, answer(listener));
    }

    public static void login(String email, String password, LoginListener listener) {
        AccountService.login(email, password, answer(listener));
    }

    private static AccountService.RegisterCallback answer(final LoginListener listener) {
        return new AccountService.RegisterCallback() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onError(errorCode);
            }
        };
    }

    public static int getUserId() {
        return UserSession.getUserId();
    }

    public static int getAccountType() {
        return UserSession.getUserType();
    }

    /** The signed-in user's name and e-mail address, for the analytics' user profile. */
    public static Map<String, Object> getUserProperties() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("Name", UserSession.getUserName());
        properties.put("Email", UserSession.getUserEmail());
        return properties;
    }
}
