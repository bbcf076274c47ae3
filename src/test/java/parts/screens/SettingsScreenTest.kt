package parts.screens

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import app.pricing.EntitlementDataDialog
import app.settings2.ConnectionManager
import app.settings2.LocalFilesDialog
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.HostRunner

/** The settings screen from the file manager's drawer: its rows reach their handlers and its state comes back. */
@RunWith(HostRunner::class)
class SettingsScreenTest {
    @Test
    fun settingsOpensFromTheDrawerAndItsRowsWork() {
        val (activity, fileManager) = openFileManager()
        val settings = openSettings(fileManager)
        fun row(key: Int) = settings.findPreference<Preference>(settings.getString(key))!!

        // The account's entitlement data, shown in a dialog.
        row(R.string.key_settings_account_entitlement_data).performClick()
        idle()
        val data = settings.childFragmentManager.findFragmentByTag("EntitlementDataDialog") as EntitlementDataDialog
        assertTrue(data.requireArguments().getCharSequence("ENTITLEMENT_DATA").toString().contains("is authorized"))
        data.dismiss()

        // Turning usage reports off asks first; cancel turns them back on, and the switch follows.
        val preferences = (RuntimeEnvironment.getApplication() as AutocadApplication).component.preferencesProvider.get()
        settings.usagePreference.performClick()
        idle()
        assertFalse(preferences.sendUsageStatistics)
        val usageDialog = activity.supportFragmentManager.findFragmentByTag("AnalyticsUsageDialog") as ConnectionManager
        (usageDialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(preferences.sendUsageStatistics)
        assertTrue(settings.usagePreference.isChecked)

        // Device storage: the local files dialog, for the size the view model computed (none here).
        row(R.string.key_settings_screen_local_files).performClick()
        idle()
        val localFiles = settings.childFragmentManager.findFragmentByTag("LocalFilesDialog") as LocalFilesDialog
        assertEquals(settings.localFilesSize, localFiles.requireArguments().getLong("FILES_SIZE_KEY"))
        assertTrue(localFiles.dialog!!.isShowing)
    }
}
