/*
 * Fetches remote configuration as soon as the app's own package has been replaced. On that
 * broadcast it fills its two fields from the application's component through a local inject
 * extension, logs the fetch, and then asks Firebase Remote Config to fetch with a zero interval.
 * The result is handled on the main thread by a RemoteConfigFetchListener that wraps the same
 * LoginManager.
 */
package com.evrinex.autocadws.rebuild.utilities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.featureflags.LaunchDarklyFlags
import com.evrinex.autocadws.AutocadApplication
import com.google.android.gms.tasks.TaskExecutors
import core.app.base.modules.data.config.LoginManager
import core.app.base.modules.data.config.RemoteConfigFetchListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.dependencies.AppComponent
import javax.inject.Inject

class AppUpdateReceiver : BroadcastReceiver() {

    @Inject
    lateinit var remoteConfigurations: LoginManager

    // Feature-flag source whose listeners are refreshed after an update.
    @Inject
    lateinit var ldRemoteConfiguration: LaunchDarklyFlags

    /**
     * Sets the receiver's fields from the app's graph: the remote configurations and the
     * feature-flag source (the graph's session store).
     */
    private fun AppComponent.inject(receiver: AppUpdateReceiver) {
        // Builds a new LoginManager around the shared FirebaseRemoteConfig instance rather than
        // taking one from the graph.
        receiver.remoteConfigurations = LoginManager(FirebaseRemoteConfig.getInstance())
        // The cast requires the session store to be a LaunchDarklyFlags, and it throws otherwise.
        receiver.ldRemoteConfiguration = sessionStore.get() as LaunchDarklyFlags
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Any other action, or a null intent, leaves the receiver doing nothing.
        if (intent?.action == "android.intent.action.MY_PACKAGE_REPLACED") {
            if (context != null) {
                (context.applicationContext as AutocadApplication).component.run {
                    // Must run first, because both fields are lateinit and are read just below.
                    inject(this@AppUpdateReceiver)
                    remoteConfigurations.logger.log("Config", "Fetching configurations immediately")
                    // A minimum interval of 0 asks for fresh values instead of values cached from
                    // an earlier fetch.
                    remoteConfigurations.remoteConfig.fetch(0L).addOnCompleteListener(
                        TaskExecutors.MAIN_THREAD,
                        RemoteConfigFetchListener(remoteConfigurations)
                    )
                }
            }
        }
    }
}
