package authstate

import android.content.Context
import android.content.SharedPreferences
import net.openid.appauth.AuthState
import org.json.JSONException

/**
 * Keeps each account's AppAuth state, serialized to JSON, in the app's private preferences under
 * the account's key. A key with nothing stored (or with state that no longer reads) gives a fresh,
 * unauthorized state.
 */
class AuthStateManager(context: Context) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)

    fun getAuthState(accountId: String?): AuthState {
        val json = accountId?.let { prefs.getString(KEY_PREFIX + it, null) } ?: return AuthState()
        return try {
            AuthState.jsonDeserialize(json)
        } catch (e: JSONException) {
            AuthState()
        }
    }

    fun saveAuthState(accountId: String, authState: AuthState) {
        prefs.edit().putString(KEY_PREFIX + accountId, authState.jsonSerializeString()).apply()
    }

    fun clearAuthState(accountId: String) {
        prefs.edit().remove(KEY_PREFIX + accountId).apply()
    }

    /** Drops each stored state that holds this refresh token (one found invalid or expired). */
    fun clearRefreshToken(refreshToken: String?) {
        if (refreshToken == null) return
        val editor = prefs.edit()
        for ((key, value) in prefs.all) {
            if (!key.startsWith(KEY_PREFIX) || value !is String) continue
            val state = try {
                AuthState.jsonDeserialize(value)
            } catch (e: JSONException) {
                continue
            }
            if (state.refreshToken == refreshToken) editor.remove(key)
        }
        editor.apply()
    }

    private companion object {
        const val STORE_NAME = "AuthStatePreference"
        const val KEY_PREFIX = "auth_state_"
    }
}
