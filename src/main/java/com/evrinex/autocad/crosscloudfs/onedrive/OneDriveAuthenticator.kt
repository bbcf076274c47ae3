/*
 * Signs users in and out and obtains access tokens through a multiple-account public client
 * application built from the given configuration resource. Each operation creates its own
 * application. Login and logout hand the rest of the flow to listener objects, while acquireToken
 * waits for creation and then requests a token silently for a known account.
 */
package com.evrinex.autocad.crosscloudfs.onedrive

import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking

/**
 *  Microsoft identity platform authenticator.
 */
class OneDriveAuthenticator(private val context: Context, private val configResId: Int) : Authenticator {
    companion object {
        @Keep
        val SCOPES = arrayOf("https://graph.microsoft.com/User.Read",
                "https://graph.microsoft.com/Files.ReadWrite.All")

        /**
         * Turns the callback-based creation into a suspend call: the coroutine stays suspended
         * until AppCreatedResumeListener resumes the continuation with a Result.
         */
        internal suspend fun createApplication(authenticator: OneDriveAuthenticator): Result<IMultipleAccountPublicClientApplication> = suspendCoroutine { continuation ->
            PublicClientApplication.createMultipleAccountPublicClientApplication(
                authenticator.context,
                authenticator.configResId,
                AppCreatedResumeListener(continuation)
            )
        }
    }

    fun acquireToken(accountId: String): String {
        // runBlocking blocks the calling thread until the application has been created.
        val applicationResult = runBlocking { createApplication(this@OneDriveAuthenticator) }
        return try {
            val application = applicationResult.getOrThrow()
            val account = application.getAccount(accountId)
            val authority: String = application.configuration.defaultAuthority.authorityURL.toString()
            // Any exception, including one thrown by !! on a null token, yields an empty string
            // instead of propagating.
            application.acquireTokenSilent(SCOPES, account, authority).accessToken!!
        } catch (exception: Exception) {
            ""
        }
    }

    override fun login(activity: Activity, callback: Authenticator.LoginCallback) {
        val appCreatedListener = AcquireTokenListener(activity, callback)
        PublicClientApplication.createMultipleAccountPublicClientApplication(
            context,
            configResId,
            appCreatedListener
        )
    }

    override fun logout(accountData: Map<String, String>, callback: Authenticator.LogoutCallback) {
        val appCreatedListener = LogoutAppCreatedListener(accountData, callback)
        PublicClientApplication.createMultipleAccountPublicClientApplication(
            context,
            configResId,
            appCreatedListener
        )
    }
}
