package com.evrinex.helpers.controller;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;

/** Dialogs and screen facts for the screens. */
public final class UiHelper {

    private UiHelper() {
    }

    /** A dialog with a title, a message and one button that closes it. */
    public static AlertDialog createDialog(Context context, String title, String message, String button) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, null)
                .create();
    }

    /** A dialog with a title, a message, a positive and a neutral button, each with its listener. */
    public static AlertDialog createTwoButtonDialog(Context context, String title, String message,
                                                    String positiveText, DialogInterface.OnClickListener positiveListener,
                                                    String neutralText, DialogInterface.OnClickListener neutralListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNeutralButton(neutralText, neutralListener)
                .create();
    }

    public static final class Screen {
        private Screen() {
        }

        public static boolean isLandscape(Context context) {
            return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        }
    }
}
