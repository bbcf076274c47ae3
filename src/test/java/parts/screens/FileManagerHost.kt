package parts.screens

import android.os.Looper
import app.analytics.ValueFlagEvent
import app.cloud.ui.SourcesFragment
import app.cloud2.SignInCompleted
import app.main.FileManagerFragment
import app.settings2.SettingsMainFragment
import com.evrinex.autocadws.R
import com.evrinex.autocadws.ui.filemanager.settings.SettingsFragment
import com.evrinex.autocad.services.auth.model.Account
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.ui.RootActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs what the main thread has queued. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * A signed-in user's start: the account is stored (which builds the session's graph), the manifest's
 * launcher activity starts, and the sign-in's completion brings the file manager into the root container.
 */
fun openFileManager(): Pair<RootActivity, FileManagerFragment> {
    val application = RuntimeEnvironment.getApplication() as AutocadApplication
    application.component.cache().setAccount(
        Account(1L, "user", "user@example.com", "adsk-id", "First", "Last", true, null, 1L, 0L, 0L, 0L, "analytics-id"))
    val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
    val activity = Robolectric.buildActivity(RootActivity::class.java, launch).setup().get()
    // What the sign-in flow posts once the user is signed in; the root's dispatcher shows the file manager.
    activity.viewModel.navigationEvents.value = ValueFlagEvent(SignInCompleted())
    idle()
    val fileManager = activity.supportFragmentManager.findFragmentByTag("ROOT") as FileManagerFragment
    // The file system's load then puts the sources screen into the file manager's content; the user goes on from there.
    val until = System.currentTimeMillis() + 20_000
    while (fileManager.childFragmentManager.findFragmentByTag("ROOT") !is SourcesFragment && System.currentTimeMillis() < until) { idle(); Thread.sleep(10) }
    return activity to fileManager
}

/** The settings screen, opened from the file manager's drawer. */
fun openSettings(fileManager: FileManagerFragment): SettingsFragment {
    fileManager.binding.navigationView.menu.performIdentifierAction(R.id.settings, 0)
    idle()
    val main = fileManager.childFragmentManager.findFragmentByTag("SettingsRootFragment") as SettingsMainFragment
    return main.childFragmentManager.findFragmentById(R.id.settingsFragment) as SettingsFragment
}
