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

import ng.x_2;

import app.checks.k_2;

/**
 * Google sign-in for Drive, built from the default sign-in options plus the full Drive scope.
 */
public final class GoogleDriveAuthenticator implements Authenticator {

    public final Context context;
    public final ig.a_2 signInClient;
    /**
     * Set by login and read by AccountLoginHandler; only the latest login's callback is kept.
     */
    public Authenticator.LoginCallback loginCallback;

    public GoogleDriveAuthenticator(Context context) {
        this.context = context;
        GoogleSignInOptions gso = GoogleSignInOptions.X;
        new HashSet();
        new HashMap();
        x_2.h(gso);

        // The default options are copied field by field into a new set, so the shared default
        // object is not changed.
        HashSet hashSet = new HashSet<>(gso.e);
        boolean serverAuthCodeRequested = gso.p;
        boolean forceCodeForRefreshToken = gso.q;
        boolean idTokenRequested = gso.n;
        String serverClientId = gso.r;
        Account account = gso.k;
        String hostedDomain = gso.t;
        HashMap extensions = GoogleSignInOptions.e(gso.x);
        String logSessionId = gso.y;

        hashSet.add(GoogleSignInOptions.Y);

        // Request full Google Drive access in addition to the default scopes.
        String scope1 = "https://www.googleapis.com/auth/drive";
        Scope scope = new Scope(1, scope1);
        Scope[] scopeArr = new Scope[0];
        hashSet.add(scope);
        hashSet.addAll(Arrays.asList(scopeArr));
        if (hashSet.contains(GoogleSignInOptions.l0)) {
            Scope scope2 = GoogleSignInOptions.k0;
            if (hashSet.contains(scope2)) {
                hashSet.remove(scope2);
            }
        }
        if (idTokenRequested && (account == null || !hashSet.isEmpty())) {
            hashSet.add(GoogleSignInOptions.Z);
        }
        // Scopes are gathered in a set first, so repeated scopes appear once in the list.
        ArrayList arrayList = new ArrayList(hashSet);

        GoogleSignInOptions gso_new = new GoogleSignInOptions(3, arrayList, account, idTokenRequested, serverAuthCodeRequested,
                forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);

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
    public void login(i.i_2 activity, LoginCallback callback) {
        k_2.f(activity, "activity");
        k_2.f(callback, "callback");
        this.loginCallback = callback;

        ig.a_2 client = this.signInClient;
        Context context = client.a;
        lg.a_2 apiOptions = client.d;
        int mode = client.c();
        // mode is 1-based: 0 is rejected with a NullPointerException, 3 uses the fallback action,
        // 4 the plain intent, anything else the no-implementation action.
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

        // The result arrives with request code 1, which the activity's result handling must match.
        activity.startActivityForResult(intent, 1);

    }

    /** A finished Google sign-in: the account goes to the pending login callback. */
    public void onSignInSucceeded(GoogleSignInAccount account) {
        new AccountLoginHandler(this).invoke(account);
    }

    /** A failed or cancelled Google sign-in ends the pending login as aborted. */
    public void onSignInFailed(Exception exception) {
        if (loginCallback != null) {
            loginCallback.onLoginAborted();
        }
    }

    /*
     * Signs out only when the stored account matches the given account data.
     * */
    @Override
    public void logout(Map accountData, Authenticator.LogoutCallback callback) {
        k_2.f(accountData, "accountData");
        k_2.f(callback, "callback");

        jg.i_2 storage = jg.i_2.A(context);
        GoogleSignInAccount account;
        // The stored account is read under the storage object's monitor.
        synchronized (storage) {
            account = (GoogleSignInAccount) storage.k;
        }
        String str = account != null ? account.n : null;
        if (str == null || str.length() == 0) {
            callback.onLogoutComplete(accountData);
        } else if (str.equals(accountData.get("user_email"))) {
                signInClient.b().b(new DispatchAdapter(callback, 3, accountData));
            } else {
                callback.onLogoutComplete(tg.a_2.g(new IllegalStateException("Invalid account ID")));

            }
    }
}
