/*
 * Logs in with a user name and password, keeps the resulting accounts in a local store, and renews
 * an account's ticket by logging in again with its stored token. All auth calls go through a
 * private Retrofit client that adds no auth headers. authenticate runs asynchronously and reports
 * through a callback, while refreshTicket blocks its thread and is serialized on this instance. An
 * optional listener hears about each refresh attempt and about a 401 during a refresh.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.auth

import android.content.Context

import androidx.annotation.Keep

import app.cloud.sdk.storage.dm.services.auth.AuthListener
import app.cloud.sdk.storage.dm.services.auth.LoginCallback
import com.evrinex.autocad.crosscloudfs.acaddm.services.auth.internal.AccountDataStore
import com.evrinex.autocad.crosscloudfs.acaddm.services.auth.internal.AuthApi
import com.evrinex.autocad.crosscloudfs.acaddm.services.auth.internal.toAccount
import com.evrinex.autocad.crosscloudfs.acaddm.services.auth.internal.data.LoginRequest
import com.evrinex.autocad.crosscloudfs.acaddm.services.auth.internal.data.LoginResponse
import com.evrinex.autocad.crosscloudfs.acaddm.services.auth.internal.data.TokenMetadata
import com.evrinex.autocad.crosscloudfs.acaddm.services.auth.model.Account
import com.google.gson.GsonBuilder

import kotlinx.coroutines.runBlocking

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Keep
public class AcadAuth(
    context: Context,
    baseUrl: String
) {

    /**
     * Stays null until setAuthorizationListener is called, and calls on it are skipped while it is
     * null.
     */
    private var listener: AuthListener? = null
    private val accountDataStore = AccountDataStore(context)

    private val authApi: AuthApi = run {
        val gson = GsonBuilder()
            .setLenient()
            .create()
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE
        val client = OkHttpClient.Builder()
            .addInterceptor(logging)
            .build()
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build().create(AuthApi::class.java)
    }

    /**
     * A network failure passes its Throwable to the callback. A non-2xx response or an empty body
     * both report an IllegalStateException with no message. Only a successful body is converted
     * and stored before the success is reported.
     */
    public fun authenticate(userName: String, password: String, listener: LoginCallback) {
        authApi.login(LoginRequest(userName, password)).enqueue(
            object : Callback<LoginResponse> {
                override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                    listener.onLoginComplete(Result.failure(t))
                }
                override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            val account = it.toAccount()
                            accountDataStore.addAccount(account)
                            listener.onLoginComplete(
                                Result.success(account)
                            )
                        } ?: listener.onLoginComplete(Result.failure(IllegalStateException()))

                    } else {
                        listener.onLoginComplete(Result.failure(IllegalStateException()))
                    }
                }
            }
        )
    }

    /**
     * Synchronized so that two threads refreshing the same account run one after the other. Once
     * the first has stored a new ticket, a second caller passing the old ticket no longer matches
     * and skips the login. Does nothing if no account is stored under accountId.
     */
    @Synchronized
    public fun refreshTicket(accountId: String, currentTicket: String) {
        listener?.onTicketEvent()
        val account = accountDataStore.getAccount(accountId)
        account?.let { oldAccount ->
            // Refresh only when no ticket was given or the stored ticket is still the given one.
            if (currentTicket.isEmpty() || oldAccount.ticket == currentTicket) {
                // Blocks the calling thread until the token login finishes.
                val result = runBlocking {
                    authApi.login(TokenMetadata(oldAccount.token))
                }
                if (result.isSuccessful) {
                    result.body()?.let { loginResponse ->
                        accountDataStore.addAccount(loginResponse.toAccount())
                    }
                } else {
                    // Only a 401 notifies the listener and throws. Any other failed status leaves
                    // the stored account unchanged and returns normally.
                    if (result.code() == 401) {
                        listener?.onAuthorizationEvent()

                        throw AcadAuthException(result.message())
                    }
                }
            }


        }
    }

    private fun refreshTicketIfNeeded(accountId: String) {
    }

    /**
     * Returns the stored account with the given id, or null if there is none.
     */
    public fun getAccount(accountId: String): Account? {
        return accountDataStore.getAccount(accountId)
    }

    /**
     * Returns null when no account is stored under accountId.
     */
    public fun acquireTicket(accountId: String): String? {
        refreshTicketIfNeeded(accountId)
        return getAccount(accountId)?.ticket
    }

    public fun listAccounts(): List<Account> {
        return emptyList()
    }

    public fun addAccount(account: Account) {
        accountDataStore.addAccount(account)
    }

    public fun removeAccount(accountId: String) {
        accountDataStore.removeAccount(accountId)
    }

    public fun setAuthorizationListener(authListener: AuthListener) {
        this.listener = authListener
    }
}
