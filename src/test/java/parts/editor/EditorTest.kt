package parts.editor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.drawing.EditorFragment
import app.drawing.FileFragmentFactory
import app.cloud2.DirectEditMode
import app.cad.command.EndpointType
import app.layers.LayerListAdapter
import app.main.FileManagerFragment
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata
import com.evrinex.autocad.services.auth.model.Account
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import parts.filebrowser.FileManagerRun
import parts.signin.SignInHost
import hosts.EngineCommandLineHost
import hosts.EngineTracesHost
import hosts.EngineXrefsHost
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.content.Context
import app.data.SaveState
import app.result.Result
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import servers.DataManagementServer
import start.LoopbackHost
import java.io.File
import java.time.Duration
import app.settings.flags.FeatureFlag
import com.evrinex.autocad.compose.settings.featureflags.FeatureFlagValue
import com.evrinex.autocadws.data.prefs.FeatureFlagStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.HostRunner

/**
 * The editor as the file browser opens a drawing file: the editor fragment with the file
 * browser's arguments for the file (FileFragmentFactory), under the tag CanvasActivity, over the
 * app as the manifest starts it with a signed-in account, on the engine stand-in.
 */
@RunWith(HostRunner::class)
class EditorTest {
    private lateinit var activity: FragmentActivity

    /** Runs the main looper, while work on the other threads goes on, until [done] or a minute. */
    private fun idleUntil(done: () -> Boolean) {
        var left = 600
        while (!done() && left-- > 0) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    /** Opens the editor over [started] (the app signed in as the user signs in), else over the app started with a stored account. */
    private fun openEditor(started: FragmentActivity? = null): EditorFragment {
        EngineCommandLineHost.posted.clear()
        val application = RuntimeEnvironment.getApplication() as AutocadApplication
        if (started == null) application.component.cache().setAccount(Account(1L, "user", "user@example.com", "adsk-id", "First", "Last", true, null, 1L, 0L, 0L, 0L, "analytics-id"))
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        @Suppress("UNCHECKED_CAST")
        activity = started ?: Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<FragmentActivity>, launch).setup().get()
        val drawing = File(application.cacheDir, "plan.dwg").apply { writeBytes(ByteArray(16)) }
        val item = CloudStorageItem("plan.dwg", 0L, false, 16L, 1L, "LOCAL_FILE", "LocalFile", Uri.fromFile(drawing).toString(), true, Metadata())
        val editor = FileFragmentFactory.newFragment(FileFragmentFactory.createFileArgsWithUri(item, false, null))
        activity.supportFragmentManager.beginTransaction().setReorderingAllowed(true)
            .add(R.id.rootContent, editor, "CanvasActivity").addToBackStack("CanvasActivity").commit()
        idleUntil { editor.isAdded && editor.editorViewModel.drawingReadyLive.value == true }
        return editor
    }

    /** Types [command] into the command line's field and presses its Enter button. */
    private fun typeCommand(command: String) {
        idleUntil { activity.findViewById<View>(R.id.commandLineField) != null }
        shadowOf(Looper.getMainLooper()).idle()
        val field = activity.findViewById<EditText>(R.id.commandLineField)
        field.requestFocus()
        field.setText(command)
        activity.findViewById<View>(R.id.enterButton).performClick()
        idleUntil { EngineCommandLineHost.posted.any { it.contains("\"$command\\n\"") } }
    }

    @Test
    fun drawingOpensWithToolbarPalettesAndCommandLineAndCloses() {
        val editor = openEditor()
        val viewModel = editor.editorViewModel
        assertEquals(true, viewModel.drawingReadyLive.value)
        assertEquals("plan.dwg", viewModel.drawingNameLive.value)
        assertNotNull(viewModel.canvasEngine)
        // The drawing's command session was started in the engine (its undo mark first).
        assertTrue(EngineCommandLineHost.posted.any { it.contains("_UNDO") })
        // The palettes rail and pager, the top bar's actions and the command line are set up.
        assertNotNull(editor.binding.palettePager.adapter)
        assertTrue(editor.topbarBinding.topbar.menu.size() > 0)
        assertTrue(editor.binding.toolbar.viewModel === editor.drawingViewModel)
        // The drawing finishes opening (no traces, no What's New pages).
        idleUntil { viewModel.isDrawingOpen }
        assertTrue(viewModel.isDrawingOpen)
        // The stored account has no subscription: a free user's drawing stays view-only, Save disabled.
        assertEquals(false, editor.topbarBinding.topbar.menu.findItem(R.id.saveDrawing).isEnabled)

        // Closing: nothing was changed, so the drawing closes without the save-changes prompt.
        editor.topbarBinding.close.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("CanvasActivity") == null }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("CanvasActivity") == null)
    }

    @Test
    fun undoRedoAndZoomExtentsFromTheTopBarReachTheEngine() {
        val menu = openEditor().topbarBinding.topbar.menu
        // The top bar's actions are enabled once the drawing is open.
        idleUntil { menu.findItem(R.id.undo).isEnabled }
        EngineCommandLineHost.posted.clear()
        activity.findViewById<View>(R.id.undo).performClick()
        activity.findViewById<View>(R.id.redo).performClick()
        // Zoom extents sits in the top bar's overflow on a phone.
        menu.performIdentifierAction(R.id.zoomExtent, 0)
        idleUntil { EngineCommandLineHost.posted.size >= 3 }
        assertEquals(setOf("_U", "_MREDO 1", "'_ZOOM _EXTENTS"), EngineCommandLineHost.posted.map { it.substringAfter("\"str\":\"").substringBefore("\\n") }.toSet())
    }

    @Test
    fun commandTypedAtTheCommandLineRunsAndMarksTheDrawingChanged() = onTrialUsersDrawing { editor ->
        val viewModel = editor.editorViewModel
        assertEquals(false, viewModel.hasUnsavedChanges)
        typeCommand("LINE")
        assertTrue(EngineCommandLineHost.posted.any { it.contains("\"LINE\\n\"") })
        // The engine reports its DBMOD as changed; the editor takes the drawing as unsaved.
        assertEquals(true, viewModel.hasUnsavedChanges)
    }

    @Test
    fun layersPaletteListsTheDrawingsLayersAndTurnsOneOff() = onTrialUsersDrawing {
        typeCommand("-LAYER _NEW Walls")
        activity.findViewById<View>(R.id.palettesRail).findViewWithTag<View>("LAYERS").findViewById<View>(R.id.button).performClick()
        idleUntil { (activity.findViewById<RecyclerView>(R.id.layersList)?.adapter?.itemCount ?: 0) >= 2 }
        val list = activity.findViewById<RecyclerView>(R.id.layersList)
        val adapter = list.adapter as LayerListAdapter
        assertEquals(listOf("0", "Walls"), adapter.currentList.map { it.name })
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.itemName).text == "Walls" }
        row.findViewById<View>(R.id.layerToggle).performClick()
        idleUntil { adapter.currentList.any { it.name == "Walls" && it.isOff } }
        assertTrue(EngineCommandLineHost.posted.any { it.contains("_OFF =Walls") })
        assertTrue(adapter.currentList.first { it.name == "Walls" }.isOff)
    }

    @Test
    fun aCommandFailureWithoutAMessageShowsTheGeneralErrorOverTheCanvas() {
        val editor = openEditor()
        idleUntil { editor.editorViewModel.isDrawingOpen }
        // The engine fails a command and gives no message (as a refused trace toggle does).
        editor.drawingViewModel.handleResultError(Result.Failure<Unit>(CanvasException.TraceToggleFailException()))
        val general = activity.getString(R.string.error_general)
        idleUntil { activity.findViewById<TextView>(R.id.snackbar_text)?.text?.toString() == general }
        assertEquals(general, activity.findViewById<TextView>(R.id.snackbar_text)?.text?.toString())
    }

    @Test
    fun sendingACopyFromTheDrawingOptionsSharesTheDrawing() {
        val editor = openEditor()
        idleUntil { editor.topbarBinding.topbar.menu.findItem(R.id.actionMore).isEnabled }
        activity.findViewById<View>(R.id.actionMore).performClick()
        val tag = "DrawingOptionsBottomSheetDialogFragment"
        idleUntil { editor.childFragmentManager.findFragmentByTag(tag)?.view != null }
        // The options are the drawing's details: its name heads them.
        assertEquals("plan.dwg", editor.childFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<TextView>(R.id.tvFileName).text.toString())
        editor.childFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<View>(R.id.tvSendCopy).performClick()
        var started: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        assertEquals(Intent.ACTION_SEND, started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        assertTrue(File(activity.filesDir, "Shared/plan.dwg").exists())
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    fun onALargeScreenMoreShowsTheOptionsFlyoutWhoseShareSendsACopyAndHidesIt() {
        val editor = openEditor()
        idleUntil { editor.topbarBinding.topbar.menu.findItem(R.id.actionMore).isEnabled }
        activity.findViewById<View>(R.id.actionMore).performClick()
        val flyout = editor.binding.drawingOptionsFlyout!!
        idleUntil { flyout.isShown }
        assertTrue(flyout.isShown)
        flyout.findViewById<View>(R.id.tvSendCopy).performClick()
        var started: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        assertFalse(flyout.isShown)
    }

    @Test
    fun fullScreenHidesTheTopBarAndToolbarAndTheExpandButtonBringsThemBack() {
        val editor = openEditor()
        val menu = editor.topbarBinding.topbar.menu
        idleUntil { menu.findItem(R.id.fullScreen).isEnabled }
        menu.performIdentifierAction(R.id.fullScreen, 0)
        idleUntil { !editor.topbarBinding.topbar.isShown }
        assertFalse(editor.topbarBinding.topbar.isShown)
        assertFalse(editor.binding.toolbar.isShown)
        assertTrue(editor.binding.expandButton!!.isShown)
        editor.binding.expandButton!!.performClick()
        // The layout's transition runs as the screen draws its frames.
        idleUntil { editor.binding.root.draw(Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))); editor.topbarBinding.topbar.isShown }
        assertTrue(editor.topbarBinding.topbar.isShown)
        assertTrue(editor.binding.toolbar.isShown)
    }

    @Test
    fun plotFromTheDrawingOptionsOpensThePlotViewWithEachDrawingInTurn() {
        val host = SignInHost()
        try {
            FeatureFlagStore(RuntimeEnvironment.getApplication()).saveFeatureFlag(FeatureFlag.OPEN_FROM_LINK, FeatureFlagValue(true, true))
            LoopbackHost.services.drawings.addDrawing(DataManagementServer.ROOT_ID, "boiler-house.dwg", ByteArray(16))
            openFromDrawings(host, "quay-wall.dwg")
            plotOpensThePlotView(shownEditor()!!)
            // Closed, and a second drawing opened and plotted: its plot view opens and stays too.
            shownEditor()!!.topbarBinding.close.performClick()
            idleUntil { shownEditor() == null }
            clickText("boiler-house.dwg")
            idleUntil { shownEditor()?.editorViewModel?.isDrawingOpen == true }
            plotOpensThePlotView(shownEditor()!!)
        } finally {
            host.close()
        }
    }

    private fun plotOpensThePlotView(editor: EditorFragment) {
        FileManagerRun.online()
        idleUntil { editor.topbarBinding.topbar.menu.findItem(R.id.actionMore).isEnabled }
        activity.findViewById<View>(R.id.actionMore).performClick()
        idleUntil { editor.childFragmentManager.findFragmentByTag("DrawingOptionsBottomSheetDialogFragment")?.view != null }
        val shown = ArrayList<String?>()
        editor.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(manager: FragmentManager, fragment: Fragment, context: Context) {
                shown.add(fragment.tag)
            }
        }, false)
        editor.childFragmentManager.findFragmentByTag("DrawingOptionsBottomSheetDialogFragment")!!.requireView().findViewById<View>(R.id.clPlotToPdf).performClick()
        // The plot view opens with the drawing's device and upload paths, and stays.
        idleUntil { "PlotToPDFStitchView" in shown }
        assertTrue("PlotToPDFStitchView" in shown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(editor.childFragmentManager.findFragmentByTag("PlotToPDFStitchView")!!.isAdded)
        assertNotNull(editor.editorViewModel.pendingSaveAsInfo!!.plotDwgUploadPath)
    }

    @Test
    fun aTrialUsersDrawingOpensEditableWithSaveEnabled() = onTrialUsersDrawing { editor ->
        // Not a free user and the file's rights allow it: the drawing is editable, Save is enabled
        // and the command line shows.
        assertTrue(editor.editorViewModel.canvasMode is DirectEditMode)
        assertTrue(editor.topbarBinding.topbar.menu.findItem(R.id.saveDrawing).isEnabled)
        assertNotNull(activity.findViewById<View>(R.id.commandLineField))
    }

    @Test
    fun theToolbarHoldsOneLayoutAfterItsModeIsSetAgain() = onTrialUsersDrawing { editor ->
        // Opening the drawing sets the command-line mode more than once; each layout replaces the last.
        val toolbar = editor.binding.toolbar
        assertEquals(1, (0 until toolbar.childCount).count { toolbar.getChildAt(it).id == R.id.enterButton })
    }

    /** Runs [job] on a drawing opened by a user on the services' trial (whose entitlement lets them edit), signed in as the app signs in. */
    private fun onTrialUsersDrawing(job: (EditorFragment) -> Unit) {
        val host = SignInHost()
        try {
            host.signInOnTrial("eve", "Eve", "Editor")
            host.idleUntil { host.rootScreen() is FileManagerFragment }
            val editor = openEditor(host.root.get())
            idleUntil { editor.editorViewModel.isDrawingOpen }
            job(editor)
        } finally {
            host.close()
        }
    }

    /** Clicks the shown view that shows [text], or the row that holds it. */
    private fun clickText(text: String) {
        val found = ArrayList<View>()
        idleUntil { found.clear(); activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT); found.any { it.isShown } }
        var row = found.first { it.isShown }
        while (!row.isClickable) row = row.parent as View
        row.performClick()
    }

    /** The editor among the activity's fragments and theirs. */
    private fun shownEditor(manager: FragmentManager = activity.supportFragmentManager): EditorFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? EditorFragment ?: if (it.isAdded) shownEditor(it.childFragmentManager) else null }

    /** A trial user signs in; the drawing [name], put in their Drawings storage, opens from its row, editable. */
    private fun openFromDrawings(host: SignInHost, name: String): DataManagementServer.Node {
        host.signInOnTrial("eve", "Eve", "Editor")
        host.idleUntil { host.rootScreen() is FileManagerFragment }
        activity = host.root.get()
        val stored = LoopbackHost.services.drawings.addDrawing(DataManagementServer.ROOT_ID, name, ByteArray(16))
        clickText("Drawings")
        clickText(name)
        idleUntil { shownEditor()?.editorViewModel?.isDrawingOpen == true }
        return stored
    }

    /** Types [command] and taps Save; waits until the storage holds [versions] and the drawing's file has taken the new version as its base. */
    private fun changeAndSave(editor: EditorFragment, stored: DataManagementServer.Node, command: String, versions: Int) {
        val base = editor.editorViewModel.currentFileContext!!.getWorkVersion()
        typeCommand(command)
        editor.topbarBinding.topbar.menu.performIdentifierAction(R.id.saveDrawing, 0)
        idleUntil { LoopbackHost.services.drawings.versions(stored.id) == versions && editor.editorViewModel.currentFileContext!!.getWorkVersion() !== base }
        assertEquals(versions, LoopbackHost.services.drawings.versions(stored.id))
        assertEquals(SaveState.SUCCESS, editor.editorViewModel.saveStateLive.value)
    }

    @Test
    fun aChangedDrawingIsSavedToItsStorageTwice() {
        val host = SignInHost()
        try {
            val stored = openFromDrawings(host, "site.dwg")
            val editor = shownEditor()!!
            assertTrue(editor.editorViewModel.canvasMode is DirectEditMode)
            // The drawing's file context saves: its storage holds the drawing's second version,
            // then, on a second change and save in the same session, its third.
            changeAndSave(editor, stored, "LINE", 2)
            changeAndSave(editor, stored, "CIRCLE", 3)
        } finally {
            host.close()
        }
    }

    @Test
    fun closingAChangedDrawingSavesItToItsStorageAndCloses() {
        val host = SignInHost()
        try {
            val stored = openFromDrawings(host, "site.dwg")
            typeCommand("LINE")
            shownEditor()!!.topbarBinding.close.performClick()
            idleUntil { shownEditor() == null && LoopbackHost.services.drawings.versions(stored.id) == 2 }
            assertTrue(shownEditor() == null)
            assertEquals(2, LoopbackHost.services.drawings.versions(stored.id))
        } finally {
            host.close()
        }
    }

    @Test
    fun aSavedDrawingClosesWithoutSavingAgain() {
        val host = SignInHost()
        try {
            val stored = openFromDrawings(host, "site.dwg")
            changeAndSave(shownEditor()!!, stored, "LINE", 2)
            // Nothing changed since the save: the drawing closes, and its storage gets no new version.
            shownEditor()!!.topbarBinding.close.performClick()
            idleUntil { shownEditor() == null }
            // A save that the close started would reach the storage within these three seconds.
            var left = 30
            idleUntil { left-- <= 0 }
            assertTrue(shownEditor() == null)
            assertEquals(2, LoopbackHost.services.drawings.versions(stored.id))
        } finally {
            host.close()
        }
    }

    @Test
    fun closingAChangedDrawingWithATraceOpenSavesItAndCloses() {
        val host = SignInHost()
        try {
            EngineTracesHost.reset()
            val stored = openFromDrawings(host, "bridge-deck.dwg")
            val editor = shownEditor()!!
            changeAndSave(editor, stored, "LINE", 2)
            // The save's progress dialog closes as the save ends.
            idleUntil { editor.childFragmentManager.findFragmentByTag("Progress Dialog") == null }
            assertTrue(editor.childFragmentManager.findFragmentByTag("Progress Dialog") == null)
            // A trace of the drawing opened from the traces palette.
            activity.findViewById<View>(R.id.palettesRail).findViewWithTag<View>("TRACES").findViewById<View>(R.id.button).performClick()
            EngineTracesHost.addTrace("T1", "Review", "bob", "Bob", "Builder")
            idleUntil { (activity.findViewById<RecyclerView>(R.id.tracesList)?.childCount ?: 0) > 0 }
            activity.findViewById<RecyclerView>(R.id.tracesList).getChildAt(0).findViewById<View>(R.id.content).performClick()
            idleUntil { editor.editorViewModel.editorState.trace.overall }
            // Changed, and closed with the trace open: it is saved and closes.
            typeCommand("RECTANG")
            editor.topbarBinding.close.performClick()
            idleUntil { shownEditor() == null && LoopbackHost.services.drawings.versions(stored.id) == 3 }
            assertTrue(shownEditor() == null)
            assertEquals(3, LoopbackHost.services.drawings.versions(stored.id))
        } finally {
            host.close()
        }
    }

    @Test
    fun aDrawingHandedOverWhileAChangedOneIsOpenSavesItAndOpensInItsPlace() {
        val host = SignInHost()
        try {
            val stored = openFromDrawings(host, "site.dwg")
            typeCommand("LINE")
            // Another app hands a drawing over (a VIEW intent to RootActivity) while the changed
            // drawing is open: it is saved to its storage, then the handed one opens in a new editor.
            val handed = File(activity.cacheDir, "handed.dwg").apply { writeBytes(ByteArray(16)) }
            host.root.newIntent(Intent(Intent.ACTION_VIEW, Uri.fromFile(handed)).setClass(activity, activity.javaClass))
            fun editor() = (host.rootScreen() as FileManagerFragment).childFragmentManager.findFragmentByTag("CanvasActivity") as EditorFragment?
            idleUntil { editor()?.editorViewModel?.drawingNameLive?.value == "handed.dwg" && LoopbackHost.services.drawings.versions(stored.id) == 2 }
            assertEquals(2, LoopbackHost.services.drawings.versions(stored.id))
            assertEquals("handed.dwg", editor()!!.editorViewModel.drawingNameLive.value)
        } finally {
            host.close()
        }
    }

    @Test
    fun anXrefNotFoundWhereSavedIsFetchedFromTheDrawingsStorageAndReloaded() {
        val host = SignInHost()
        try {
            // The drawing references base.dwg, not found where it was saved; base.dwg lies beside
            // the drawing in its storage.
            EngineXrefsHost.xrefs = "{\"dwgXrefs\":[{\"images\":[],\"pdfs\":[],\"subXrefs\":[],\"isOverlay\":false,\"id\":7,\"name\":\"base\",\"status\":5,\"savedPath\":\"base.dwg\",\"foundPath\":\"\",\"persistentId\":\"7\"}]}"
            LoopbackHost.services.drawings.addDrawing(DataManagementServer.ROOT_ID, "base.dwg", byteArrayOf(1, 2, 3))
            openFromDrawings(host, "site.dwg")
            // The xrefs resolver finds it there and fetches it; the engine reloads the xref from
            // the fetched copy, and the xrefs model lists it resolved.
            val xrefs = shownEditor()!!.paletteViewModel
            idleUntil { xrefs.xrefList.value?.single()?.status == EndpointType.RESOLVED }
            val xref = xrefs.xrefList.value!!.single()
            assertEquals(EndpointType.RESOLVED, xref.status)
            assertEquals(listOf<Byte>(1, 2, 3), File(xref.foundPath).readBytes().toList())
        } finally {
            EngineXrefsHost.xrefs = "{\"dwgXrefs\":[]}"
            host.close()
        }
    }
}
