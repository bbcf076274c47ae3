package app.signin

import app.analytics.ValueFlagEvent
import app.cloud2.EmptyEventC
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Follows a flexible in-app update: once the new version is downloaded, the root screen is asked to
 * offer the restart that installs it.
 */
class PlayUpdateListener(private val viewModel: SignInViewModel) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            viewModel.navigationEvents.postValue(ValueFlagEvent(EmptyEventC()))
        }
    }
}
