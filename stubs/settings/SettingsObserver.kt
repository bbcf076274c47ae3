// Stand-in for Compose UI's animator-duration-scale content observer under a short name: each
// change of the observed setting is signalled on the channel.
package settings

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import kotlinx.coroutines.channels.SendChannel

class SettingsObserver(handler: Handler?, private val changes: SendChannel<Unit>) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        changes.trySend(Unit)
    }
}
