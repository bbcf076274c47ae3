package parts.signin

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import org.junit.After
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.HostRunner

/** The update prompt: the store reports an update downloaded, and the app offers a restart. */
@RunWith(HostRunner::class)
// The Play library keeps its listener registry (and its receiver) for the process: this sandbox
// loads the library afresh, so the registry listens on this test's app.
@Config(instrumentedPackages = ["com.google.android.play.core.appupdate"])
class UpdatePromptTest {
    private val host = SignInHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun aDownloadedUpdateOffersARestart() {
        val activity = host.launch()
        // the store reports the update downloaded, once the app listens
        val status = "com.google.android.play.core.install.ACTION_INSTALL_STATUS"
        host.idleUntil { shadowOf(host.application).registeredReceivers.any { it.intentFilter.hasAction(status) } }
        host.application.sendBroadcast(Intent(status)
            .putExtra("install.status", 11).putExtra("package.name", host.application.packageName))
        host.idleUntil { activity.supportFragmentManager.findFragmentByTag("UppUpdateReadyDialog") != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag("UppUpdateReadyDialog") as DialogFragment).dialog as AlertDialog
        // It tells that the update is ready; the user restarts to install it.
        assertEquals("An update has been downloaded. Restart the app to install it.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Restart", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("UppUpdateReadyDialog"))
    }
}
