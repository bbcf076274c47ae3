/*
 * Keeps Box sign-in and sessions for several accounts: login opens the OAuth authorize page in a
 * custom tab and stores its callback in pendingCallback, and exchangeToken later turns the
 * authorization response into a connection keyed by the Box user id. getConnection serves
 * connections from the in-memory map, or rebuilds them from the per-account "state" saved after
 * login. logout launches a coroutine in scope. The companion's instance and pendingCallback carry
 * state across the two halves of the browser round trip.
 */
package app.box

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import bp.f0_2
import kotlinx.coroutines.Dispatchers
import com.evrinex.autocad.crosscloudfs.box.BoxAuthCompletionActivity
import com.evrinex.autocad.crosscloudfs.box.BoxSessionMissingException
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator
import com.box.sdk.BoxAPIConnection
import com.box.sdk.BoxUser
import androidx.browser.customtabs.CustomTabsIntent
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientSecretPost
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Box OAuth login through a browser custom tab. Keeps one [BoxAPIConnection]
 * per account in memory and persists each connection's state per account.
 */
class BoxAuthenticator(
    context: Context,
    val clientId: String,
    val clientSecret: String,
) : Authenticator {
    /**
     * The application context is kept because the companion's instance field outlives any
     * activity.
     */
    val context = context.applicationContext
    /**
     * Created on first use; exchangeToken runs token requests through it, not through the
     * short-lived service made in login.
     */
    val loginUi = lazy {
        AuthorizationService(
            this.context,
        )
    }
    /**
     * getPrefs(accountId) gives one preference set per account, whose "state" key is written by
     * loginContinuation and read by getConnection.
     */
    @JvmField val stateStore =
        lazy { AuthPreferences(this.context) }
    /**
     * Keyed by Box user id; a concurrent map because login coroutines write it while callers on
     * other threads read it.
     */
    @JvmField val connections =
        ConcurrentHashMap<String, BoxAPIConnection>()
    /**
     * Logout coroutines are launched in this scope, whose context includes Dispatchers.IO.
     */
    @JvmField val scope =
        f0_2.c(
            f0_2.e().plus(
                Dispatchers.IO,
            ),
        )
    /** The "box.url" setting names one server for Box's sign-in, API and upload addresses; Box's own otherwise. */
    val boxUrl: String? = System.getProperty("box.url")
    /**
     * boxUrl is joined directly to "oauth2/authorize" and "oauth2/token", so it must end in "/";
     * no registration or end-session endpoint is set.
     */
    val oauthConfig = AuthorizationServiceConfiguration(
        Uri.parse(
            (boxUrl ?: "https://account.box.com/api/") + "oauth2/authorize",
        ),
        Uri.parse(
            (boxUrl ?: "https://api.box.com/") + "oauth2/token",
        ),
        null,
        null,
    )

    init {
        // Each new authenticator replaces this reference, so it always points at the most recently
        // constructed one.
        instance = this
    }

    /**
     * Returns the [BoxAPIConnection] for the given account.
     *
     * Lookup order:
     *  1. In-memory cache (filled on login and by earlier calls in the current
     *     process).
     *  2. Persisted state saved for the account id.
     *
     * If neither has the session, throws [BoxSessionMissingException] so callers
     * can fail fast rather than treat a never-authenticated account as if its
     * session were restorable.
     */
    fun getConnection(connectionData: Map<String, String>): BoxAPIConnection {
        // A missing id is thrown here, while logout reports the same case through its callback.
        val accountId = connectionData["account_id"]
            ?: throw IllegalStateException(
                "Missing account id in connectionData",
            )
        var connection = connections[accountId]
        if (connection == null) {
            // Only reached when the process has no cached connection, e.g. after a restart.
            val persisted = stateStore.value.getPrefs(accountId).getString("state", null)
            if (persisted != null) {
                // A null result from restore fails the !! with a NullPointerException.
                connection = BoxAPIConnection.restore(
                    clientId,
                    clientSecret,
                    persisted,
                )!!
                // Gets the same listener as a freshly logged-in connection.
                connection.addListener(
                    BoxAuthListener(this, accountId),
                )
                connections[accountId] = connection
            }
        }
        if (connection == null) {
            throw BoxSessionMissingException(
                "No persisted Box session for account $accountId - re-login required",
            )
        }
        return connection
    }

    override fun login(activity: android.app.Activity, callback: Authenticator.LoginCallback) {
        // A second login before completion replaces the earlier callback.
        pendingCallback.set(callback)
        val redirectUri = Uri.parse("boxsdk-$clientId://boxsdkoauth2redirect")
        val authUrl = AuthorizationRequest.Builder(oauthConfig, clientId, ResponseTypeValues.CODE, redirectUri).build()
        val completionActivity = Intent(context, BoxAuthCompletionActivity::class.java)
        // NEW_TASK is required because the intent is started from the application context;
        // CLEAR_TOP reuses an existing completion activity.
        completionActivity.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP,
        )
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier intent with the same request code;
        // FLAG_MUTABLE keeps extras added when it is sent. The same intent serves both completion
        // and cancellation.
        val PendingIntent = PendingIntent.getActivity(
            context,
            32888,
            completionActivity,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val browserConfig = CustomTabsIntent.Builder().build().also { it.intent.putExtras(
            Intent(Intent.ACTION_VIEW).apply {
                if (!hasExtra("android.support.customtabs.extra.SESSION")) {
                    val bundle = Bundle()
                    // A SESSION key, even with a null binder, marks the view intent as a custom
                    // tab request.
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null)
                    putExtras(bundle)
                }
                putExtra(
                    "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",
                    true,
                )
                putExtras(
                    Bundle(),
                )
                putExtra(
                    "androidx.browser.customtabs.extra.SHARE_STATE",
                    0,
                )
            },
        ) }
        // The library starts its sign-in screen from the context it is given, in that context's task:
        // the activity's, as the application context has none.
        AuthorizationService(activity).apply { performAuthorizationRequest(authUrl, PendingIntent, PendingIntent, browserConfig) }.dispose()
    }

    override fun logout(accountData: Map<String, String>, callback: Authenticator.LogoutCallback) {
        val accountId = accountData["account_id"]
        if (accountId == null) {
            callback.onLogoutComplete(
                Result.failure<Any>(IllegalStateException("Missing account id in accountData")),
            )
            return
        }
        // Runs the logout off the caller's thread; the callback is invoked from LogoutCoroutine.
        f0_2.w(
            scope,
            null,
            0,
            LogoutCoroutine(this, accountId, callback, accountData, null),
            3,
        )
    }

    companion object {
        /**
         * Holds the callback of the login in progress until its result comes back.
         */
        @JvmField val pendingCallback = AtomicReference<Authenticator.LoginCallback?>(null)

        @Volatile @JvmField
        var instance: BoxAuthenticator? = null

        /**
         * Suspends until the BoxCallbackAdapter passed to performTokenRequest resumes the
         * continuation with the token response or an error.
         */
        suspend fun exchangeToken(
            authenticator: BoxAuthenticator,
            authRequest: AuthorizationResponse,
        ): Triple<BoxAPIConnection, String, String?> = suspendCoroutineUninterceptedOrReturn<TokenResponse> { uCont -> val continuation = bp.k_2<TokenResponse>(1, uCont.intercepted()); continuation.q()
            // ClientSecretPost sends the client secret in the token request body.
            authenticator.loginUi.value.performTokenRequest(
                authRequest.createTokenExchangeRequest(emptyMap()),
                ClientSecretPost(
                    authenticator.clientSecret
                ),
                BoxCallbackAdapter(continuation, 0),
            )
            continuation.p()
        }.let { tokenResponse ->
            val accessToken = tokenResponse.accessToken
            val refreshToken = tokenResponse.refreshToken
            // Either token missing aborts the login; loginContinuation turns the exception into a
            // failed result.
            if (accessToken == null || refreshToken == null) {
                throw IllegalStateException(
                    "Box token response missing access/refresh token",
                )
            }
            val connection = BoxAPIConnection(
                authenticator.clientId,
                authenticator.clientSecret,
                accessToken,
                refreshToken,
            )
            // One server then serves both API and upload calls.
            authenticator.boxUrl?.let { connection.setBaseURL(it); connection.setBaseUploadURL(it) }
            // A network call; its user id becomes the account key for the map and the stored
            // state.
            val userInfo = BoxUser.getCurrentUser(
                connection,
            ).getInfo()
            connection.addListener(BoxAuthListener(authenticator, userInfo.id))
            Triple(connection, userInfo.id, userInfo.login)
        }
    }
}
