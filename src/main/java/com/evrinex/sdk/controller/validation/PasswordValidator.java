package com.evrinex.sdk.controller.validation;

/**
 * The accounts' password rule: at least eight characters, with an upper-case and a lower-case
 * letter.
 */
public final class PasswordValidator {

    private PasswordValidator() {
    }

    public static boolean isValid(String password) {
        if (password == null || password.length() < 8) {
            return false;
        }
        boolean upper = false;
        boolean lower = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            upper |= Character.isUpperCase(c);
            lower |= Character.isLowerCase(c);
        }
        return upper && lower;
    }
}
