/*
 * Drives the feature-flag SDK's edit info screen under Robolectric, started as the app's root
 * screen would start it. RootActivity is built from the package's launch intent and asked to start
 * EditInfoActivity, and the intent it records is used to build that screen. The test then clicks
 * preview and exit in that order and checks that d_2.d().f_3 moves to f_2.PREVIEW and then back to
 * f_2.NORMAL.
 */
package parts.data

import android.content.Intent
import android.widget.Button
import com.evrinex.autocadws.R
import com.evrinex.autocadws.ui.RootActivity
import com.optimizely.EditInfoActivity
import com.optimizely.d_2
import com.optimizely.f_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.HostRunner

/** The feature-flag SDK's edit info screen, which the SDK's editor opens over the running app by its manifest entry. */
@RunWith(HostRunner::class)
class EditInfoTest {
    @Test
    fun previewThenExitReturnsTheEditorToNormalMode() {
        val app = RuntimeEnvironment.getApplication()
        val root = Robolectric.buildActivity(RootActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        root.startActivity(Intent(root, EditInfoActivity::class.java))
        // nextStartedActivity returns the intent that root's startActivity call recorded, so the
        // screen is built from that very intent.
        val screen = Robolectric.buildActivity(EditInfoActivity::class.java, shadowOf(root).nextStartedActivity).setup().get()

        screen.findViewById<Button>(R.id.previewButton).performClick()
        assertEquals(f_2.PREVIEW, d_2.d().f_3)
        // Exit is pressed while in preview, so this shows the mode going back, not one that was
        // never changed.
        screen.findViewById<Button>(R.id.exitButton).performClick()
        assertEquals(f_2.NORMAL, d_2.d().f_3)
    }
}
