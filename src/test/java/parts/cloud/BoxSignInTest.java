/*
 * Exercises Box sign-in state through BoxAuthenticator. A session stored by a BoxAuthListener
 * refresh is read back by a second authenticator and cached per account, and logout removes it
 * from shared preferences. The completion activity reports a cancelled or empty browser result to
 * the login callback placed in the static pendingCallback slot. The last test feeds token-exchange
 * errors through BoxCallbackAdapter and checks which exception the waiting exchange ends with.
 */
package parts.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import app.box.BoxAuthListener;
import app.box.BoxAuthenticator;
import app.box.BoxCallbackAdapter;
import com.box.sdk.BoxAPIConnection;
import com.evrinex.autocad.crosscloudfs.box.BoxAuthCompletionActivity;
import com.evrinex.autocad.crosscloudfs.box.BoxSessionMissingException;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import net.openid.appauth.AuthorizationException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import start.HostRunner;

@RunWith(HostRunner.class)
public class BoxSignInTest {
    /**
     * The shared Robolectric application. Its shared preferences outlive any one authenticator,
     * which is what lets the second authenticator in the restore test find the state the first one
     * stored.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds the account data map the authenticator reads, holding only the account_id key. An
     * empty map has no id, which the connection test expects to fail with IllegalStateException.
     */
    private static Map<String, String> account(String id) {
        Map<String, String> data = new HashMap<>();
        data.put("account_id", id);
        return data;
    }

    /** A saved session comes back after a restart: the refreshed state is stored and restored. */
    @Test
    public void refreshedSessionIsRestoredForTheAccount() {
        BoxAuthenticator first = new BoxAuthenticator(context, "client", "secret");
        BoxAPIConnection connection = new BoxAPIConnection("client", "secret", "access-1", "refresh-1");
        // Driving onRefresh by hand is how the state for account u1 gets stored here.
        new BoxAuthListener(first, "u1").onRefresh(connection);

        // A second authenticator, so the connection it returns has to be rebuilt from what the
        // first one stored.
        BoxAuthenticator second = new BoxAuthenticator(context, "client", "secret");
        BoxAPIConnection restored = second.getConnection(account("u1"));
        assertEquals("refresh-1", restored.getRefreshToken());
        // Comparing the save() output checks the whole serialized state, not just the refresh
        // token.
        assertEquals(connection.save(), restored.save());
        // Cached: the same connection is handed out again.
        assertSame(restored, second.getConnection(account("u1")));
    }

    @Test
    public void connectionNeedsAnAccountWithASession() {
        BoxAuthenticator authenticator = new BoxAuthenticator(context, "client", "secret");
        try {
            // A missing account_id is a precondition failure (IllegalStateException). This is
            // distinct from an id that has no stored session, which throws
            // BoxSessionMissingException.
            authenticator.getConnection(Collections.emptyMap());
            fail();
        } catch (IllegalStateException expected) {
        }
        try {
            authenticator.getConnection(account("never-signed-in"));
            fail();
        } catch (BoxSessionMissingException expected) {
        }
    }

    /** Logout drops the saved session, so the account must sign in again. */
    @Test
    public void logoutClearsTheSavedSession() throws Exception {
        BoxAuthenticator authenticator = new BoxAuthenticator(context, "client", "secret");
        // Stores a session for u2 first so that logout has something to remove.
        new BoxAuthListener(authenticator, "u2").onRefresh(new BoxAPIConnection("client", "secret", "a", "r"));
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Object> result = new AtomicReference<>();
        Map<String, String> data = account("u2");
        // The logout callback may run on another thread, hence the latch and AtomicReference. The
        // test expects the same data map instance back as the callback's argument.
        authenticator.logout(data, user -> {
            result.set(user);
            done.countDown();
        });
        // Waits at most ten seconds; a false return means the callback never fired.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertSame(data, result.get());
        // The session is kept in a per-account preferences file named BoxAuthState_ plus the id,
        // under the key state. A null value there means it is gone.
        assertNull(context.getSharedPreferences("BoxAuthState_u2", 0).getString("state", null));
    }

    /** Cancelling in the browser reports an aborted login, once. */
    @Test
    public void cancelledBrowserFlowAbortsTheLogin() {
        new BoxAuthenticator(context, "client", "secret");
        int[] aborted = {0};
        // The completion activity reads the login callback from this static slot, so setting it is
        // what ties this test to the activities built below.
        BoxAuthenticator.pendingCallback.set(new Authenticator.LoginCallback() {
            @Override
            public void onLoginComplete(Object user) {
                fail("no login expected");
            }

            @Override
            public void onLoginAborted() {
                aborted[0]++;
            }
        });
        Intent intent = AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.toIntent();
        Robolectric.buildActivity(BoxAuthCompletionActivity.class, intent).create();
        // The same cancellation intent is delivered twice. The count staying at one shows the
        // abort is reported once, not once per activity.
        Robolectric.buildActivity(BoxAuthCompletionActivity.class, intent).create();
        assertEquals(1, aborted[0]);
    }

    /** A completion with neither a response nor an error fails the login. */
    @Test
    public void completionWithoutResponseFailsTheLogin() {
        new BoxAuthenticator(context, "client", "secret");
        AtomicReference<Object> result = new AtomicReference<>();
        BoxAuthenticator.pendingCallback.set(new Authenticator.LoginCallback() {
            @Override
            public void onLoginComplete(Object user) {
                result.set(user);
            }

            @Override
            public void onLoginAborted() {
                fail("not a cancel");
            }
        });
        // An empty Intent carries neither an authorization response nor an error.
        Robolectric.buildActivity(BoxAuthCompletionActivity.class, new Intent()).create();
        // The callback gets onLoginComplete with a kotlin.Result.Failure rather than
        // onLoginAborted, and the failure wraps an IllegalStateException.
        assertTrue(((kotlin.Result.Failure) result.get()).exception instanceof IllegalStateException);
    }

    /** The token callback resumes the exchange that waits in getResult. */
    private static Throwable tokenExchangeFailure(AuthorizationException error) {
        // A continuation whose resumeWith does nothing, so nothing else observes the outcome; the
        // failure is read back from the exchange itself.
        Continuation<Object> target = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        bp.k_2<Object> exchange = new bp.k_2<>(1, target);
        exchange.q();
        // Passes a null token response together with the given error, which may itself be null.
        new BoxCallbackAdapter(exchange, 0).onTokenRequestCompleted(null, error);
        try {
            // The helper returns whatever this call throws. If the call returns normally, the
            // helper raises AssertionError instead.
            exchange.p();
        } catch (Throwable failure) {
            return failure;
        }
        throw new AssertionError("the exchange did not fail");
    }

    /** A token answer without tokens fails the exchange; the server's error is passed on as it is. */
    @Test
    public void tokenExchangeFailures() {
        // With a null response and a null error, the exchange fails with IllegalStateException.
        assertTrue(tokenExchangeFailure(null) instanceof IllegalStateException);
        AuthorizationException denied = AuthorizationException.TokenRequestErrors.INVALID_GRANT;
        // A server error keeps its code through the adapter.
        assertEquals(denied.code, ((AuthorizationException) tokenExchangeFailure(denied)).code);
    }
}
