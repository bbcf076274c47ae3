package core.app.base.modules.data.config

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's remote configurations: Firebase Remote Config, and the log its fetches are written to.
 */
class LoginManager(@JvmField val remoteConfig: FirebaseRemoteConfig) {
    @JvmField val logger = ConfigLog()

    /** Writes the configurations' log lines to the Android log under the given tag. */
    class ConfigLog {
        fun log(tag: String, message: String) {
            Log.i(tag, message)
        }
    }
}
