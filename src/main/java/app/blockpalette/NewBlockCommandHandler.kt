package app.blockpalette

import app.action.BackgroundTask
import app.analytics.AnalyticsReporter
import app.analytics.ValueFlagEvent as EventTracker
import app.cad.command.BlockCommand
import av.c_2
import com.evrinex.autocadws.R
import gp.m_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result.Failure
import app.result.Result.Success
import java.util.Timer

/** One shared timer thread runs the follow-up task of every new block. */
private val followUpTimer = Timer(true)

/**
 * Loads the available blocks and publishes them; failures are logged.
 */
suspend fun BlockPaletteViewModel.loadBlocks() {
    // Loading runs on the m_2.a context; on failure the error is only logged and scanEvent is not
    // emitted.
    when (val result = withContext(m_2.a, BackgroundTask(drawing.blockCache, 14))) {
        is Success<*> -> scanEvent.m(result.value)
        is Failure<*> -> c_2.a.c(result.error as Throwable)
    }
}

suspend fun BlockPaletteViewModel.startCommandSession() {
    drawing.cacheStore.cancelPrompt()
}

/**
 * Called when the "New Block" command button is clicked.
 */
suspend fun BlockPaletteViewModel.handleNewBlockClick()  {
    // If no command line is available, display a toast telling the user.
    val hasCmdl = context.resources.getBoolean(R.bool.toolbar_has_cmdl)

    // [Analytics]
    analytics.reportSystemEvent(R.string.event_key_user_action_canvas_palette,
            mapOf("Unit" to "Command Click",
                    "Component" to "Canvas Palette",
                    "Component Type" to "Blocks",
                    "Component Name" to "New Block",
                    "Input Field Visible" to if (hasCmdl) "True" else "False"
            ))

    // Without a command line the insert is never attempted, not even the state check.
    if (!hasCmdl) {   // NO COMMAND LINE, SO SHOW TOAST
        toastEvent.j(EventTracker(R.string.newBlockNoCommandLine))
        return
    }

    // VET THE CURRENT STATE TO MAKE SURE BLOCK INSERTION IS POSSIBLE

    val editorState = blockStateSource.e()

    // Check the current state, and bail if not okay to insert
    if (editorState == false) {
        // Only an explicit false stops here; any other state value goes on to insertion.
        toastEvent.j(EventTracker(R.string.AD_GeneralError))
        return
    }

    // TELL THE BLOCK INSERTER SCANNER TO INSERT NEW BLOCK

    // The command session and the events are the main thread's.
    withContext(Dispatchers.Main) { when (val result = drawing.blockCache.session.handleCommand(BlockCommand.block)) {
        is Success -> {
            insertBlockEvent.m(EventTracker(true))
            // run the follow-up task after a short delay
            followUpTimer.schedule(ScanTimerTask(0, this@handleNewBlockClick), 500)
        }
        is Failure -> {
            // A failed insert emits no insertBlockEvent; the error is logged and the user gets a
            // toast.
            c_2.a.c(result.error as Throwable)
            toastEvent.m(EventTracker(R.string.AD_GeneralError))
        }
    } }
}

/**
 * The palette's jobs as Java launches them, one coroutine block per job: kind 0 loads the blocks,
 * 1 starts the command session, 2 handles the "New Block" click.
 */
class NewBlockCommandHandler(
    private val viewModel: BlockPaletteViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (kind) {
            0 -> viewModel.loadBlocks()
            1 -> viewModel.startCommandSession()
            else -> viewModel.handleNewBlockClick()
        }
    }
}
