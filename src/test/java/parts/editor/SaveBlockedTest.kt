package parts.editor

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.drawing.EditorFragment
import app.drawing.FileFragmentFactory
import app.main.FileManagerFragment
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata
import com.evrinex.autocadws.R
import hosts.EngineXrefsHost
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import parts.signin.SignInHost
import start.HostRunner

/**
 * The save-blocked prompt: a drawing shared with the user is open while its xrefs still resolve,
 * and another app hands a drawing over.
 */
@RunWith(HostRunner::class)
class SaveBlockedTest {
    private fun idleUntil(done: () -> Boolean) {
        var left = 600
        while (!done() && left-- > 0) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    @Test
    fun openingAnotherDrawingWhileASharedDrawingsXrefsResolveAsksReturnKeepsItAndExitOpensTheOther() {
        val host = SignInHost()
        try {
            // The drawing references base.dwg, which is not found where it was saved.
            EngineXrefsHost.xrefs = "{\"dwgXrefs\":[{\"images\":[],\"pdfs\":[],\"subXrefs\":[],\"isOverlay\":false,\"id\":7,\"name\":\"base\",\"status\":5,\"savedPath\":\"base.dwg\",\"foundPath\":\"\",\"persistentId\":\"7\"}]}"
            host.signInOnTrial("eve", "Eve", "Editor")
            host.idleUntil { host.rootScreen() is FileManagerFragment }
            val activity: FragmentActivity = host.root.get()
            // The file browser lists the user's storages.
            val found = ArrayList<View>()
            idleUntil { found.clear(); activity.window.decorView.findViewsWithText(found, "Drawings", View.FIND_VIEWS_WITH_TEXT); found.any { it.isShown } }
            val browser = host.rootScreen() as FileManagerFragment
            fun editor() = browser.childFragmentManager.findFragmentByTag("CanvasActivity") as EditorFragment?
            // The file browser opens a drawing shared with the user.
            val shared = File(activity.cacheDir, "shared.dwg").apply { writeBytes(ByteArray(16)) }
            val item = CloudStorageItem("shared.dwg", 0L, false, 16L, 1L, "LOCAL_FILE", "LocalFile", Uri.fromFile(shared).toString(), true, Metadata(mapOf("provider_secondary_id" to "sharedWithMe")))
            browser.childFragmentManager.beginTransaction().setReorderingAllowed(true)
                .add(R.id.fileManagerContent, FileFragmentFactory.newFragment(FileFragmentFactory.createFileArgsWithUri(item, false, null)), "CanvasActivity")
                .addToBackStack("CanvasActivity").commit()
            idleUntil { editor()?.editorViewModel?.isDrawingOpen == true && editor()!!.paletteViewModel.xrefList.value?.isNotEmpty() == true }
            // The resolver holds that xref while it resolves it. This drawing is a local file, which
            // has no version in the storage (the local file provider keeps none), so the resolver
            // stops before it holds any xref; the xref is put there as the resolver puts it.
            val resolver = editor()!!.paletteViewModel.resolver
            editor()!!.paletteViewModel.xrefList.value!!.forEach { resolver.pendingItems[it.displayName] = it }
            val editor = editor()!!
            assertTrue(editor.editorViewModel.hasPendingCollaborationChanges())

            val handed = File(activity.cacheDir, "handed.dwg").apply { writeBytes(ByteArray(16)) }
            fun handOver(): DialogFragment {
                host.root.newIntent(Intent(Intent.ACTION_VIEW, Uri.fromFile(handed)).setClass(activity, activity.javaClass))
                idleUntil { (editor.childFragmentManager.findFragmentByTag("SaveBlockedDialog") as DialogFragment?)?.dialog?.isShowing == true }
                return editor.childFragmentManager.findFragmentByTag("SaveBlockedDialog") as DialogFragment
            }
            // Return closes the prompt; the shared drawing stays open.
            handOver().requireDialog().findViewById<View>(R.id.returnButton).performClick()
            idleUntil { editor.childFragmentManager.findFragmentByTag("SaveBlockedDialog") == null }
            assertTrue(editor() === editor)
            assertEquals("shared.dwg", editor.editorViewModel.drawingNameLive.value)
            // Exit leaves the shared drawing unsaved and opens the handed one in its place.
            val exitPrompt = handOver()
            // The prompt names the drawing that is still loading its references.
            val title = ArrayList<View>()
            exitPrompt.requireDialog().window!!.decorView.findViewsWithText(title, activity.getString(R.string.error_save_xref_resolving_file_name_title, "shared.dwg"), View.FIND_VIEWS_WITH_TEXT)
            assertTrue(title.any { it.isShown })
            exitPrompt.requireDialog().findViewById<View>(R.id.exitButton).performClick()
            idleUntil { editor()?.editorViewModel?.drawingNameLive?.value == "handed.dwg" }
            assertEquals("handed.dwg", editor()!!.editorViewModel.drawingNameLive.value)
        } finally {
            EngineXrefsHost.xrefs = "{\"dwgXrefs\":[]}"
            host.close()
        }
    }
}
