package app.startup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evrinex.autocadws.ui.RootActivity
import app.auth.AuthError
import app.auth.AuthSuccess
import app.pricing.SwitchingCollector

/**
 * Keeps the activity in step with sign-in results: a success signs the user in, an error is
 * shown.
 */
class RootActivityAuthSync(private val activity: RootActivity) {
    suspend fun runAuthSync() {
        activity.acadAuth.authResult.collect { result ->
            when (result) {
                is AuthSuccess, is AuthError -> {
                    SwitchingCollector(6, activity).emit(result)
                }
            }
        }
    }

    suspend fun runLifecycleSync() {
        // Collection runs only while the activity is at least STARTED, and it restarts on each
        // return to STARTED.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            runAuthSync()
        }
    }
}
