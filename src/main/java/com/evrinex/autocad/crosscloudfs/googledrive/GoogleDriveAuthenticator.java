/*
 * Signs users in to and out of Google for Drive access. The constructor builds one sign-in client
 * from the default options plus e-mail and the full Drive scope. login stores the caller's
 * callback and starts the sign-in activity, and onSignInSucceeded and onSignInFailed report to
 * that stored callback, so they report nothing before login has run. logout compares the signed-in
 * account's e-mail with the user_email entry that AccountLoginHandler produces.
 */
package com.evrinex.autocad.crosscloudfs.googledrive;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Api;

import app.delegate.b0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import app.core.DispatchAdapter;

import com.google.android.gms.common.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleDriveAuthenticator implements Authenticator {

    public final Context context;
    public final ig.a_2 signInClient;
    /**
     * Set by login and read by onSignInSucceeded, onSignInFailed and AccountLoginHandler. A later
     * login replaces it, so only the latest caller hears the result.
     */
    public Authenticator.LoginCallback loginCallback;

    public GoogleDriveAuthenticator(Context context) {
        this.context = context;
        GoogleSignInOptions gso = GoogleSignInOptions.DEFAULT_SIGN_IN;
        Preconditions.checkNotNull(gso);

        // The builder copies the default options, so the shared default object is not changed;
        // the e-mail scope is added, and repeated scopes appear once.
        // Request full Google Drive access in addition to the default scopes.
        String scope1 = "https://www.googleapis.com/auth/drive";
        Scope scope = new Scope(scope1);
        // The empty array means the Drive scope is the only scope added beyond the defaults and
        // e-mail.
        Scope[] scopeArr = new Scope[0];
        GoogleSignInOptions gso_new = new GoogleSignInOptions.Builder(gso).requestEmail().requestScopes(scope, scopeArr).build();

        b0_2 exceptionMapper = new b0_2(17, (byte) 0);
        Looper mainLooper = Looper.getMainLooper();

        lg.c_2 settings = new lg.c_2(exceptionMapper, mainLooper);
        Api signInApi = hg.b_2.a;
        ig.a_2 googleSignInClient = new ig.a_2(context, signInApi, gso_new, settings);
        this.signInClient = googleSignInClient;
    }

    /*
     * Starts the Google sign-in activity.
     * */
    @Override
    public void login(android.app.Activity activity, LoginCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.loginCallback = callback;

        ig.a_2 client = this.signInClient;
        Context context = client.a;
        GoogleSignInOptions apiOptions = client.d;
        int mode = client.c();
        // i is the mode shifted down by one. Mode 3 selects the fallback intent with the APPAUTH
        // action, mode 4 selects the plain sign-in intent, and any other nonzero mode selects the
        // intent marked NO_IMPL.
        int i = mode - 1;
        Intent intent;
        if (mode == 0) {
            throw null;
        }
        if (i != 2) {
            if (i != 3) {
                jg.h_2.a.a("getNoImplementationSignInIntent()");
                intent = jg.h_2.a(context, (GoogleSignInOptions) apiOptions);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
            } else {
                intent = jg.h_2.a(context, (GoogleSignInOptions) apiOptions);
            }
        } else {
            GoogleSignInOptions gSInOptions = (GoogleSignInOptions) apiOptions;
            jg.h_2.a.a("getFallbackSignInIntent()");
            Intent fallbackIntent = jg.h_2.a(context, gSInOptions);
            fallbackIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
            intent = fallbackIntent;
        }

        // Request code 1 identifies this sign-in when its result returns to the activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 1);

    }

    /** A finished Google sign-in: the account goes to the pending login callback. */
    public void onSignInSucceeded(GoogleSignInAccount account) {
        // The handler reads loginCallback when invoked, so the callback registered by the latest
        // login receives the account.
        new AccountLoginHandler(this).invoke(account);
    }

    /** A failed or cancelled Google sign-in ends the pending login as aborted. */
    public void onSignInFailed(Exception exception) {
        // With no pending login, the failure is dropped without any report.
        if (loginCallback != null) {
            loginCallback.onLoginAborted();
        }
    }

    /*
     * Signs out only when the stored account matches the given account data.
     * */
    @Override
    public void logout(Map accountData, Authenticator.LogoutCallback callback) {
        Intrinsics.checkNotNullParameter(accountData, "accountData");
        Intrinsics.checkNotNullParameter(callback, "callback");

        jg.i_2 storage = jg.i_2.A(context);
        GoogleSignInAccount account;
        // Reading under the storage object's monitor orders this read with any other code that
        // synchronizes on the same object.
        synchronized (storage) {
            account = (GoogleSignInAccount) storage.k;
        }
        String str = account != null ? account.getEmail() : null;
        // With no signed-in e-mail there is nothing to sign out, so the call completes at once
        // with the caller's own account data.
        if (str == null || str.length() == 0) {
            callback.onLogoutComplete(accountData);
        } else if (str.equals(accountData.get("user_email"))) {
                // On a match, completion is left to the DispatchAdapter built with the callback,
                // kind 3 and the account data.
                signInClient.b().b(new DispatchAdapter(callback, 3, accountData));
            } else {
                // A different signed-in e-mail reports a value built from an IllegalStateException
                // instead of the account data.
                callback.onLogoutComplete(tg.a_2.g(new IllegalStateException("Invalid account ID")));

            }
    }
}
