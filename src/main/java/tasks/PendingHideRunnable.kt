package tasks

import app.cloud2.InfoBarFields
import com.evrinex.autocadws.ui.canvas.infobar.InfoBar

/**
 * The canvas banner's auto-hide, posted for the banner's display time: when it runs, the banner's
 * listener is told that the message shown with [fields] timed out, so its manager dismisses it.
 * Nothing happens when another message has replaced it in the meantime. kind and animated are
 * the call's fixed arguments (13, false) and change nothing.
 */
class PendingHideRunnable(
    kind: Int,
    private val infoBar: InfoBar,
    private val fields: InfoBarFields,
    animated: Boolean
) : Runnable {
    override fun run() {
        val messageType = fields.infoBarMessageData.messageType
        if (infoBar.infoBarMessageType == messageType) {
            infoBar.listener?.onCancelled(messageType)
        }
    }
}
