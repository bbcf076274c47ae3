package com.evrinex.autocadws.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AlertDialog;

/**
 * Helpers of the older screens' views: a person's initials for an avatar, closing the soft
 * keyboard, a plain alert and a message dialog with an OK button (DialogBuilder).
 */
public final class AlertDialogs {
    private AlertDialogs() {
    }

    /**
     * The first letters of the first and last names, upper-cased ("Ada", "Lovelace" gives "AL");
     * with neither, the first letter of the fallback (an e-mail address, say), or "" without one.
     */
    public static String getInitials(String firstName, String lastName, String fallback) {
        StringBuilder initials = new StringBuilder();
        if (!TextUtils.isEmpty(firstName)) {
            initials.append(firstName.charAt(0));
        }
        if (!TextUtils.isEmpty(lastName)) {
            initials.append(lastName.charAt(0));
        }
        if (initials.length() == 0 && !TextUtils.isEmpty(fallback)) {
            initials.append(fallback.charAt(0));
        }
        return initials.toString().toUpperCase();
    }

    /** Hides the soft keyboard that the view's window shows. */
    public static void hideKeyboard(View view) {
        InputMethodManager input = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (input != null) {
            input.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows the message in an alert with an OK button. */
    public static void showAlert(FragmentActivity activity, String message) {
        new android.app.AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    /** A message dialog with a title, closed by its OK button. */
    public static class DialogBuilder {
        private String title;
        private String message;

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public AlertDialog show(Activity activity) {
            return new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
