/*
 * Drives the account intent service through registration, login, logout, token login and a receipt
 * check, against a loopback server started for each test, and asserts on the code and bundle each
 * call hands back. Every call goes through run, which attaches a result receiver and then handles
 * the intent on the test thread. The receiver copies the code and bundle into this test's fields,
 * so after each call they hold that call's answer. A code of 0 is treated as success; refusals
 * carry codes such as 401 or 3.
 */
package parts.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import org.robolectric.RuntimeEnvironment;

import com.evrinex.helpers.net.service.BaseService;
import com.evrinex.sdk.SdkManager;
import com.evrinex.sdk.controller.service.account.AccountService;
import com.evrinex.sdk.model.responses.LoginResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import servers.ServicesServer;
import start.HostRunner;

/** The old SDK's account service against the loopback web service: register, sign in, sign out. */
@RunWith(HostRunner.class)
public class OldSdkAccountServiceTest {
    private ServicesServer server;
    private Application app;
    /**
     * Code of the latest call: 0 after a success, 401 for a refused sign-in and 3 for an email
     * already registered, as the assertions expect.
     */
    private int code;
    private Bundle data;

    @Before
    public void setUp() throws Exception {
        server = ServicesServer.start();
        app = RuntimeEnvironment.getApplication();
        // Set up before any intent runs. Each later init reads the stored session back, which the
        // login test relies on to prove the session was persisted.
        SdkManager.init(app);
    }

    @After
    public void tearDown() {
        // Closed after each test; setUp starts another server for the next one.
        server.close();
    }

    private void run(Intent intent) {
        // With a null handler the receiver calls onReceiveResult directly on the sending thread,
        // so code and data are set before handleIntent returns.
        intent.putExtra(BaseService.EXTRA_RECEIVER, new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                code = resultCode;
                data = resultData;
            }
        });
        // handleIntent runs the service's work on the test thread instead of a worker, so each run
        // finishes before the next assertion reads the fields.
        Robolectric.buildIntentService(AccountService.class, intent).create().handleIntent();
    }

    @Test
    public void registersSignsInAndOut() {
        run(AccountService.createRegisterIntent(app, "Ada", "Lovelace", "ada@example.com", "s3cret&x", "ada"));
        assertEquals(0, code);

        run(AccountService.createLoginIntent(app, "ada@example.com", "s3cret&x"));
        assertEquals(0, code);
        // The login response is read back under the service's fully qualified key string.
        LoginResponse login = (LoginResponse) data.getSerializable(
                "com.evrinex.sdk.controller.service.account.AccountService.RESPONSE_LOGIN");
        assertEquals("Lovelace", login.userInfo.lastName);
        String token = login.sessionInfo.token;
        // The server maps the issued token to the registered email, showing the token is live on
        // the service side.
        assertEquals("ada@example.com", server.userOfAccessToken(token));
        // the session is kept: a fresh manager reads it back from the preferences
        assertEquals(token, SdkManager.init(app).sessionInfo.token);

        run(AccountService.createLogoutIntent(app));
        assertEquals(0, code);
        // Logout clears the session in three places: in memory, on the server (the token maps to
        // no user) and in the stored preferences (a fresh init finds no user).
        assertNull(SdkManager.getInstance().sessionInfo);
        assertNull(server.userOfAccessToken(token));
        assertNull(SdkManager.init(app).userInfo);

        // the token handed out before the logout no longer signs in
        run(AccountService.createLoginWithTokenIntent(app, token));
        // The token issued before logout is answered with 401 when used to log in.
        assertEquals(401, code);
    }

    @Test
    public void wrongPasswordAndTakenEmailAreRefused() {
        run(AccountService.createRegisterIntent(app, "Ada", "L", "ada@example.com", "pw", "ada"));
        run(AccountService.createRegisterIntent(app, "Eve", "X", "ada@example.com", "other", "eve"));
        // 3 is the code for the second registration, whose email is taken; the first
        // registration's code is not checked.
        assertEquals(3, code);

        run(AccountService.createLoginIntent(app, "ada@example.com", "other"));
        assertEquals(401, code);
        assertEquals("wrong user name or password", data.getString(BaseService.EXTRA_ERROR_MESSAGE));
        // A failed login leaves no user in the manager.
        assertNull(SdkManager.getInstance().userInfo);
    }

    @Test
    public void receiptIsAnsweredUnpaid() {
        run(AccountService.createVerifyReceiptIntent(app, "{\"orderId\":\"1\"}", "1"));
        assertEquals(0, code);
        // The default of true makes the assertion fail if the key is absent, so it checks that the
        // service really wrote false.
        assertFalse(data.getBoolean(
                "com.evrinex.sdk.controller.service.account.AccountService.RESPONSE_VERIFY_RECIEPT_IS_SUCCESS", true));
        assertEquals("receipts are not verified here", data.getString(
                "com.evrinex.sdk.controller.service.account.AccountService.RESPONSE_VERIFY_RECIEPT_ERROR_MESSAGE"));
    }
}
