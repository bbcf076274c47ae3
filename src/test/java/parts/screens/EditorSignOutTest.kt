package parts.screens

import android.view.View
import androidx.fragment.app.FragmentManager
import app.drawing.EditorFragment
import app.main.FileManagerFragment
import app.signin.LoginFragment
import hosts.EngineCommandLineHost
import hosts.EngineDocumentHost
import hosts.EngineLayersHost
import hosts.EngineLayoutsHost
import hosts.EngineSystemVariablesHost
import hosts.EngineTracesHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import parts.signin.SignInHost
import servers.DataManagementServer
import start.HostRunner
import start.LoopbackHost

/**
 * The editor's sign-out: when the app's own storage (the account's Drawings) is disconnected, as the
 * storage core does once the account's session has ended, the editor signs the account out and the
 * sign-in screen comes back at the root.
 */
@RunWith(HostRunner::class)
@Config(instrumentedPackages = ["imp.android"], shadows = [EngineDocumentHost::class, EngineCommandLineHost::class, EngineLayoutsHost::class, EngineSystemVariablesHost::class, EngineLayersHost::class, EngineTracesHost::class])
class EditorSignOutTest {
    private val host = SignInHost()

    @After
    fun tearDown() = host.close()

    private fun shownEditor(manager: FragmentManager = host.root.get().supportFragmentManager): EditorFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? EditorFragment ?: if (it.isAdded) shownEditor(it.childFragmentManager) else null }

    /** Clicks the shown row that shows [text]. */
    private fun clickText(text: String) {
        val found = ArrayList<View>()
        host.idleUntil { found.clear(); host.root.get().window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT); found.any { it.isShown } }
        var row = found.first { it.isShown }
        while (!row.isClickable) row = row.parent as View
        row.performClick()
    }

    @Test
    fun theEditorSignsOutToTheSignInScreenWhenTheAccountsStorageDisconnects() {
        host.signInOnTrial("sol", "Sol", "Signout")
        host.idleUntil { host.rootScreen() is FileManagerFragment }
        LoopbackHost.services.drawings.addDrawing(DataManagementServer.ROOT_ID, "hall.dwg", ByteArray(16))
        clickText("Drawings")
        clickText("hall.dwg")
        host.idleUntil { shownEditor()?.editorViewModel?.isDrawingOpen == true }
        val editor = shownEditor()!!

        editor.editorViewModel.cloudStorage.disconnect("ACAD360", {}, {})
        host.idleUntil { host.rootScreen() is LoginFragment }
        assertEquals(LoginFragment::class.java, host.rootScreen()!!.javaClass)
        assertNull(host.accounts().getAccount())
        assertEquals(true, editor.stitchViewModel.navigateToRoot.value)
    }
}
