/*
 * Wires the auth client, account store and dispatcher provider together so a caller can start an
 * account sync that reports back through two callbacks. The sync work itself runs inside the
 * TraceSuspendLambda built from this coordinator and both callbacks.
 */
package app.analytics;

import com.evrinex.autocad.services.auth.AcadAuth;

import app.account.AccountStore;
import app.blockpalette.TraceSuspendLambda;
import app.cloud2.CoroutinesDispatcherProvider;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;

public final class AuthCoordinator {
    public final AcadAuth auth;
    public final AccountStore accountManager;
    public final CoroutinesDispatcherProvider coroutineDispatcher;

    public AuthCoordinator(AcadAuth auth, AccountStore accountManager, CoroutinesDispatcherProvider coroutineDispatcher) {
        this.auth = auth;
        this.accountManager = accountManager;
        this.coroutineDispatcher = coroutineDispatcher;
    }

    /**
     * Returns as soon as the coroutine is launched. onComplete and onSignIn reach the lambda in
     * the reverse of this signature's order, so keep that pairing if either parameter changes.
     */
    public final void startAccountSync(Function1 onSignIn, Function1 onComplete) {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        bp.i1_2 job = bp.f0_2.d();
        // Runs the sync in its own scope on the default dispatcher, launched with the provider's main context.
        bp.f0_2.w(bp.f0_2.c(com.launchdarkly.sdk.android.h0_2.P(dispatcher, job)), this.coroutineDispatcher.main, 0, new TraceSuspendLambda(this, onComplete, onSignIn, null), 2);
    }
}
