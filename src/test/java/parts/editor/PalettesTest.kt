package parts.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.drawing.EditorFragment
import app.drawing.FileFragmentFactory
import app.canvas.tasks.TracePaletteFragment
import app.layers.LayerListAdapter
import app.main.FileManagerFragment
import app.palette.PropertiesPaletteFragment
import app.xrefs.NoUnresolvedXrefs
import app.xrefs.XrefsPaletteFragment
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata
import com.evrinex.autocadws.R
import com.google.android.material.textfield.TextInputLayout
import hosts.EngineCommandLineHost
import hosts.EngineLayersHost
import hosts.EngineSelectionHost
import hosts.EngineStylesHost
import hosts.EngineSystemVariablesHost
import hosts.EngineTracesHost
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import parts.signin.SignInHost
import start.HostRunner

/**
 * The editor's palettes, each opened from the palettes rail of a drawing that the file browser
 * opens (the editor fragment with the file browser's arguments for a drawing file), for a user on
 * the services' trial signed in as the app signs in, on the engine stand-in.
 */
@RunWith(HostRunner::class)
class PalettesTest {
    private val host = SignInHost()
    private lateinit var activity: FragmentActivity
    private lateinit var editor: EditorFragment

    /** Runs the main looper, while work on the other threads goes on, until [done] or a minute. */
    private fun idleUntil(done: () -> Boolean) {
        var left = 600
        while (!done() && left-- > 0) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    @Before
    fun openDrawing() {
        // Robolectric resets no static state of the shadows a test names: the stand-in engine's
        // layers would keep what an earlier test added (its drawing already holding Walls).
        EngineLayersHost.reset()
        EngineStylesHost.reset()
        // Its variables too: each test's drawing starts as a new drawing (the settings tests set units, precision, snaps).
        EngineSystemVariablesHost.reset()
        EngineTracesHost.reset()
        EngineCommandLineHost.posted.clear()
        host.signInOnTrial("eve", "Eve", "Editor")
        host.idleUntil { host.rootScreen() is FileManagerFragment }
        activity = host.root.get()
        val drawing = File(activity.cacheDir, "plan.dwg").apply { writeBytes(ByteArray(16)) }
        val item = CloudStorageItem("plan.dwg", 0L, false, 16L, 1L, "LOCAL_FILE", "LocalFile", Uri.fromFile(drawing).toString(), true, Metadata())
        editor = FileFragmentFactory.newFragment(FileFragmentFactory.createFileArgsWithUri(item, false, null))
        activity.supportFragmentManager.beginTransaction().setReorderingAllowed(true)
            .add(R.id.rootContent, editor, "CanvasActivity").addToBackStack("CanvasActivity").commit()
        idleUntil { editor.isAdded && editor.editorViewModel.isDrawingOpen }
    }

    @After
    fun close() = host.close()

    /** Clicks the palettes rail's button of the palette named [palette]. */
    private fun openPalette(palette: String) {
        activity.findViewById<View>(R.id.palettesRail).findViewWithTag<View>(palette).findViewById<View>(R.id.button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun fragments(manager: FragmentManager): Sequence<Fragment> =
        manager.fragments.asSequence().flatMap { sequenceOf(it) + fragments(it.childFragmentManager) }

    /** The view with [id] in the sheet that a palette shows under [tag]. */
    private fun <T : View> sheetView(tag: String, id: Int): T? =
        fragments(editor.childFragmentManager).filter { it.tag == tag && it.view != null }.firstNotNullOfOrNull { it.requireView().findViewById<T>(id) }

    /** The texts that [view] shows, in order. */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun propertiesPaletteListsTheSelectionAndSetsItsLayer() {
        openPalette("PROPERTIES")
        val list = fragments(editor.childFragmentManager).filterIsInstance<PropertiesPaletteFragment>().first().requireView().findViewById<RecyclerView>(R.id.items)
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
        // The drawing holds a second layer; the user selects a line on layer 0.
        EngineLayersHost.commandRun("-LAYER _NEW Walls")
        EngineSelectionHost.select("Line", "AcDbLine", mapOf("Layer" to "0", "Length" to "12.5"))
        idleUntil { rows().any { texts(it) == listOf("Layer", "0") } }
        assertEquals(listOf(listOf("General"), listOf("Layer", "0"), listOf("Length", "12.5")), rows().drop(1).map { texts(it) })
        // The layer row lists the layers to pick from; picking Walls moves the line to it.
        rows().first { texts(it).first() == "Layer" }.performClick()
        idleUntil { (sheetView<RecyclerView>("PropertiesPalette", R.id.list)?.childCount ?: 0) >= 2 }
        val layers = sheetView<RecyclerView>("PropertiesPalette", R.id.list)!!
        (0 until layers.childCount).map { layers.getChildAt(it) }.first { "Walls" in texts(it) }.performClick()
        idleUntil { rows().any { texts(it) == listOf("Layer", "Walls") } }
        assertTrue(EngineCommandLineHost.posted.any { it.contains("_CHPROP _LAyer Walls") })
        assertTrue(rows().any { texts(it) == listOf("Layer", "Walls") })
    }

    @Test
    fun propertiesPaletteLineTypeRowListsTheDrawingsLineTypes() {
        openPalette("PROPERTIES")
        val list = fragments(editor.childFragmentManager).filterIsInstance<PropertiesPaletteFragment>().first().requireView().findViewById<RecyclerView>(R.id.items)
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
        EngineSelectionHost.select("Line", "AcDbLine", mapOf("LineType" to "ByLayer"))
        idleUntil { rows().any { texts(it) == listOf("LineType", "ByLayer") } }
        // The row lists the line types that the engine gives for the drawing; picking one sets it.
        rows().first { texts(it).firstOrNull() == "LineType" }.performClick()
        idleUntil { (sheetView<RecyclerView>("PropertiesPalette", R.id.list)?.childCount ?: 0) >= 3 }
        val types = sheetView<RecyclerView>("PropertiesPalette", R.id.list)!!
        assertEquals(listOf("ByBlock", "ByLayer", "Continuous"), (0 until types.childCount).flatMap { texts(types.getChildAt(it)) })
        (0 until types.childCount).map { types.getChildAt(it) }.first { "Continuous" in texts(it) }.performClick()
        idleUntil { EngineCommandLineHost.posted.any { it.contains("_CHPROP _LType Continuous") } }
        assertTrue(EngineCommandLineHost.posted.any { it.contains("_CHPROP _LType Continuous") })
    }

    @Test
    fun propertiesPaletteTextStyleRowListsTheDrawingsStylesAndSetsOne() {
        openPalette("PROPERTIES")
        val list = fragments(editor.childFragmentManager).filterIsInstance<PropertiesPaletteFragment>().first().requireView().findViewById<RecyclerView>(R.id.items)
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
        EngineSelectionHost.select("MText", "AcDbMText", mapOf("TextStyle" to "Standard"))
        idleUntil { rows().any { texts(it) == listOf("TextStyle", "Standard") } }
        // The row lists the drawing's text styles; picking one gives it to the selected text.
        rows().first { texts(it).firstOrNull() == "TextStyle" }.performClick()
        idleUntil { (sheetView<RecyclerView>("PropertiesPalette", R.id.list)?.childCount ?: 0) >= 2 }
        val styles = sheetView<RecyclerView>("PropertiesPalette", R.id.list)!!
        assertEquals(listOf("Standard", "Annotative"), (0 until styles.childCount).flatMap { texts(styles.getChildAt(it)) })
        (0 until styles.childCount).map { styles.getChildAt(it) }.first { "Annotative" in texts(it) }.performClick()
        idleUntil { rows().any { texts(it) == listOf("TextStyle", "Annotative") } }
        assertTrue(EngineCommandLineHost.posted.any { it.contains("_MTEXTPROPERTIES _Style Annotative") })
        assertTrue(rows().any { texts(it) == listOf("TextStyle", "Annotative") })
    }

    @Test
    fun propertiesPaletteColorRowListsTheColorsAndSetsOne() {
        openPalette("PROPERTIES")
        val list = fragments(editor.childFragmentManager).filterIsInstance<PropertiesPaletteFragment>().first().requireView().findViewById<RecyclerView>(R.id.items)
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
        EngineSelectionHost.select("Line", "AcDbLine", mapOf("Color" to "ByLayer"))
        idleUntil { rows().any { texts(it) == listOf("Color", "ByLayer") } }
        // The grid lists the drawing's colours (its layer's white, 7) and the indexed ones.
        rows().first { texts(it).firstOrNull() == "Color" }.performClick()
        idleUntil { (sheetView<RecyclerView>("PropertiesPalette", R.id.list)?.childCount ?: 0) >= 6 }
        val grid = sheetView<RecyclerView>("PropertiesPalette", R.id.list)!!
        val cells = (0 until grid.childCount).map { grid.getChildAt(it) }
        assertEquals(listOf("Colors in drawing", "ByLayer", "ByBlock", "7", "Index colors", "Red", "Yellow", "Green", "Cyan", "Blue", "Magenta", "White"), cells.flatMap { texts(it) })
        cells.first { texts(it) == listOf("Red") }.performClick()
        idleUntil { rows().any { texts(it) == listOf("Color", "Red") } }
        assertTrue(EngineCommandLineHost.posted.any { it.contains("_CHPROP _COLOR Red") })
        assertTrue(rows().any { texts(it) == listOf("Color", "Red") })
    }

    @Test
    fun layersPaletteAddsALayerAndRenamesIt() {
        openPalette("LAYERS")
        idleUntil { activity.findViewById<View>(R.id.addButton)?.isShown == true }
        activity.findViewById<View>(R.id.addButton).performClick()
        idleUntil { sheetView<EditText>("LayerActionsFragment", R.id.textField) != null }
        sheetView<EditText>("LayerActionsFragment", R.id.textField)!!.setText("Walls")
        sheetView<View>("LayerActionsFragment", R.id.confirm)!!.performClick()
        val list = activity.findViewById<RecyclerView>(R.id.layersList)
        val adapter = list.adapter as LayerListAdapter
        val added = SystemClock.uptimeMillis()
        idleUntil { adapter.currentList.any { it.name == "Walls" } && sheetView<View>("LayerActionsFragment", R.id.textField) == null }
        assertEquals(listOf("0", "Walls"), adapter.currentList.map { it.name })
        // The sheet closes as the layer is added.
        assertTrue(SystemClock.uptimeMillis() - added < 5000)

        // The layer's actions, then its rename sheet.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.itemName).text == "Walls" }
        row.findViewById<View>(R.id.actions).performClick()
        idleUntil { sheetView<View>("LayerActionsFragment", R.id.renameRow) != null }
        sheetView<View>("LayerActionsFragment", R.id.renameRow)!!.performClick()
        idleUntil { sheetView<EditText>("LayerActionsFragment", R.id.nameInput) != null }
        val name = sheetView<EditText>("LayerActionsFragment", R.id.nameInput)!!
        val rename = sheetView<View>("LayerActionsFragment", R.id.renameButton)!!
        // An empty name can't be given: the rename button is disabled.
        name.setText("")
        assertFalse(rename.isEnabled)
        name.setText("OuterWalls")
        assertTrue(rename.isEnabled)
        rename.performClick()
        val renamed = SystemClock.uptimeMillis()
        idleUntil { adapter.currentList.any { it.name == "OuterWalls" } && sheetView<View>("LayerActionsFragment", R.id.nameInput) == null }
        assertTrue(EngineCommandLineHost.posted.any { it.contains("_RENAME Walls") })
        assertEquals(listOf("0", "OuterWalls"), adapter.currentList.map { it.name })
        assertTrue(SystemClock.uptimeMillis() - renamed < 5000)
    }

    @Test
    fun layersPaletteRefusesANameAnotherLayerHas() {
        EngineLayersHost.commandRun("-LAYER _NEW Valves")
        openPalette("LAYERS")
        idleUntil { activity.findViewById<View>(R.id.addButton)?.isShown == true }
        val duplicate = activity.getString(R.string.error_duplicate_name)
        // A new layer named as one the drawing holds: the sheet says so and disables OK.
        activity.findViewById<View>(R.id.addButton).performClick()
        idleUntil { sheetView<EditText>("LayerActionsFragment", R.id.textField) != null }
        val field = sheetView<EditText>("LayerActionsFragment", R.id.textField)!!
        field.setText("valves")
        sheetView<View>("LayerActionsFragment", R.id.confirm)!!.performClick()
        idleUntil { sheetView<TextInputLayout>("LayerActionsFragment", R.id.inputLayout)?.error == duplicate }
        assertEquals(duplicate, sheetView<TextInputLayout>("LayerActionsFragment", R.id.inputLayout)!!.error)
        assertFalse(sheetView<View>("LayerActionsFragment", R.id.confirm)!!.isEnabled)
        // Another name is added.
        field.setText("Pumps")
        sheetView<View>("LayerActionsFragment", R.id.confirm)!!.performClick()
        val list = activity.findViewById<RecyclerView>(R.id.layersList)
        idleUntil { (list.adapter as LayerListAdapter).currentList.any { it.name == "Pumps" } && sheetView<View>("LayerActionsFragment", R.id.textField) == null }
        // Renamed to Valves, the rename sheet says so too and disables Rename.
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.itemName).text == "Pumps" }.findViewById<View>(R.id.actions).performClick()
        idleUntil { sheetView<View>("LayerActionsFragment", R.id.renameRow) != null }
        sheetView<View>("LayerActionsFragment", R.id.renameRow)!!.performClick()
        idleUntil { sheetView<EditText>("LayerActionsFragment", R.id.nameInput) != null }
        sheetView<EditText>("LayerActionsFragment", R.id.nameInput)!!.setText("Valves")
        sheetView<View>("LayerActionsFragment", R.id.renameButton)!!.performClick()
        idleUntil { sheetView<EditText>("LayerActionsFragment", R.id.nameInput)?.error == duplicate }
        assertEquals(duplicate, sheetView<EditText>("LayerActionsFragment", R.id.nameInput)!!.error)
        assertFalse(sheetView<View>("LayerActionsFragment", R.id.renameButton)!!.isEnabled)
        assertFalse(EngineCommandLineHost.posted.any { it.contains("Valves") })
    }

    @Test
    fun viewsPaletteListsTheLayoutsAndSwitchesToOne() {
        openPalette("LAYOUTS")
        idleUntil { (activity.findViewById<RecyclerView>(R.id.viewsList)?.childCount ?: 0) >= 2 }
        val list = activity.findViewById<RecyclerView>(R.id.viewsList)
        // Each row's background: the current layout's is the highlight.
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
            .associate { it.findViewById<TextView>(R.id.layout_name).text.toString() to (it.background as ColorDrawable).color }
        val before = rows()
        assertEquals(setOf("Model", "Layout1"), before.keys)
        assertNotEquals(before["Model"], before["Layout1"])
        EngineCommandLineHost.posted.clear()
        list.getChildAt(before.keys.indexOf("Layout1")).performClick()
        idleUntil { EngineCommandLineHost.posted.any { it.contains("_LAYOUT _SET Layout1") } }
        assertTrue(EngineCommandLineHost.posted.any { it.contains("_LAYOUT _SET Layout1") })
        // The engine tells of the new current layout, and the highlight moves to it.
        idleUntil { rows()["Layout1"] == before["Model"] }
        assertEquals(mapOf("Model" to before["Layout1"], "Layout1" to before["Model"]), rows())
    }

    @Test
    fun xrefsResolveAsTheDrawingLoadsAndThePaletteOffersToAttach() {
        // The engine tells of the drawing's xrefs, none, as it loads it: the resolver finds nothing
        // to resolve before the palette is opened.
        val resolver = editor.paletteViewModel.resolver
        idleUntil { resolver.resultState.value is NoUnresolvedXrefs }
        assertTrue(resolver.resultState.value is NoUnresolvedXrefs)
        openPalette("XREF_MANAGER")
        // The palette follows the drawing's canvas mode: an editable drawing may attach, and the
        // attach button offers the sources to attach from.
        idleUntil { shown(R.id.attachImageButton, R.id.emptyStateAttachXrefButton) != null }
        assertTrue(fragments(editor.childFragmentManager).filterIsInstance<XrefsPaletteFragment>().first().getViewModel().resolver === resolver)
        shown(R.id.attachImageButton, R.id.emptyStateAttachXrefButton)!!.performClick()
        idleUntil { fragments(editor.childFragmentManager).any { it.tag == "MarkupSourceListFragment" } }
        assertTrue(fragments(editor.childFragmentManager).any { it.tag == "MarkupSourceListFragment" })
    }

    /** The first of the views with [ids] that is shown. */
    private fun shown(vararg ids: Int): View? = ids.toList().mapNotNull { activity.findViewById<View>(it) }.firstOrNull { it.isShown }

    @Test
    fun blocksPaletteStartsANewBlockAtTheCommandLine() {
        openPalette("BLOCKS")
        idleUntil { shown(R.id.newBlock, R.id.emptyNewBlock) != null }
        EngineCommandLineHost.posted.clear()
        shown(R.id.newBlock, R.id.emptyNewBlock)!!.performClick()
        idleUntil { EngineCommandLineHost.posted.any { it.contains("-BLOCK") } }
        assertTrue(EngineCommandLineHost.posted.any { it.contains("-BLOCK") })
        // The palettes close, for the block to be drawn on the canvas.
        assertFalse(editor.editorViewModel.state.palettesOpen)
    }

    @Test
    fun tracePaletteNewTraceAsksForProAndReloadsTheTraces() {
        openPalette("TRACES")
        idleUntil { shown(R.id.newTrace, R.id.emptyNewTrace) != null }
        val traces = fragments(editor.childFragmentManager).filterIsInstance<TracePaletteFragment>().first().getTraceViewModel()
        traces.traceListItems.value = null
        shown(R.id.newTrace, R.id.emptyNewTrace)!!.performClick()
        idleUntil { traces.traceListItems.value != null }
        assertTrue(editor.editorViewModel.proRequired)
        // The stand-in engine's drawing holds no traces.
        assertEquals(emptyList<Any>(), traces.traceListItems.value)
    }

    @Test
    fun tracePaletteOpensATraceOfTheDrawing() {
        // Another user's trace comes into the open drawing.
        openPalette("TRACES")
        EngineTracesHost.addTrace("T1", "Review", "bob", "Bob", "Builder")
        val list = activity.findViewById<RecyclerView>(R.id.tracesList)
        idleUntil { list.childCount > 0 }
        assertEquals(listOf("Review"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.traceName).text.toString() })
        EngineCommandLineHost.posted.clear()
        list.getChildAt(0).findViewById<View>(R.id.content).performClick()
        val traces = fragments(editor.childFragmentManager).filterIsInstance<TracePaletteFragment>().first().getTraceViewModel()
        idleUntil { traces.activeTrace.value != null }
        assertTrue(EngineCommandLineHost.posted.any { it.contains("_TRACE _OPEN\\nReview") })
        // The trace is the active one, and the editor's state shows its visor.
        assertEquals("T1", traces.activeTrace.value?.id)
        idleUntil { editor.editorViewModel.editorState.trace.overall }
        assertTrue(editor.editorViewModel.editorState.trace.overall)
    }

    @Test
    fun tracePaletteRowOptionsShowTheTracesActionsAndOpenIt() {
        openPalette("TRACES")
        EngineTracesHost.addTrace("T1", "Review", "bob", "Bob", "Builder")
        val list = activity.findViewById<RecyclerView>(R.id.tracesList)
        idleUntil { list.childCount > 0 }
        // A long press on the row shows the trace's actions: its name, space and creator.
        list.getChildAt(0).findViewById<View>(R.id.content).performLongClick()
        idleUntil { sheetView<View>("TraceActionsFragment", R.id.open) != null }
        assertEquals(listOf("Review", "Model", "bob"), listOf(R.id.traceName, R.id.traceSpace, R.id.traceCreatedBy).map { sheetView<TextView>("TraceActionsFragment", it)!!.text.toString() })
        // Open opens the trace in the engine, and the sheet closes.
        EngineCommandLineHost.posted.clear()
        sheetView<View>("TraceActionsFragment", R.id.open)!!.performClick()
        idleUntil { EngineCommandLineHost.posted.any { it.contains("_TRACE _OPEN\\nReview") } }
        assertTrue(EngineCommandLineHost.posted.any { it.contains("_TRACE _OPEN\\nReview") })
        assertEquals(null, sheetView<View>("TraceActionsFragment", R.id.open))
    }

    /** Long presses the traces palette's first row and clicks the row [id] of the trace actions sheet it shows. */
    private fun traceAction(id: Int) {
        activity.findViewById<RecyclerView>(R.id.tracesList).getChildAt(0).findViewById<View>(R.id.content).performLongClick()
        idleUntil { sheetView<View>("TraceActionsFragment", id) != null }
        sheetView<View>("TraceActionsFragment", id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun traceNames(): List<String> = activity.findViewById<RecyclerView>(R.id.tracesList).let { list ->
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.traceName)?.text?.toString() }
    }

    @Test
    fun traceActionsRenameTheTrace() {
        openPalette("TRACES")
        EngineTracesHost.addTrace("T1", "Review", "bob", "Bob", "Builder")
        idleUntil { traceNames().isNotEmpty() }
        // Rename shows the trace's rename sheet, with its name.
        traceAction(R.id.rename)
        idleUntil { sheetView<EditText>("RenameTraceFragment", R.id.nameInput) != null }
        val name = sheetView<EditText>("RenameTraceFragment", R.id.nameInput)!!
        assertEquals("Review", name.text.toString())
        name.setText("Markup")
        sheetView<View>("RenameTraceFragment", R.id.renameButton)!!.performClick()
        idleUntil { traceNames() == listOf("Markup") && sheetView<View>("RenameTraceFragment", R.id.nameInput) == null }
        assertTrue(EngineCommandLineHost.posted.any { it.contains("_TRACE _RENAME\\nReview\\nMarkup") })
        assertEquals(listOf("Markup"), traceNames())
        // The rename ends back at the traces palette: the sheet is closed.
        assertEquals(null, sheetView<View>("RenameTraceFragment", R.id.nameInput))
    }

    @Test
    fun traceActionsCloseTheOpenTraceAndDeleteIt() {
        val visor = openReviewTrace()
        val topbar = activity.findViewById<View>(R.id.topbar)
        // Close ends the open trace in the engine: the visor goes back above the top bar.
        traceAction(R.id.close)
        idleUntil { drawScreen(); visor.bottom <= topbar.top }
        assertTrue(EngineCommandLineHost.posted.any { it.contains("_TRACE _CLOSE") })
        assertTrue(visor.bottom <= topbar.top)
        // Delete asks first; confirmed, the engine deletes the trace and the palette shows its empty view.
        traceAction(R.id.delete)
        idleUntil { fragments(editor.childFragmentManager).any { it.tag == "TraceRemoveDialogFragment" } }
        val confirm = fragments(editor.childFragmentManager).first { it.tag == "TraceRemoveDialogFragment" } as androidx.fragment.app.DialogFragment
        confirm.requireDialog().findViewById<View>(android.R.id.button1).performClick()
        idleUntil { shown(R.id.emptyNewTrace) != null }
        assertTrue(EngineCommandLineHost.posted.any { it.contains("_TRACE _DELETE\\nReview") })
        assertFalse(activity.findViewById<View>(R.id.tracesList).isShown)
    }

    /** Taps [view] as a finger does: down, then up, at its middle. */
    private fun tap(view: View) {
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun settingsPaletteSwitchesSetTheEngineSettings() {
        openPalette("SETTINGS")
        idleUntil { activity.findViewById<View>(R.id.gridToggleSection)?.isShown == true }
        val grid = activity.findViewById<View>(R.id.gridToggleSection).findViewById<CompoundButton>(R.id.switchSetting)
        val snap = activity.findViewById<View>(R.id.snapToggleSection).findViewById<CompoundButton>(R.id.switchSetting)
        val tracking = activity.findViewById<View>(R.id.objectSnapsTrackingSection).findViewById<CompoundButton>(R.id.switchSetting)
        // The drawing's grid and snap are off, its object snap tracking (AUTOSNAP 63) on.
        idleUntil { tracking.isChecked }
        assertFalse(grid.isChecked)
        EngineCommandLineHost.posted.clear()
        tap(grid)
        idleUntil { EngineCommandLineHost.posted.any { it.contains("_SETVAR GRIDMODE 1") } }
        assertTrue(EngineCommandLineHost.posted.any { it.contains("_SETVAR GRIDMODE 1") })
        assertTrue(grid.isChecked)
        tap(snap)
        idleUntil { EngineCommandLineHost.posted.any { it.contains("_SETVAR SNAPMODE 1") } }
        assertTrue(snap.isChecked)
        tap(tracking)
        idleUntil { EngineCommandLineHost.posted.any { it.contains("_SETVAR AUTOSNAP 47") } }
        assertTrue(EngineCommandLineHost.posted.any { it.contains("_SETVAR AUTOSNAP 47") })
        assertFalse(tracking.isChecked)
        // The engine turns the grid off by itself, and the switch follows it.
        EngineSystemVariablesHost.set("GRIDMODE", "0")
        idleUntil { !grid.isChecked }
        assertFalse(grid.isChecked)
        assertTrue(snap.isChecked)
    }

    @Test
    fun settingsPalettePrecisionListSetsTheEngineVariable() {
        openPalette("SETTINGS")
        idleUntil { activity.findViewById<View>(R.id.linearPrecisionSection)?.isShown == true }
        // The rows show the drawing's values: decimal units at 4 places, a major line every 5 grid
        // lines, polar angles in steps of 90 degrees.
        val precision = activity.findViewById<View>(R.id.linearPrecisionSection)
        idleUntil { "0.0000" in texts(precision) }
        assertEquals(listOf("Linear precision", "0.0000"), texts(precision))
        assertEquals(listOf("Major line every", "5"), texts(activity.findViewById(R.id.majorLineSection)))
        assertEquals(listOf("Increment angle", "90"), texts(activity.findViewById(R.id.incrementAngleSection)))
        precision.performClick()
        idleUntil { (sheetView<RecyclerView>("SettingsPalette", R.id.list)?.childCount ?: 0) > 2 }
        val list = sheetView<RecyclerView>("SettingsPalette", R.id.list)!!
        assertEquals(listOf("0", "0.0", "0.00"), (0 until 3).flatMap { texts(list.getChildAt(it)) })
        EngineCommandLineHost.posted.clear()
        list.getChildAt(2).performClick()
        idleUntil { "0.00" in texts(precision) }
        assertTrue(EngineCommandLineHost.posted.any { it.contains("_SETVAR LUPREC 2") })
        assertEquals(listOf("Linear precision", "0.00"), texts(precision))
    }

    /** Draws the screen, as a device does each frame (the editor's layout moves its views as it is drawn). */
    private fun drawScreen() {
        val screen = activity.window.decorView
        screen.draw(Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens Bob's trace Review of the drawing from the traces palette; gives the editor's trace visor once it shows. */
    private fun openReviewTrace(): View {
        openPalette("TRACES")
        EngineTracesHost.addTrace("T1", "Review", "bob", "Bob", "Builder")
        val list = activity.findViewById<RecyclerView>(R.id.tracesList)
        idleUntil { list.childCount > 0 }
        list.getChildAt(0).findViewById<View>(R.id.content).performClick()
        val visor = activity.findViewById<View>(R.id.traceVisor)
        idleUntil { drawScreen(); visor.top >= activity.findViewById<View>(R.id.topbar).bottom }
        return visor
    }

    @Test
    fun traceVisorShowsTheOpenTraceBelowTheTopBarUntilItCloses() {
        val topbar = activity.findViewById<View>(R.id.topbar)
        // No trace is open: the visor waits above the top bar, out of sight.
        assertTrue(activity.findViewById<View>(R.id.traceVisor).bottom <= topbar.top)
        val visor = openReviewTrace()
        // Below the top bar: its title and the avatar of the trace's author.
        assertTrue(visor.isShown && visor.top >= topbar.bottom)
        assertEquals(listOf("Trace", "BB"), texts(visor))
        // The engine's current trace ends: the visor goes back above the top bar.
        EngineSystemVariablesHost.set("TRACECURRENT", "")
        idleUntil { drawScreen(); visor.bottom <= topbar.top }
        assertFalse(editor.editorViewModel.editorState.trace.overall)
        assertTrue(visor.bottom <= topbar.top)
    }

    @Test
    fun settingsPaletteUnitsListSetsTheEngineVariable() {
        openPalette("SETTINGS")
        idleUntil { activity.findViewById<View>(R.id.linearSection)?.isShown == true }
        // The units rows name the drawing's units as the engine names them.
        val linear = activity.findViewById<View>(R.id.linearSection)
        idleUntil { "Decimal" in texts(linear) }
        assertEquals(listOf("Insertion scale unit", "Inches"), texts(activity.findViewById(R.id.insertionScaleUnitsSection)))
        assertEquals(listOf("Angular", "Decimal Degrees"), texts(activity.findViewById(R.id.angularSection)))
        linear.performClick()
        idleUntil { (sheetView<RecyclerView>("SettingsPalette", R.id.list)?.childCount ?: 0) > 4 }
        val list = sheetView<RecyclerView>("SettingsPalette", R.id.list)!!
        assertEquals(listOf("Scientific", "Decimal", "Engineering", "Architectural", "Fractional"), (0 until 5).flatMap { texts(list.getChildAt(it)) })
        EngineCommandLineHost.posted.clear()
        list.getChildAt(3).performClick()
        idleUntil { "Architectural" in texts(linear) }
        assertTrue(EngineCommandLineHost.posted.any { it.contains("_SETVAR LUNITS 4") })
        assertEquals(listOf("Linear", "Architectural"), texts(linear))
        // The linear precision row follows, its 4 places written in architectural units.
        idleUntil { "0'-0 1/16\"" in texts(activity.findViewById(R.id.linearPrecisionSection)) }
        assertEquals(listOf("Linear precision", "0'-0 1/16\""), texts(activity.findViewById(R.id.linearPrecisionSection)))
    }

    @Test
    fun settingsPaletteIncrementAngleListSetsThePolarAngle() {
        openPalette("SETTINGS")
        idleUntil { activity.findViewById<View>(R.id.incrementAngleSection)?.isShown == true }
        val angle = activity.findViewById<View>(R.id.incrementAngleSection)
        idleUntil { "90" in texts(angle) }
        angle.performClick()
        idleUntil { (sheetView<RecyclerView>("SettingsPalette", R.id.list)?.childCount ?: 0) > 7 }
        val list = sheetView<RecyclerView>("SettingsPalette", R.id.list)!!
        assertEquals(listOf("5", "10", "15", "18", "22.5", "30", "45", "90"), (0 until 8).flatMap { texts(list.getChildAt(it)) })
        EngineCommandLineHost.posted.clear()
        list.getChildAt(6).performClick()
        idleUntil { "45" in texts(angle) }
        // The engine takes the angle in radians.
        assertTrue(EngineCommandLineHost.posted.any { it.contains("_SETVAR POLARANG ${Math.toRadians(45.0)}r") })
        assertEquals(listOf("Increment angle", "45"), texts(angle))
    }

    @Test
    fun settingsPaletteObjectSnapModesTurnAModeOn() {
        openPalette("SETTINGS")
        idleUntil { activity.findViewById<View>(R.id.objectSnapsModesSection)?.isShown == true }
        activity.findViewById<View>(R.id.objectSnapsModesSection).performClick()
        idleUntil { (sheetView<RecyclerView>("SettingsPalette", R.id.list)?.childCount ?: 0) > 1 }
        val list = sheetView<RecyclerView>("SettingsPalette", R.id.list)!!
        fun mode(row: Int) = list.getChildAt(row).findViewById<CompoundButton>(R.id.switchSetting)
        // The drawing's OSMODE 4133 has the end point snap on, the mid point snap off.
        assertEquals(listOf("End Point", "Mid Point"), (0 until 2).flatMap { texts(list.getChildAt(it)) })
        assertTrue(mode(0).isChecked)
        assertFalse(mode(1).isChecked)
        EngineCommandLineHost.posted.clear()
        tap(mode(1))
        idleUntil { EngineCommandLineHost.posted.any { it.contains("_SETVAR OSMODE 4135") } }
        assertTrue(EngineCommandLineHost.posted.any { it.contains("_SETVAR OSMODE 4135") })
        assertTrue(mode(1).isChecked)
    }

    @Test
    fun traceContributorsListHidesAnAuthorsSheet() {
        // Bob's trace holds a sheet of Carl's, shown: the visor shows both authors, and tapping their
        // avatars lists the trace's contributors.
        EngineTracesHost.addSheet("carl", "Carl", "Coder")
        openReviewTrace().findViewById<View>(R.id.avatar).performClick()
        idleUntil { (sheetView<RecyclerView>("ContributorsListFragment", R.id.list)?.childCount ?: 0) > 0 }
        fun row() = sheetView<RecyclerView>("ContributorsListFragment", R.id.list)!!.getChildAt(0)
        fun toggle() = shadowOf(row().findViewById<ImageView>(R.id.traceToggle).drawable).createdFromResId
        assertEquals(listOf("CC", "Carl Coder"), texts(row()))
        assertEquals(R.drawable.toggle_on, toggle())
        // Tapping the toggle hides the author's sheet, and the row shows it hidden.
        row().findViewById<View>(R.id.traceToggle).performClick()
        idleUntil { toggle() == R.drawable.toggle_off }
        assertFalse(EngineTracesHost.isShown("carl"))
        assertEquals(R.drawable.toggle_off, toggle())
    }
}
