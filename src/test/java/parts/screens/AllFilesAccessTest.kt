/*
 * Picks a drawing from a content provider that refuses to open it while the all-files-access app
 * op is denied, and checks that the app asks for that access and then opens its settings page.
 * Documents names its file but throws on openFile. The test registers it, denies the op, clicks
 * the device row and answers the picker with a Documents URI. It then clicks through the dialog.
 * Both waits share one 20-second deadline.
 */
package parts.screens

import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Process
import android.provider.OpenableColumns
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.autocadws.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.HostRunner

/** A drawing picked on the device that the app may not read: the all-files-access dialog, then its settings page. */
@RunWith(HostRunner::class)
class AllFilesAccessTest {
    /** Another app's documents: it names its file, but lets no other app read it. */
    class Documents : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query returns one row with DISPLAY_NAME "plan.dwg", whatever its projection or
         * selection.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf<Any>("plan.dwg")) }
        /**
         * Every attempt to open the content fails with a SecurityException.
         */
        override fun openFile(uri: Uri, mode: String) = throw SecurityException("not shared with this app")
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun aDrawingTheAppMayNotReadAsksForAllFilesAccess() {
        // The authority must match the host of the URI returned from the picker below.
        Robolectric.setupContentProvider(Documents::class.java, "documents.example")
        // The user has not given the app all-files access to the device's shared storage.
        val application = RuntimeEnvironment.getApplication()
        // MODE_IGNORED here leaves all-files access not granted for this app's uid and package.
        shadowOf(application.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), application.packageName, AppOpsManager.MODE_IGNORED)
        val (activity, fileManager) = openFileManager()
        // The sources list's "open from device" row opens the system's document picker.
        val sources = activity.findViewById<RecyclerView>(R.id.sourcesList)
        val until = System.currentTimeMillis() + 20_000
        // Only attached children are searched, and the row is recognised by view type 2, not by
        // its position.
        fun deviceRow() = (0 until sources.childCount).map { sources.getChildAt(it) }
            .firstOrNull { sources.getChildViewHolder(it).itemViewType == 2 }
        // Polls by running the main looper and sleeping 10 ms until the row appears or the
        // deadline passes; a miss then fails on the !! below.
        while (deviceRow() == null && System.currentTimeMillis() < until) { idle(); Thread.sleep(10) }
        deviceRow()!!.performClick()
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        // Hands RESULT_OK with the Documents URI to the activity as the picker's answer.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://documents.example/plan.dwg")))

        val dialog = { fileManager.childFragmentManager.findFragmentByTag("NotifyAllFileAccessRequiredDialogFragment") as DialogFragment? }
        while (dialog() == null && System.currentTimeMillis() < until) { idle(); Thread.sleep(10) }
        dialog()!!.requireView().findViewById<View>(R.id.goToSettings).performClick()
        idle()
        val settings = shadowOf(activity).nextStartedActivity
        // The settings intent's data must have the app's package name as its scheme-specific part.
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.action)
        assertEquals(activity.packageName, settings.data!!.schemeSpecificPart)
    }
}
