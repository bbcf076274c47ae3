package app.files

import android.content.Intent
import androidx.fragment.app.Fragment
import app.analytics.EventType

/** Picks a file on the device with the system document picker. */
object DeviceFileOpener {
    /**
     * The pick is answered to [fragment]'s onActivityResult under [requestCode]; [type] sets the
     * files offered, [multiple] whether several can be picked.
     */
    @JvmStatic
    fun open(fragment: Fragment, requestCode: Int, type: EventType, multiple: Boolean) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(type.mimeType)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, requestCode)
    }
}
