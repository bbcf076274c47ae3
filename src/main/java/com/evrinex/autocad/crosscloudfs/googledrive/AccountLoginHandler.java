/*
 * Adapts a completed Google sign-in to the owner's pending login callback. It reads loginCallback
 * at call time, builds three key/value entries from the account and passes them in one
 * onLoginComplete call. Null account fields become empty strings, and nothing happens when no
 * callback is pending.
 */
package com.evrinex.autocad.crosscloudfs.googledrive;

import ao.a0_2;
import ao.j;

import bo.c0_2;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/*
 * Passes the signed-in account's id, access token and e-mail to the pending login callback.
 * */
public final class AccountLoginHandler extends Lambda implements Function1 {

    public final GoogleDriveAuthenticator owner;

    public AccountLoginHandler(GoogleDriveAuthenticator owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        GoogleSignInAccount account = (GoogleSignInAccount) obj;
        Authenticator.LoginCallback loginCallback = this.owner.loginCallback;
        if (loginCallback != null) {
            String str = account.getId();
            if (str == null) {
                str = "";
            }
            j eventParam = new j("account_id", str);
            String str2 = account.getIdToken();
            // The access_token entry carries the value of getIdToken.
            j eventParam2 = new j("access_token", str2 != null ? str2 : "");
            String str3 = account.getEmail();
            // user_email is the key that GoogleDriveAuthenticator.logout later compares against
            // the stored account's e-mail.
            loginCallback.onLoginComplete(c0_2.F(eventParam, eventParam2, new j("user_email", str3 != null ? str3 : "")));
        }
        return a0_2.a;
    }
}
