/*
 * Coroutine body that logs one account out. It revokes the account's token if a connection is
 * cached, drops that connection, clears the account's preference file, then reports the tokens map
 * to the logout callback. The body contains no suspension point, so one pass runs it to the end
 * and returns ao.a0_2.a. Any exception on the way is caught and passed to the callback through
 * tg.a_2.g instead of the tokens.
 */
package app.box;

import android.content.SharedPreferences;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator;
import com.box.sdk.BoxAPIConnection;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function2;

public final class LogoutCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String account;
    public final Authenticator.LogoutCallback callback;
    public final BoxAuthenticator owner;
    public final Map tokens;

    public LogoutCoroutine(BoxAuthenticator boxAuthenticator, String account, Authenticator.LogoutCallback logoutCallback, Map tokens, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = boxAuthenticator;
        this.account = account;
        this.callback = logoutCallback;
        this.tokens = tokens;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Makes a fresh instance with the same owner, account, callback and tokens, bound to the
        // given continuation.
        LogoutCoroutine logoutCoroutine = new LogoutCoroutine(this.owner, this.account, this.callback, this.tokens, continuation);
        return logoutCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the fresh instance at once, resuming it with ao.a0_2.a.
        return ((LogoutCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(ao.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Authenticator.LogoutCallback logoutCallback;
        final String accountId;
        final BoxAuthenticator boxAuthenticator;
        ConcurrentHashMap connections;
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure, this rethrows it before any logout step
        // runs.
        kotlin.ResultKt.throwOnFailure(obj);
        logoutCallback = this.callback;
        accountId = this.account;
        boxAuthenticator = this.owner;
        connections = boxAuthenticator.connections;
        try {
            BoxAPIConnection api = (BoxAPIConnection) connections.get(accountId);
            // An account with no cached connection skips revocation but still has its connection
            // entry and preferences cleared.
            if (api != null) {
                // revokeToken makes a network request; if it throws, the catch skips the removal
                // and the clearing, so the connection and the saved state both remain.
                api.revokeToken();
            }
            connections.remove(accountId);
            AuthPreferences authPreferences = (AuthPreferences) boxAuthenticator.stateStore.getValue();
            // clear removes every key in this account's file, including the "state" entry that
            // BoxAuthListener writes.
            authPreferences.getClass(); SharedPreferences prefs = authPreferences.getPrefs(accountId); prefs.edit().clear().apply();
            Map tokens = this.tokens;
            // On success the callback receives the tokens map exactly as it was passed to the
            // constructor.
            logoutCallback.onLogoutComplete(tokens);
        } catch (Exception e) { logoutCallback.onLogoutComplete(tg.a_2.g(e)); } return ao.a0_2.a;
    }
}
