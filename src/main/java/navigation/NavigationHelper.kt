package navigation

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.analytics.ValueFlagEvent
import app.cloud2.IntentAction
import app.cloud2.TypeAction
import app.cloud2.UrlAction2
import app.cloud2.ValueEvent
import app.data.SaveState
import app.drawing.EditorFragment
import app.drawing.ScreenEventHandler
import com.evrinex.autocadws.R

/**
 * The drawing editor's navigation: it opens the screens, dialogs and palettes that the editor's
 * view model asks for, and hosts the engine's heads-up windows in [container] over the canvas
 * ([windows] maps each window's id to its view).
 */
class NavigationHelper(private val fragment: EditorFragment) {

    @JvmField val container: FrameLayout = FrameLayout(fragment.requireContext()).also {
        fragment.binding.canvasContainer.addView(
            it,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    @JvmField val windows = LinkedHashMap<Any, View>()

    /** The editor's view model, which a heads-up window click reports to. */
    @JvmField val listener: app.drawing.DrawingViewModel = fragment.editorViewModel

    /** Opens the trace settings page when asked; false leaves what is shown as it is. */
    fun openTraceFragment(settings: Boolean) {
        if (settings) {
            fragment.editorViewModel.setPalettesOpen(true)
            fragment.binding.palettesRail.setSelectedPalette(com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType.TRACES)
        }
    }

    /** Shows a dialog fragment registered under [tag], once: a second request while it shows is ignored. */
    fun openDialogFragment(tag: String, args: Bundle) {
        val manager = fragment.childFragmentManager
        if (manager.findFragmentByTag(tag) != null) return
        val dialog = ProgressDialogFragment()
        dialog.arguments = args
        dialog.show(manager, tag)
    }

    /** Carries out one navigation event of the view model, the first time it is seen. */
    fun showError(event: ValueFlagEvent<Any>) {
        if (event.flag) return
        // The editor's other screens (closing, dialogs, plotting, ...) are left to its screen
        // handler, which observes the same events once the drawing is open; an open failure comes
        // before that and shows its error dialog here, as that handler shows it.
        if (event.value is app.cloud2.DialogAction && event.value !is IntentAction && event.value !is UrlAction2 && event.value !is TypeAction && event.value !is ValueEvent) return
        event.flag = true
        when (val action = event.value) {
            is IntentAction -> startActivity(action.intent)
            is UrlAction2 -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
            is TypeAction -> fragment.scrollToPalette(action.type)
            is ValueEvent -> ScreenEventHandler(fragment, 16).invoke(action)
            null -> Unit
            else -> showDialog(action)
        }
    }

    /** Shows the drawing's open tip: its name, briefly. */
    fun openOpenTip(name: String) {
        Toast.makeText(fragment.requireContext(), name, Toast.LENGTH_SHORT).show()
    }

    fun showXRefPalette(value: Any) = showPalette(value)

    fun showDimensionPalette(value: Any) = showPalette(value)

    fun showTextPalette(value: Any) = showPalette(value)

    fun showStylePalette(value: Any) = showPalette(value)

    fun showFontPalette(value: Any) = showPalette(value)

    fun showPaddingPalette(value: Any) = showPalette(value)

    fun showLayoutPalette(value: Any) = showPalette(value)

    /** Asks for a place to save the new drawing named by [uri]; the answer comes back as request 3. */
    fun openSaveFile(uri: Uri) {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_TITLE, uri.lastPathSegment)
        try {
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent, REQUEST_CODE_NAME_FILE_AFTER_SAVE)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(fragment.requireContext(), R.string.error_general, Toast.LENGTH_SHORT).show()
        }
    }

    /** Shows or hides the editor's loader. */
    fun showProgress(isBusy: Boolean) {
        val loader = fragment.binding.loader
        if (isBusy) loader.showLoader() else loader.hideLoader()
    }

    /** Shows a dialog: a dialog fragment as it is, a string resource or text as a message. */
    fun showDialog(message: Any?) {
        when (message) {
            null -> Unit
            is DialogFragment -> message.show(fragment.childFragmentManager, message.javaClass.name)
            is Int -> AlertDialog.Builder(fragment.requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            else -> AlertDialog.Builder(fragment.requireContext())
                .setMessage(message.toString())
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    // A palette request carries the palette (a dialog fragment) or a flag: the dialog is shown,
    // true opens the palettes panel, false closes it.
    private fun showPalette(value: Any) {
        when (value) {
            is DialogFragment -> value.show(fragment.childFragmentManager, value.javaClass.name)
            is Boolean -> fragment.editorViewModel.setPalettesOpen(value)
            else -> Unit
        }
    }

    private fun startActivity(intent: Intent) {
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(fragment.requireContext(), R.string.error_general, Toast.LENGTH_SHORT).show()
        }
    }

    /** The plain progress dialog the editor shows while a drawing saves; it closes as the save ends. */
    class ProgressDialogFragment : DialogFragment() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            (requireParentFragment() as EditorFragment).editorViewModel.saveStateLive.observe(this) { if (it != SaveState.STARTED) dismissAllowingStateLoss() }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog =
            AlertDialog.Builder(requireContext())
                .setView(android.widget.ProgressBar(requireContext()))
                .setCancelable(false)
                .create()
    }

    private companion object {
        const val REQUEST_CODE_NAME_FILE_AFTER_SAVE = 3
    }
}
