package app.startup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evrinex.autocadws.ui.RootActivity

/**
 * Keeps the activity in step with sign-in results; only a successful sign-in refreshes the
 * activity, and errors are ignored.
 */
class RootActivityAuthSync(private val activity: RootActivity) {
    suspend fun runAuthSync() {
        activity.viewModel.authResult.collect { result ->
            when (result) {
                SignInManager.Result.Success -> {
                    activity.refresh()
                }
                SignInManager.Result.Error -> {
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
