/*
 * Runs OAuth sign-in against the configured authorize and token endpoints through the AppAuth
 * library and keeps each account's state in an AuthStateManager. A manual sign-in runs in this
 * order: signIn opens a Custom Tab, handleAuthorizationResponse receives the redirect intent, the
 * code is exchanged, and handleTokenExchangeResult saves the state and publishes AuthSuccess, or
 * manualAuthError publishes AuthError. Observers read authResult and then call consumeAuthResult
 * to clear it. manualAuthState tracks that flow so resetIfAbandoned can drop one left in Progress.
 * silentSignIn reloads a stored account and renews its tokens on a one-thread dispatcher under a
 * mutex, and storeConnectedAccount writes tokens in without a network call.
 */
package com.evrinex.autocad.services.auth

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.text.TextUtils

import androidx.annotation.Keep

import app.auth.AuthConfigWrapper
import app.auth.AuthError
import app.auth.AuthResult
import app.auth.AuthSuccess
import app.auth.ManualAuthState

import authstate.AccountConverter
import authstate.AcadClientAuthentication
import authstate.AuthStateManager

import bp.z1_2

import com.evrinex.autocad.services.auth.model.AcadSignInOptions
import com.evrinex.autocad.services.auth.model.AcadSignInResult
import com.evrinex.autocad.services.auth.model.Account
import com.evrinex.autocad.services.auth.model.AuthScope

import net.openid.appauth.AuthState as b_2
import net.openid.appauth.TokenResponse as c0_2
import net.openid.appauth.AuthorizationRequest.Builder as g_2
import net.openid.appauth.AuthorizationRequest as h_2
import net.openid.appauth.AuthorizationResponse as i_2
import net.openid.appauth.AuthorizationService as l_2
import net.openid.appauth.AuthorizationServiceConfiguration as m_2
import net.openid.appauth.TokenRequest.Builder as z_2

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import net.openid.appauth.AuthorizationException
import net.openid.appauth.Preconditions
import net.openid.appauth.ResponseTypeValues
import androidx.browser.customtabs.CustomTabsIntent

import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Keeps one l_2 and one AuthStateManager for its lifetime. authService is a var, so calls made
 * after it is replaced go through the new instance. onTokenRefreshed receives a new access token
 * only when silentSignIn itself renewed the tokens.
 */
@Keep
class AcadAuth(
    context: Context,
    private val authConfigWrapper: AuthConfigWrapper,
    var authService: l_2,
    val authStateManager: AuthStateManager,
    val onTokenRefreshed: ((String) -> Unit)? = null
) {

    /**
     * Builds the default l_2 and AuthStateManager from the context. That construction can throw
     * PackageManager.NameNotFoundException or NoSuchAlgorithmException (undeclared: the app graph's
     * Java provider builds it without a catch).
     */
    constructor(
        context: Context,
        authConfigWrapper: AuthConfigWrapper,
        onTokenRefreshed: ((String) -> Unit)? = null
    ) : this(context, authConfigWrapper, l_2(context), AuthStateManager(context), onTokenRefreshed)

    companion object {
        const val ACAD_AUTH_RESULT_ACTION = "acad_auth_result_action"

        // getSupportedBrowser tries these in this order and the first one with a Custom Tabs
        // service wins, so reordering them changes which browser a sign-in opens in.
        private val PREFERRED_BROWSERS = listOf(
            "com.android.chrome",
            "org.mozilla.firefox",
            "com.microsoft.emmx",
            "com.opera.browser",
            "com.sec.android.app.sbrowser", // Samsung Browser
        )

        // This is the code-exchange callback, and its receiver is the b_2 that already recorded
        // the authorization response. The token response or error is folded into that state first,
        // so the saved state carries the tokens. Success needs an account built from the response
        // and both an access and a refresh token. The first missing one decides which error is
        // reported. Any exception on the way, including from update or saving, is reported as a
        // processing error instead of escaping into the library callback.
        @JvmStatic fun b_2.handleTokenExchangeResult(
            acadAuth: AcadAuth,
            tokenResponse: c0_2?,
            authException: AuthorizationException?
        ) {
            try {
                this.update(tokenResponse, authException)
                if (authException != null) {
                    // token exchange failed
                    acadAuth.manualAuthError(AcadAuthException.AcadAuthPerformTokenRequestException(authException))
                } else {
                    // With a null token response all three values are null, and the account check
                    // below fails first.
                    val callbackAccount = tokenResponse?.let { AccountConverter.fromTokenResponse(it) }
                    val callbackAccessToken = tokenResponse?.accessToken
                    val callbackRefreshToken = tokenResponse?.refreshToken

                    if (callbackAccount == null) {
                        acadAuth.manualAuthError(AcadAuthException.AcadAuthInvalidUserAccountException())
                        return
                    }
                    if (callbackAccessToken == null) {
                        acadAuth.manualAuthError(AcadAuthException.AcadAuthInvalidAccessTokenException())
                    } else if (callbackRefreshToken == null) {
                        acadAuth.manualAuthError(AcadAuthException.AcadAuthInvalidRefreshTokenException())
                    } else {
                        // The state is stored under the account id before the result is published.
                        // An observer reacting to AuthSuccess can therefore already call
                        // silentSignIn for that id.
                        acadAuth.authStateManager.saveAuthState(callbackAccount.id.toString(), this)
                        acadAuth.manualAuthState = ManualAuthState.Finished
                        acadAuth._authResult.value = AuthSuccess(AcadSignInResult(
                            callbackAccount,
                            callbackAccessToken,
                            callbackRefreshToken,
                        ))
                    }
                }
            } catch (e: Exception) {
                acadAuth.manualAuthError(AcadAuthException.AcadAuthTokenProcessingException(e))
            }
        }
    }

    /**
     * One thread, so every silentSignIn body runs on the same thread.
     */
    private val acadAuthContext = Executors.newScheduledThreadPool(1, z1_2()).asCoroutineDispatcher()
    /**
     * The same client authentication is passed to the code exchange and to each token refresh.
     */
    val acadClientAuthentication = AcadClientAuthentication(authConfigWrapper.authConfig)
    /**
     * Held by silentSignIn around each token refresh. It is a single lock shared by all accounts,
     * not one per account.
     */
    val mutex = Mutex()
    /**
     * The endpoint values are read once here, at construction. Later changes to the wrapper's
     * values do not reach requests. The two nulls leave the remaining optional endpoints unset.
     */
    private val serviceConfig = m_2(
        authConfigWrapper.authorizeEndpoint.value,
        authConfigWrapper.tokenEndpoint.value,
        null,
        null,
    )
    /**
     * Atomic, so resetIfAbandoned can move Progress to None only if no other thread finished the
     * flow in between.
     */
    private val _manualAuthState = AtomicReference<ManualAuthState>(ManualAuthState.None)
    /**
     * Holds the newest sign-in outcome until consumeAuthResult sets it back to null. A value equal
     * to the current one is not emitted again.
     */
    private val _authResult = MutableStateFlow<AuthResult?>(null)
    /**
     * Set when a flow starts and copied into every AuthError, so token-exchange errors still
     * report whether that flow was a registration. Volatile because callbacks may read it on
     * another thread.
     */
    @Volatile
    private var lastRequestForNewAccount: Boolean = false

    private var connectivityManager: ConnectivityManager = context.applicationContext.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager

    var forceRefresh: Boolean = false
    val authResult: StateFlow<AuthResult?> = _authResult.asStateFlow()
    /**
     * Builds an authorization-code request for the configured client and redirect URI. The email
     * parameter is always sent, even when empty. An empty email adds prompt=login, and a non-empty
     * one sends no prompt. Example: scopes UserRead and DataRead are joined with one space, then
     * the split turns them back into two scopes. An empty scope list clears the scope.
     */
    private fun buildAuthRequest(options: AcadSignInOptions): h_2 {
        val additionalParameters = mutableMapOf(
            "register_view" to options.startWithRegister.toString(),
            "view_mode" to "mobile_mode",
            "email" to options.email
        )

        val prompt = if (options.email.isEmpty()) {
            "login"
        } else null

        val builder = g_2(
            serviceConfig,
            authConfigWrapper.authConfig.environment.oxygenClientId,
            ResponseTypeValues.CODE,
            authConfigWrapper.redirectUri.value
        )
        // prompt
        if (prompt != null) {
            Preconditions.checkNotEmpty(prompt, "prompt must be null or non-empty")
        }
        builder.setPrompt(prompt)
        // additional parameters
        builder.setAdditionalParameters(additionalParameters)
        // scope, split on runs of spaces
        val scope = options.scopes.joinToString(separator = " ") { it.value }
        if (TextUtils.isEmpty(scope)) {
            builder.setScope(null)
        } else {
            val scopes = Pattern.compile(" +").split(scope)
            builder.setScopes(Arrays.asList(*scopes))
        }
        // The builder generates a nonce by default; passing null drops it, so the request carries
        // no nonce.
        builder.setNonce(null)

        val authRequest = builder.build()

        return authRequest
    }

    //region Auth Flow
    private fun exchangeAuthorizationCode(
        authResponse: i_2,
        authState: b_2
    ) {
        // The exchange adds the app id and the default locale's language as extra parameters. The
        // result arrives asynchronously in handleTokenExchangeResult, with the same authState that
        // recorded the authorization response.
        authService.performTokenRequest(
            authResponse.createTokenExchangeRequest(
                mapOf(
                    "client_app_id" to authConfigWrapper.authConfig.appId,
                    "locale" to LocaleList.getDefault()[0].language
                )
            ),
            acadClientAuthentication,
            { tokenResponse, authException ->
                authState.handleTokenExchangeResult(
                    this,
                    tokenResponse,
                    authException
                )
            }
        )
    }

    /**
     * Returns a result only when the last token response yields an account and both tokens are
     * present. Any missing piece gives null, not an exception.
     */
    fun getSignInResultFromAuthState(authState: b_2): AcadSignInResult? {
        val account = authState.lastTokenResponse?.let { tokenResponse -> AccountConverter.fromTokenResponse(tokenResponse) }
        val accessToken = authState.accessToken
        val refreshToken = authState.refreshToken
        return if (account != null && accessToken != null && refreshToken != null)
            AcadSignInResult(account, accessToken, refreshToken)
        else null
    }
    //endregion

    //region Launch auth flow
    fun handleAuthorizationResponse(intent: Intent) {
        // The redirect intent carries either a response or an error. Having neither means the
        // intent holds no sign-in data.
        val authResponse = i_2.fromIntent(intent)
        val authException = AuthorizationException.fromIntent(intent)

        if (authResponse == null && authException == null) {
            manualAuthError(AcadAuthException.AcadAuthNoSignInDataException())
            return
        }

        // 1. Perform token exchange:
        // 1.1. Exchange the authorization `code` for tokens
        val authState = b_2()
        // Record the authorization response or error in the new state
        Preconditions.checkArgument(
            (authException != null) xor (authResponse != null),
            "exactly one of authResponse or authException should be non-null"
        )
        if (authException != null) {
            if (authException.type == 1) {
                authState.update(null as i_2?, authException)
            }
        } else {
            authState.update(authResponse!!, null)
        }

        if (authException != null) {
            manualAuthError(AcadAuthException.AcadAuthWebFlowException(authException))
            return
        }

        // A response without a code is reported as invalid instead of being exchanged.
        if (authResponse?.authorizationCode != null) {
            exchangeAuthorizationCode(authResponse, authState)
        } else {
            manualAuthError(AcadAuthException.AcadAuthInvalidAuthCodeException())
        }
    }

    /**
     * The package of the browser the l_2 selected, or null when it has none.
     */
    fun getDefaultBrowser(): String? {
        return authService.browserDescriptor?.packageName
    }

    /**
     * Checks each preferred package for a Custom Tabs service. Example: if Chrome is absent and
     * Firefox is present, the Chrome intent resolves to null, the Firefox one matches, and Firefox
     * is returned. Android 13 and later take the flags object, and earlier versions take the int
     * form. Null means no package matched, and signIn then leaves the package unset.
     */
    fun getSupportedBrowser(packageManager: PackageManager): String? {
        for (packageName in PREFERRED_BROWSERS) {
            val intent = Intent("android.support.customtabs.action.CustomTabsService").setPackage(packageName)

            val resolveInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.resolveService(intent, PackageManager.ResolveInfoFlags.of(0))
            } else {
                packageManager.resolveService(intent, 0)
            }

            if (resolveInfo != null) {
                return packageName
            }
        }

        return null
    }

    /**
     * Reads and writes go through the atomic reference, so any thread sees the latest value. A
     * plain set does not guard against a concurrent change; only resetIfAbandoned does.
     */
    var manualAuthState: ManualAuthState
        get() {
            return _manualAuthState.get()
        }
        set(value) {
            _manualAuthState.set(value)
        }

    /**
     * Marks a sign-in the user started by hand, before its browser flow opens, so the automatic
     * sign-in does not run over it. isNewUser is what a failing flow reports; the last used
     * provider is offered by the sign-in page itself.
     */
    fun oxygenSetManualAuth(isNewUser: Boolean, useLastSignIntProvider: Boolean) {
        lastRequestForNewAccount = isNewUser
        manualAuthState = ManualAuthState.Progress
    }

    /**
     * Returns true only when a flow was still in Progress, and puts it back to None. Example:
     * right after signIn with no callback yet, the state is Progress and the result is true. After
     * manualAuthError the state is Finished, so it stays unchanged and the result is false.
     */
    fun resetIfAbandoned(): Boolean {
        return _manualAuthState.compareAndSet(ManualAuthState.Progress, ManualAuthState.None)
    }

    /**
     * Builds the request and prepares a Custom Tabs intent, pinned to a preferred browser when one
     * is found. It then marks the flow as Progress and hands everything to l_2, which later fires
     * one of the two pending intents. Progress is set before the launch, so an exception from the
     * launch still ends in manualAuthError with Finished. A missing browser activity is reported
     * as a browser error, and any other exception as a generic one.
     */
    fun signIn(
        signInOptions: AcadSignInOptions,
        packageManager: PackageManager,
        completionPendingIntent: PendingIntent,
        cancellationPendingIntent: PendingIntent
    ) {
        val authRequest = buildAuthRequest(signInOptions)
        try {
            // This plain intent only collects extras: a null session binder, instant apps enabled
            // and a share state of 0. They are copied onto the Custom Tabs intent below.
            val intent = Intent(Intent.ACTION_VIEW)
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                val bundle = Bundle()
                bundle.putBinder(
                    "android.support.customtabs.extra.SESSION",
                    null
                )

                intent.putExtras(bundle)

            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
            intent.putExtras(Bundle())

            intent.putExtra(
                "androidx.browser.customtabs.extra.SHARE_STATE",
                0
            )
            // putExtras(Intent) copies only the helper intent's extras, not its action or package.
            val customTabsIntent = CustomTabsIntent.Builder().build().apply { this.intent.putExtras(intent) }

            getSupportedBrowser(packageManager)?.let {
                customTabsIntent.intent.setPackage(it)
            }

            lastRequestForNewAccount = signInOptions.startWithRegister
            manualAuthState = ManualAuthState.Progress
            authService.performAuthorizationRequest(
                authRequest,
                completionPendingIntent,
                cancellationPendingIntent,
                customTabsIntent
            )
        } catch (e: ActivityNotFoundException) {
            manualAuthError(AcadAuthException.AcadAuthBrowserException(e))
        } catch (e: Exception) {
            manualAuthError(AcadAuthException.AcadAuthGenericException(e))
        }
    }

    /**
     * Every failure path ends here. The flow becomes Finished, and the error is published with the
     * registration flag of the latest started flow. It replaces any result that was not yet
     * consumed.
     */
    fun manualAuthError(ex: AcadAuthException) {
        manualAuthState = ManualAuthState.Finished
        _authResult.value = AuthError(ex, lastRequestForNewAccount)
    }

    /**
     * Call this after handling a result, because the StateFlow replays its current value to each
     * new collector.
     */
    fun consumeAuthResult() {
        _authResult.value = null
    }
    //endregion

    //region Silent sign in
    suspend fun silentSignIn(accountId: String, forceRefresh: Boolean = true): AcadSignInResult = withContext(acadAuthContext) {
        val requested = authStateManager.getAuthState(accountId)

        val signInResult = mutex.withLock {
            // Read again under the lock: each refresh token works once, so a caller that waited
            // while another renewed the tokens takes those and does not renew them again.
            val authState = authStateManager.getAuthState(accountId)
            val renew = forceRefresh && authState.refreshToken == requested.refreshToken
            suspendCancellableCoroutine<AcadSignInResult?> { cont ->
                try {
                    // True forces a token request. False lets the library refresh only if the
                    // access token has expired, and otherwise hand back the stored tokens.
                    authState.needsTokenRefresh = renew
                    authState.performActionWithFreshTokens(
                        authService,
                        acadClientAuthentication,
                        { accessToken, refreshToken, exception ->
                            when (exception?.type) {
                                // The token endpoint rejected the grant. The stored state is
                                // cleared before the caller is told to sign in again.
                                AuthorizationException.TYPE_OAUTH_TOKEN_ERROR -> {
                                    signOut(accountId)
                                    cont.resumeWithException(
                                        AcadAuthException.AcadAuthSignInRequiredException(
                                            exception
                                        )
                                    )
                                }

                                null -> {
                                    // Saved on every success, renewed or not. A rotated refresh
                                    // token therefore replaces the old one before the continuation
                                    // resumes and the lock is released.
                                    authStateManager.saveAuthState(accountId, authState)
                                    val signInResult = getSignInResultFromAuthState(authState)
                                    if (signInResult != null) {
                                        // onTokenRefreshed fires only when this call renewed the tokens.
                                        if (renew) {
                                            onTokenRefreshed?.invoke(signInResult.accessToken)
                                        }
                                        cont.resume(signInResult)
                                    } else {
                                        cont.resumeWithException(
                                            AcadAuthException.AcadAuthInvalidUserAccountException()
                                        )
                                    }
                                }

                                else -> cont.resumeWithException(
                                    AcadAuthException.AcadAuthGetAccountGenericException(
                                        exception
                                    )
                                )
                            }
                        }
                    )
                } catch (e: Exception) {
                    // Exceptions thrown directly by the call become the same generic error the
                    // callback uses for other failures.
                    cont.resumeWithException(AcadAuthException.AcadAuthGetAccountGenericException(e))
                }
            }
        }

        return@withContext signInResult ?: throw AcadAuthException.AcadAuthSignInRequiredException()
    }
    //endregion

    val isNetworkConnected: Boolean
        get() {
            // Only the transport type decides. No active network or no capabilities gives false.
            val network = connectivityManager.activeNetwork
            val nc = connectivityManager.getNetworkCapabilities(network)

            return nc?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false
        }

    /**
     * Only clears the stored state for this account. Nothing is sent to the server, and authResult
     * is left as it is.
     */
    fun signOut(accountId: String) {
        authStateManager.clearAuthState(accountId)
    }

    /**
     * Builds a b_2 from an existing result without contacting the server. A token request is
     * assembled only to carry the client, redirect URI, fixed scopes and refresh token. A token
     * response is then built from it, with the result's tokens and the account serialized as JSON
     * under user_profile. The state is saved under the account id, replacing any stored one, so
     * silentSignIn can later renew it.
     */
    fun storeConnectedAccount(signInResult: AcadSignInResult) {
        val user = signInResult.account
        val scopes = listOf(
            AuthScope.UserRead,
            AuthScope.UserWrite,
            AuthScope.CodeAll,
            AuthScope.DataRead,
            AuthScope.DataWrite,
            AuthScope.DataSearch
        )
                .joinToString(separator = " ") { it.value }
        val authState = b_2()
        val requestBuilder = z_2(
                serviceConfig,
                authConfigWrapper.authConfig.environment.oxygenClientId)
        // redirect URI
        val redirectUri = Uri.parse(authConfigWrapper.authConfig.environment.oxygenRedirectUri)
        if (redirectUri != null) {
            Preconditions.checkNotNull(redirectUri.scheme, "redirectUri must have a scheme")
        }
        requestBuilder.setRedirectUri(redirectUri)
        requestBuilder.setScope(scopes)
        // refresh token
        val requestRefreshToken = signInResult.refreshToken
        if (requestRefreshToken != null) {
            Preconditions.checkNotEmpty(requestRefreshToken, "refresh token cannot be empty if defined")
        }
        requestBuilder.setRefreshToken(requestRefreshToken)
        val request = requestBuilder.build()

        val accessToken = signInResult.accessToken
        if (accessToken != null) {
            Preconditions.checkNotEmpty(accessToken, "access token cannot be empty if specified")
        }
        val refreshToken = signInResult.refreshToken
        if (refreshToken != null) {
            Preconditions.checkNotEmpty(refreshToken, "refresh token must not be empty if defined")
        }
        val profile = Json.encodeToString(
                Account.serializer(),
                user
        )
        val additionalParameters = mapOf("user_profile" to profile)
        // Arrays.asList of one string gives a one-element list, so scope ends up equal to scopes.
        val scope = TextUtils.join(" ", Arrays.asList(scopes))

        val response = c0_2.Builder(request)
                .setAccessToken(accessToken)
                .setRefreshToken(refreshToken)
                .setScope(scope)
                .setAdditionalParameters(additionalParameters)
                .build()
        // A null error records the response as the last token response, which
        // getSignInResultFromAuthState reads to rebuild the account.
        authState.update(response, null)
        // Save the AuthState
        authStateManager.saveAuthState(user.id.toString(), authState)
    }
}
