/*
 * Stores each signed-in account in its own private SharedPreferences file, named by a fixed prefix
 * plus the account id, so several accounts can sit side by side. The public addAccount unpacks an
 * Account into the private overload, which writes every field in one edit. getAccount reads the
 * same keys back and rebuilds the Account. removeAccount empties that file. Lookups only work when
 * the id passed in is the same id the account was saved under.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.auth.internal

import android.content.Context

import androidx.annotation.Keep
import androidx.core.content.edit

import com.evrinex.autocad.crosscloudfs.acaddm.services.auth.model.Account

@Keep
class AccountDataStore(private val context: Context) {
    /**
     * The account's id picks the preferences file, so adding again with the same id overwrites the
     * earlier values.
     */
    fun addAccount(account: Account) {
        addAccount(account.id, account.name, account.lastName, account.email, account.analyticsId,
            account.subscriptionLevel, account.subscriptionType, account.ticket, account.token)
    }

    /**
     * The user-id key marks a stored account, so an id that was never added, or was removed, gives
     * null. Missing strings fall back to empty and the level falls back to 0.
     */
    fun getAccount(accountId : String) : Account? {
        val sharedPreferences = context.getSharedPreferences(PREFS_NAME + accountId, Context.MODE_PRIVATE)
        return if (sharedPreferences.contains(PREF_USER_ID)) {
            val id = sharedPreferences.getString(PREF_USER_ID, "") ?: ""
            val firstName = sharedPreferences.getString(PREF_FIRST_NAME, "") ?: ""
            val lastName = sharedPreferences.getString(PREF_LAST_NAME, "") ?: ""
            val email = sharedPreferences.getString(PREF_EMAIL, "") ?: ""
            val subscriptionLevel = sharedPreferences.getInt(PREF_SUBSCRIPTION_LEVEL, 0)
            // The default here is null rather than empty, because the type may be null when saved.
            val subscriptionType = sharedPreferences.getString(PREF_SUBSCRIPTION_TYPE, null)
            val analyticsId = sharedPreferences.getString(PREF_ANALYTICS_ID, "") ?: ""
            val ticket = sharedPreferences.getString(PREF_TICKET, "") ?: ""
            val token = sharedPreferences.getString(PREF_TOKEN, "") ?: ""
            Account(
                 id,  firstName, lastName, email, analyticsId, subscriptionLevel, subscriptionType, ticket, token
            )

        } else {
            null
        }
    }

    /**
     * Clears every key, so a later getAccount for this id returns null. The file itself stays on
     * disk, and the KTX edit helper writes it back asynchronously.
     */
    fun removeAccount(accountId : String) {
        context.getSharedPreferences(PREFS_NAME + accountId, Context.MODE_PRIVATE).apply {
            edit {
                clear()
            }
        }
    }

    private fun addAccount(
        id: String,
        firstName: String,
        lastName: String,
        email: String,
        analyticsId: String,
        subscriptionLevel: Int,
        subscriptionType: String?,
        ticket: String,
        token: String
    ) {
        // The outer apply is Kotlin's scope function. The KTX edit block gathers all puts and
        // applies them together.
        context.getSharedPreferences(PREFS_NAME + id, Context.MODE_PRIVATE).apply {
            edit {
                putString(PREF_USER_ID, id)
                putString(PREF_FIRST_NAME, firstName)
                putString(PREF_LAST_NAME, lastName)
                putString(PREF_EMAIL, email)
                putInt(PREF_SUBSCRIPTION_LEVEL, subscriptionLevel)
                // Putting null removes the key, so getAccount then reads null for the type.
                putString(PREF_SUBSCRIPTION_TYPE, subscriptionType)
                putString(PREF_ANALYTICS_ID, analyticsId)
                putString(PREF_TICKET, ticket)
                putString(PREF_TOKEN, token)
            }
        }
    }

    /**
     * Renaming any of these keys or the prefix leaves data already written under the old names
     * unreadable.
     */
    companion object {
        const val PREFS_NAME = "autocad_user_"
        const val PREF_USER_ID = "pref_user_id"
        const val PREF_EMAIL = "pref_email"
        const val PREF_FIRST_NAME = "pref_first_name"
        const val PREF_LAST_NAME = "pref_last_name"
        const val PREF_SUBSCRIPTION_LEVEL = "pref_subscription_level"
        const val PREF_SUBSCRIPTION_TYPE = "pref_subscription_type"
        const val PREF_ANALYTICS_ID = "pref_analytics_id"
        const val PREF_TICKET = "pref_ticket"
        const val PREF_TOKEN = "pref_token"
    }
}
