/*
 * Receives the result of a manual sign-in and records it on the AcadAuth instance before handing
 * control back to RootActivity. The state is first set to Processing, and then the intent action
 * is dispatched. A completion action passes the intent on to handleAuthorizationResponse, a cancel
 * action reports a cancel error, and any other action or a missing one reports a no-login-data
 * error. The activity then finishes, so it leaves no screen behind.
 */
package com.evrinex.autocadws.ui.login

import android.content.Intent
import android.os.Bundle
import com.evrinex.autocad.services.auth.AcadAuth
import com.evrinex.autocad.services.auth.AcadAuthException
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.ui.RootActivity
import app.auth.ManualAuthState
import androidx.appcompat.app.AppCompatActivity

class AuthCompletionActivity: AppCompatActivity() {
    private lateinit var acadAuth: AcadAuth
    override fun onCreate(savedInstanceState: Bundle?) {
        // AcadAuth is fetched before super.onCreate, and the cast throws if the settings provider
        // yields another type.
        acadAuth = (application as AutocadApplication).component.settings.get() as AcadAuth
        super.onCreate(savedInstanceState)

        acadAuth.manualAuthState = ManualAuthState.Processing
        intent?.action?.let {
            when (it){
                ACTION_AUTH_COMPLETE ->
                    acadAuth.handleAuthorizationResponse(intent)
                ACTION_AUTH_CANCEL ->
                    acadAuth.manualAuthError(AcadAuthException.AcadAuthCancelFlowException())
                else ->
                    acadAuth.manualAuthError(AcadAuthException.AcadAuthNoLoginDataException())
            }
        } ?: acadAuth.manualAuthError(AcadAuthException.AcadAuthNoLoginDataException())

        // This local intent shadows the activity's own incoming intent from here on.
        val intent = Intent(this, RootActivity::class.java)
        // Together these flags reuse an existing RootActivity and clear the activities above it,
        // so that RootActivity receives the new intent instead of a second copy being created.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.action = "acad_auth_result_action"

        startActivity(intent)
        finish()
    }

    /**
     * These are the only actions treated as a completion or a cancel.
     */
    companion object {
        const val ACTION_AUTH_COMPLETE = "com.evrinex.autocadws.ui.login.AUTH_COMPLETE"
        const val ACTION_AUTH_CANCEL = "com.evrinex.autocadws.ui.login.AUTH_CANCEL"
    }
}
