package core.app.base.modules.data.config

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Ends a fetch of the remote configurations: fetched values are activated, so they apply from
 * now on; a failed fetch is only logged and the values in use stay.
 */
class RemoteConfigFetchListener(private val configurations: LoginManager) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            configurations.remoteConfig.activate()
            configurations.logger.log("Config", "Configurations fetched")
        } else {
            configurations.logger.log("Config", "Fetching configurations failed: " + task.exception)
        }
    }
}
