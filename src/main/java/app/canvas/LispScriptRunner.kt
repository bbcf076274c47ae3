package app.canvas

import app.cad.command.ClearedState
import app.document.openDocument
import app.actions.FactoryFunction
import app.events.EventQueue
import app.result.Result
import com.evrinex.autocad.cadcanvas.lisp.LispExecutor
import com.evrinex.autocad.cadcanvas.lisp.LispLoader
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocad.engine.generated.Application
import com.evrinex.autocad.engine.generated.AvailableDeviceTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Opens drawings in the canvas and runs AutoLISP scripts on them.
 */
class LispScriptRunner(
    private val loader: LispLoader,
    private val executor: LispExecutor,
) {
    val channel = EventQueue(8, false)
    var busy = false
    var mode = ClearedState.NONE
    // Set by the missing-fonts callback (FontSubstitutionHandler) for the open drawing.
    @JvmField var hasMissingFonts = false
    // Set by the save-blocked callback (FontSubstitutionHandler): why the open drawing can't be saved.
    @JvmField var saveBlockedStatus: app.cad.command.SaveBlockedStatus? = null

    init {
        Application.INSTANCE.registerEventHandler()
        Application.INSTANCE.addUndoRedoStackChangedEventsCallback(FactoryFunction(28, this))
        Application.INSTANCE.addMissingFontsEncounteredEventsCallback(FontSubstitutionHandler(this, 0))
        Application.INSTANCE.addSaveBlockedEventsCallback(FontSubstitutionHandler(this, 1))
        // Declares no input devices available. Success is ignored and errors go to
        // logInputDevicesError.
        Application.INSTANCE.setInputDevicesAvailability(
            setOf(AvailableDeviceTypes.None),
            {},
            EngineLogAction.INPUT_DEVICES_ERROR,
        )
    }

    suspend fun loadLispFile(path: String, saveAs: Boolean): Result<*> {
        // An empty or nonexistent path returns a Failure before the engine is touched, rather than
        // throwing.
        if (path.isEmpty() || !File(path).exists()) {
            return Result.Failure<Nothing>(
                CanvasException.InvalidFilePathException("Invalid file path: $path"),
            )
        }

        // Only the open runs on the main dispatcher. Script loading continues on the caller's
        // context.
        val openResult = withContext(Dispatchers.Main) {
            openDocument(path, saveAs)
        }

        // A failed open is returned as is, so scripts are never loaded for it.
        if (openResult !is Result.Success<*>) {
            return openResult
        }

        loader.loadLispScripts()

        // With saveAs, the save-as script's result replaces the open result.
        return if (saveAs) {
            executor.executeSaveAsScript(path) as Result<*>
        } else {
            openResult
        }
    }
}
