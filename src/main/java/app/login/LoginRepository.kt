package app.login

import app.account.AccountStore
import app.analytics.NetworkMonitor
import com.evrinex.autocad.services.auth.AcadAuth
import com.evrinex.autocadws.data.prefs.AppPreferences

/**
 * What an automatic sign-in reads: the stored user, the sign-in service, the app's preferences,
 * the network state, and where the signed-in user is reported.
 */
class LoginRepository(
    val userStore: AccountStore,
    val auth: AcadAuth,
    val preferences: AppPreferences,
    val connectivity: NetworkMonitor,
    val userReporter: UserReporter
)
