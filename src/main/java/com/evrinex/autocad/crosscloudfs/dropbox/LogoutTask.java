/*
 * Coroutine body that signs a Dropbox account out and reports the outcome.
 * DropboxAuthenticator.logout builds it with the account data and callback and runs it on the IO
 * dispatcher. invokeSuspend builds a client from the map and calls c on its b field. It then calls
 * onLogoutComplete with the map on success, or with a tg.a_2.g-wrapped failure otherwise.
 */
package com.evrinex.autocad.crosscloudfs.dropbox;

import factories.ClientFactory;

import ao.a0_2;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator;
import com.dropbox.core.DbxException;

import java.util.Map;
import kotlin.jvm.functions.Function2;

public final class LogoutTask extends ho.j implements Function2<Object, Object, Object> {

    public final Map accountData;
    public final DropboxAuthenticator authenticator;
    public final Authenticator.LogoutCallback callback;

    public LogoutTask(Map accountData, DropboxAuthenticator authenticator, Authenticator.LogoutCallback callback, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.accountData = accountData;
        this.authenticator = authenticator;
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Returns a fresh copy bound to the given completion, sharing the same map, authenticator
        // and callback.
        return new LogoutTask(accountData, authenticator, callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LogoutTask task = (LogoutTask) create(scope, (kotlin.coroutines.Continuation) completion);
        a0_2 unit = a0_2.a;
        // The body runs directly and never suspends, so invoke always returns Unit after the
        // callback has fired.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Map map = this.accountData;
        Authenticator.LogoutCallback callback = this.callback;
        tg.a_2.E(result);
        try {
            im.b_2 client = ClientFactory.createClient(map, this.authenticator.appKeyPair);
            // A null client means the account data could not produce one, which is reported as an
            // Invalid Account failure.
            if (client != null) {
                ((ae.a_2) client.b).c();
                callback.onLogoutComplete(map);
            } else {
                callback.onLogoutComplete(tg.a_2.g(new IllegalStateException("Invalid Account")));
            }
        } catch (DbxException ex) {
            // Only DbxException is reported through the callback; other exceptions propagate out
            // of the coroutine.
            callback.onLogoutComplete(tg.a_2.g(ex));
        }
        return a0_2.a;
    }
}
