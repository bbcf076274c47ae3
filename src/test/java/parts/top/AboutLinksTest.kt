package parts.top

import about.AboutFragment
import about.AboutRootFragment
import android.view.View
import app.settings.flags.FeatureFlag
import com.evrinex.autocad.compose.settings.featureflags.FeatureFlagValue
import com.evrinex.autocadws.R
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import parts.screens.idle
import parts.screens.openFileManager
import start.HostRunner

/** The about screen from the file manager's drawer: its policy and terms rows and the about page. */
@RunWith(HostRunner::class)
class AboutLinksTest {
    @Test
    fun aboutRowsOpenTheLinksAndThePage() {
        // The links come from the feature flags, here set as the flags screen overrides them.
        val flags = FeatureFlagStore(RuntimeEnvironment.getApplication())
        flags.saveFeatureFlag(FeatureFlag.PolicyLink, FeatureFlagValue("https://example.com/policy", true))
        flags.saveFeatureFlag(FeatureFlag.TermsOfUseLink, FeatureFlagValue("https://example.com/terms", true))
        val (activity, fileManager) = openFileManager()
        fileManager.binding.navigationView.menu.performIdentifierAction(R.id.about, 0)
        idle()
        val about = fileManager.childFragmentManager.findFragmentByTag(activity.getString(R.string.about_title)) as AboutRootFragment
        val view = about.requireView()

        view.findViewById<View>(R.id.policy).performClick()
        assertEquals("https://example.com/policy", shadowOf(activity).nextStartedActivity.dataString)
        view.findViewById<View>(R.id.terms).performClick()
        assertEquals("https://example.com/terms", shadowOf(activity).nextStartedActivity.dataString)

        view.findViewById<View>(R.id.about).performClick()
        idle()
        assertTrue(fileManager.childFragmentManager.findFragmentByTag(activity.getString(R.string.support_title)) is AboutFragment)
    }
}
