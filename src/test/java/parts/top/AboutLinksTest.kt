package parts.top

import about.AboutFragment
import about.AboutRootFragment
import android.view.View
import android.widget.TextView
import com.evrinex.autocadws.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import parts.screens.idle
import parts.screens.openFileManager
import start.HostRunner

/** The about screen from the file manager's drawer: its policy and terms rows and the about page. */
@RunWith(HostRunner::class)
class AboutLinksTest {
    @Test
    fun aboutRowsOpenTheLinksAndThePage() {
        // The links come from the feature flags, here at their defaults.
        val (activity, fileManager) = openFileManager()
        fileManager.binding.navigationView.menu.performIdentifierAction(R.id.about, 0)
        idle()
        val about = fileManager.childFragmentManager.findFragmentByTag(activity.getString(R.string.about_title)) as AboutRootFragment
        val view = about.requireView()

        // Each row names what it opens.
        assertEquals(listOf("About", "Privacy policy", "Terms of use"), listOf(R.id.about, R.id.policy, R.id.terms).map { view.findViewById<TextView>(it).text.toString() })
        view.findViewById<View>(R.id.policy).performClick()
        assertEquals("https://www.company.example/privacy-statement", shadowOf(activity).nextStartedActivity.dataString)
        view.findViewById<View>(R.id.terms).performClick()
        assertEquals("http://m.app.example/android/EULA/tos.html", shadowOf(activity).nextStartedActivity.dataString)

        view.findViewById<View>(R.id.about).performClick()
        idle()
        assertTrue(fileManager.childFragmentManager.findFragmentByTag(activity.getString(R.string.support_title)) is AboutFragment)
    }
}
