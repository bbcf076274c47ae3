/*
 * Handles Dropbox sign-in and sign-out for the cloud file layer. login checks that exactly one
 * activity in this app's own package handles the db-<key> redirect URI, then starts a PKCE OAuth
 * flow. loginFlowResumed runs on an ON_RESUME lifecycle event and reads the credential the SDK
 * left behind. It reports either completion, with account_id and account_data, or an abort. The
 * login callback and a weak reference to the activity's lifecycle are the state these two methods
 * share, so login must run before the resume handling can report anything. logout hands its work
 * to a LogoutTask on the IO dispatcher.
 */
package com.evrinex.autocad.crosscloudfs.dropbox;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.PostedRunnable;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleObserver;

import bp.f0_2;
import kotlinx.coroutines.Dispatchers;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator;
import com.dropbox.core.DbxHost;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.android.Auth;
import com.dropbox.core.android.AuthActivity;
import com.dropbox.core.oauth.DbxCredential;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class DropboxAuthenticator implements Authenticator, LifecycleObserver {

    /**
     * Set by login and read in loginFlowResumed. If it is null when the result arrives, the
     * outcome is not reported to anyone.
     */
    public Authenticator.LoginCallback loginCallback;
    /**
     * Held weakly so the authenticator does not keep a finished activity's lifecycle alive.
     * loginFlowResumed tolerates the reference being cleared.
     */
    public WeakReference lifecycleRef;
    /**
     * Serves both as the app key passed to startOAuth2PKCE and as the suffix of the db- redirect
     * scheme.
     */
    public final String scheme;
    public final DbxRequestConfig appKeyPair;
    public final List scopes;
    public final LifecycleCoroutineScope scope;

    public DropboxAuthenticator(String scheme, DbxRequestConfig appKeyPair, List scopes) {
        this.scheme = scheme;
        this.appKeyPair = appKeyPair;
        this.scopes = scopes;
        Lifecycle processLifecycle = ProcessLifecycleOwner.get().getLifecycle();
        // The scope is tied to the process lifecycle rather than to any activity, so logout work
        // is not cancelled when the calling activity goes away.
        scope = LifecycleKt.getCoroutineScope(processLifecycle);
    }

    @Override
    public final void login(android.app.Activity activity, Authenticator.LoginCallback callback) {
        loginCallback = callback;
        // The cast requires the activity to be a LifecycleOwner; any other activity fails here
        // with ClassCastException.
        lifecycleRef = new WeakReference<>(((androidx.lifecycle.LifecycleOwner) activity).getLifecycle());
        Collection scopeList = (Collection) this.scopes;
        Intent dataIntent = new Intent("android.intent.action.VIEW");
        String appKey = this.scheme;
        String uriScheme = "db-".concat(appKey);
        dataIntent.setData(Uri.parse(uriScheme + "://1/connect"));
        PackageManager packageManager = activity.getPackageManager();
        int size = 0;
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(dataIntent, 0);
        // No handler at all means the manifest lacks the redirect activity. This is treated as a
        // setup error and thrown, not reported to the callback.
        if (queryIntentActivities.size() == 0) {
            String message = "URI scheme in your app's manifest is not set up correctly. You should have a "
                    + AuthActivity.class.getName() + " with the scheme: " + uriScheme;
            throw new IllegalStateException(message);
        }
        // More than one handler means another app also claims the scheme. This branch only shows a
        // warning dialog and never starts OAuth, so the resume handling will find no credential
        // from this attempt.
        if (queryIntentActivities.size() > 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Security alert");
            builder.setMessage("Another app on your phone may be trying to pose as the app you are currently using. The malicious app can't access your account, but linking to Dropbox has been disabled as a precaution. Please contact support@dropbox.com.");
            builder.setPositiveButton("OK", new nd.a_2());
            builder.show();
        } else {
            ResolveInfo resolveInfo = queryIntentActivities.get(0);
            // The single handler must exist and belong to this app's package; otherwise login
            // throws before starting OAuth.
            if ((resolveInfo != null ? resolveInfo.activityInfo : null) == null
                    || !Objects.equals(activity.getPackageName(), resolveInfo.activityInfo.packageName)) {
                String message = "There must be a " + AuthActivity.class.getName()
                        + " within your app's package registered for your URI scheme (" + uriScheme
                        + "). However, it appears that an activity in a different package is registered for that scheme instead. If you have multiple apps that all want to use the same accesstoken pair, designate one of them to do authentication and have the other apps launch it and then retrieve the token pair from it.";
                throw new IllegalStateException(message);
            }
            // Scopes are sent as one space-separated string
            StringBuilder buffer = new StringBuilder();
            for (String next : (Collection<String>) scopeList) {
                // size counts the scopes already appended, so the separator goes only between
                // entries.
                if (size > 0) {
                    buffer.append(" ");
                }
                buffer.append(next);
                size++;
            }
            String joinedScopes = buffer.toString();
            DbxHost host = DbxHost.DEFAULT;
            // The joined string is split back into a list. Scopes [a, b] round-trip to [a, b],
            // while a scope containing a space becomes two entries. An empty scope list yields a
            // list holding one empty string.
            Auth.startOAuth2PKCE(activity, appKey, this.appKeyPair, host, java.util.Arrays.asList(joinedScopes.split(" ")));
        }
        // This is posted to the main thread after 2000 ms in every branch that did not throw,
        // including the security-alert branch.
        new Handler(Looper.getMainLooper()).postDelayed(new PostedRunnable(5, this), 2000L);
    }

    /**
     * It unregisters itself first, so a later resume of the same lifecycle does not report the
     * login a second time.
     */
    @androidx.lifecycle.OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void loginFlowResumed() {
        Reference lifecycleRef = this.lifecycleRef;
        if (lifecycleRef != null) {
            Lifecycle lifecycle = (Lifecycle) lifecycleRef.get();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }
        // A null credential means the OAuth flow did not finish, and this is reported as an abort.
        DbxCredential authResult = Auth.getDbxCredential();
        if (authResult == null) {
            Authenticator.LoginCallback loginCallback = this.loginCallback;
            if (loginCallback != null) {
                loginCallback.onLoginAborted();
                return;
            }
        } else {
            String uid;
            // The credential is read a second time only to decide whether to use
            // AuthActivity.result. The UID comes from that intent's UID extra, and a missing UID
            // is also treated as an abort.
            if (Auth.getDbxCredential() == null) {
                uid = null;
            } else {
                Intent result = AuthActivity.result;
                uid = result.getStringExtra("UID");
            }
            if (uid == null) {
                Authenticator.LoginCallback loginCallback = this.loginCallback;
                if (loginCallback != null) {
                    loginCallback.onLoginAborted();
                    return;
                }
            } else {
                Authenticator.LoginCallback loginCallback = this.loginCallback;
                if (loginCallback != null) {
                    // The callback receives two pairs: account_id set to the UID, and account_data
                    // set to the credential's toString form. Both go to the callback through
                    // bo.c0_2.F.
                    ao.j[] pairs = new ao.j[2];
                    pairs[0] = new ao.j("account_id", uid);
                    String accountData = authResult.toString();
                    pairs[1] = new ao.j("account_data", accountData);
                    loginCallback.onLoginComplete(bo.c0_2.F(pairs));
                }
            }
        }
    }

    @Override
    public final void logout(Map accountData, Authenticator.LogoutCallback callback) {
        // Logout does network work, so it runs on the IO dispatcher within the process-lifecycle
        // scope. The method returns before the callback fires.
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
        LogoutTask task = new LogoutTask(accountData, this, callback, null);
        f0_2.w(scope, dispatcher, 0, task, 2);
    }
}
