/*
 * Drives the file manager's navigation drawer and the contact-support dialog, and checks the
 * screens they bring up. The first test opens the support page from the drawer menu, clicks its
 * troubleshooting row and reads the resulting intent from the activity's shadow, then opens the
 * about page. The second test shows the contact dialog on its own and closes it with its close
 * button. Each action is followed by idle() before its result is read.
 */
package parts.screens

import android.content.Intent
import about.AboutFragment2
import app.ui.support.ContactSupportWebViewFragment
import app.ui.support.SupportFragment
import com.evrinex.autocadws.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.HostRunner

/** The support and about pages from the file manager's drawer. */
@RunWith(HostRunner::class)
class SupportAboutTest {
    @Test
    fun supportAndAboutOpenFromTheDrawer() {
        val (activity, fileManager) = openFileManager()
        val menu = fileManager.binding.navigationView.menu

        menu.performIdentifierAction(R.id.support, 0)
        idle()
        // Support and about are later looked up by tag, and the tag is the localized screen title,
        // so both lookups go through getString rather than a fixed string.
        val support = fileManager.childFragmentManager.findFragmentByTag(activity.getString(R.string.support_title)) as SupportFragment
        val troubleshooting = support.requireView().findViewById<android.view.View>(R.id.troubleshootingMaterialLayout)
        assertEquals(activity.getString(R.string.support_troubleshooting_name), troubleshooting.findViewById<android.widget.TextView>(R.id.name).text.toString())
        // Troubleshooting opens its page in the browser.
        support.requireView().findViewById<android.view.View>(R.id.troubleshootingMaterialLayout).performClick()
        idle()
        // nextStartedActivity takes the most recent intent Robolectric recorded, so it must be
        // read before anything else starts an activity.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://help.example.com/troubleshooting", page.dataString)

        menu.performIdentifierAction(R.id.about, 0)
        idle()
        assertTrue(fileManager.childFragmentManager.findFragmentByTag(activity.getString(R.string.about_title)) is AboutFragment2)
    }

    @Test
    fun contactSupportWithoutASignInShowsNoSpinnerAndClosesOnItsCloseButton() {
        // The signed-in user here has no stored auth state, so there is no access token to ask for the page with.
        val (activity, _) = openFileManager()
        val contact = ContactSupportWebViewFragment()
        contact.show(activity.supportFragmentManager, "contact")
        idle()
        // Comparing with false, rather than assertFalse, also fails the test when the value is
        // still null.
        assertEquals(false, contact.viewModelLazy.value.isLoading.value)
        contact.requireView().findViewById<android.view.View>(R.id.closeBtn).performClick()
        idle()
        assertFalse(contact.isAdded)
    }
}
