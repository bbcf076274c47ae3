/*
 * Wraps the engine's single command line so callers can post command requests as suspending calls
 * and track which command is current. Requests go through launchCoroutine, which switches to the
 * main dispatcher and turns the engine's success and failure callbacks into one Outcome.
 * handleCommand and setState keep state in step with posted commands and notify every listener in
 * pendingEvents; the engine's command-finished event resets state to DefaultCommand. The start,
 * stop, reset and close helpers each post an UndoCommand first and return its failure without
 * posting their own command.
 */
package app.canvas

import com.evrinex.autocad.cadcanvas.lisp.LispExecutor
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocad.engine.generated.CommandLine
import com.evrinex.autocad.engine.generated.PostStringFlags
import com.evrinex.autocad.engine.generated.PromptAndInputEventArgs
import com.google.android.gms.internal.play_billing.j3_2
import com.launchdarkly.sdk.android.x_2
import app.console.ConsoleListener
import app.core2.MultiTypeHolder
import app.cad.command.AllCommand
import app.cad.command.BaseCommand
import app.cad.command.CloseCommand
import app.cad.command.CommandFlag
import app.cad.command.ControlNone
import app.cad.command.DefaultCommand
import app.cad.command.EndCommand
import app.cad.command.IdleCommand
import app.cad.command.NamedSubCommand
import app.cad.command.PrepareInitCommand
import app.cad.command.SeedCommand
import app.cad.command.UndoCommand
import app.events.EventQueue
import logging.Logger
import app.result.Outcome
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommandSession
/**
 * lispExecutor is used only by runInitScript; commandHost is kept as a field and not read here.
 */
internal constructor(val lispExecutor: LispExecutor, @JvmField val commandHost: MultiTypeHolder) {
    // Current command, starting as DefaultCommand. Writing this field directly skips the listener
    // notification that setState performs.
    @JvmField var state: BaseCommand = DefaultCommand.INSTANCE
    val activeTool: BaseCommand get() = state

    // Holds the listeners; setState and addListener cast each element to ConsoleListener.
    @JvmField val pendingEvents = EventQueue(8, false)

    // Overwritten with the text of each history event by the callback registered in init.
    private var pendingText = ""

    // Replaced by every prompt-and-input event, so it reflects only the latest prompt and may be
    // null.
    var promptArgs: PromptAndInputEventArgs? = null

    companion object {
        /**
         * Posts without waiting for the engine's answer: both callbacks only log, and no
         * dispatcher switch happens.
         */
        fun postCommand(commands: String) {
            CommandLine.INSTANCE.postString(
                commands,
                setOf(PostStringFlags.from(CommandFlag.NONE.value)),
                { Logger.debug("postString | $commands") },
                { _, code -> Logger.debug("postString | $commands | $code") }
            )
        }

        suspend fun launchCoroutine(
            session: CommandSession,
            request: x_2,
            flags: Set<CommandFlag> = setOf(CommandFlag.NONE),
            commandId: Int? = null
        ): Outcome<Unit, CanvasException> = withContext(Dispatchers.Main) {
            session.postCommand(request, flags, commandId)
        }
    }

    /**
     * Posts the request's text to the engine's command line with [flags] and waits for the
     * engine's answer: Success once the text is taken, Failure with the engine's message.
     * [commandId] names the posted command for the caller; the engine is not told it.
     */
    private suspend fun postCommand(
        request: x_2,
        flags: Set<CommandFlag>,
        commandId: Int?
    ): Outcome<Unit, CanvasException> {
        // Whichever callback the engine calls first completes this; complete ignores any later
        // call.
        val deferred = CompletableDeferred<Outcome<Unit, CanvasException>>()
        CommandLine.INSTANCE.postString(
            request.e(),
            flags.map { PostStringFlags.from(it.value) }.toSet(),
            { deferred.complete(Outcome.Success(Unit)) },
            { _, message -> deferred.complete(Outcome.Failure(CanvasException.FabricException(message as String))) }
        )
        // Suspends until the engine calls one of the two callbacks; if it calls neither, this
        // never returns.
        return deferred.await()
    }

    /** The instance form of the companion's launchCoroutine: posts the request through this session. */
    suspend fun launchCoroutine(
        request: x_2,
        flags: Set<CommandFlag> = setOf(CommandFlag.NONE),
        commandId: Int? = null
    ): Outcome<Unit, CanvasException> = launchCoroutine(this, request, flags, commandId)

    init {
        // The callbacks live on the engine's singleton, so holding the session weakly lets it be
        // collected; afterwards the callbacks do nothing.
        val reference = WeakReference(this)
        CommandLine.INSTANCE.apply {
            registerEventHandler()

            addHistoryChangedEventsCallback { history ->
                reference.get()?.pendingText = history.toString()
            }

            addPromptAndInputChangedExtEventsCallback { args ->
                reference.get()?.promptArgs = args as PromptAndInputEventArgs?
            }

            // Any finished command, whatever started it, returns state to DefaultCommand and
            // notifies listeners.
            addCommandFinishedEventsCallback { _ ->
                reference.get()?.setState(DefaultCommand.INSTANCE)
            }
        }
    }

    suspend fun handleCommand(cmd : BaseCommand) : Outcome<Unit, CanvasException> {
        // Named sub commands are posted without changing the current state.
        if(cmd is NamedSubCommand) return launchCoroutine(this, cmd.toRequest(), setOf(CommandFlag.SUPPRESS_EXIT_ON_ERROR))
        // Re-posting the current command is skipped and reported as success without contacting the
        // engine.
        if(cmd == state) return Outcome.Success(Unit)
        // State changes before posting, so listeners see the new tool while the engine answers; on
        // failure it falls back to DefaultCommand, not to the previous command.
        setState(cmd)
        // The command's cancelCommands become the post flags, and its commandId is passed along.
        return when (val result = launchCoroutine(this, cmd.toRequest(), cmd.cancelCommands as Set<CommandFlag>, cmd.commandId)) {
            is Outcome.Success -> Outcome.Success(result.value)
            is Outcome.Failure -> {
                Logger.error(result.error as Throwable?)
                setState(DefaultCommand.INSTANCE)
                Outcome.Failure(result.error)
            }
        }
    }


    fun addListener(listener: ConsoleListener) {
        pendingEvents.add(listener)
        // Every listener, not only the new one, is told the current state, so existing listeners
        // get a repeat notification.
        pendingEvents.forEach { (it as ConsoleListener).onToolChanged(state) }
    }

    /** [addListener] under the name the block palette calls. */
    fun subscribe(listener: ConsoleListener) = addListener(listener)

    suspend fun startSession() : Outcome<Unit, CanvasException> {
        when (val result = launchCoroutine(this, UndoCommand())) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> return Outcome.Failure(result.error)
        }
        // Posted only after the undo succeeds; the same undo-first order holds in stopSession,
        // resetSession and closeSession.
        return launchCoroutine(this, ControlNone.INSTANCE)
    }

    suspend fun stopSession() : Outcome<Unit, CanvasException> {
        when (val result = launchCoroutine(this, UndoCommand())) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> return Outcome.Failure(result.error)
        }
        return launchCoroutine(this, EndCommand.END)
    }

    // Leaves the current command, then re-posts the idle prompt.
    suspend fun refreshPrompt() : Outcome<Unit, CanvasException> {
        // Starts as success so that, when the state is already DefaultCommand, the idle prompt is
        // still posted.
        var result: Outcome<Unit, CanvasException> = Outcome.Success(Unit)
        if (state != DefaultCommand.INSTANCE) {
            val previous = state
            result = handleCommand(DefaultCommand.INSTANCE)
            // The previous command's exit request, if any, is posted after state returns to
            // default; its outcome is ignored.
            previous.exitRequest()?.let { launchCoroutine(this, it) }
        }
        if (result is Outcome.Success) {
            val command = IdleCommand(false)
            // The idle request's outcome becomes the method's result; the cancel post on the next
            // line is not checked.
            result = launchCoroutine(this, command.toRequest(), command.cancelCommands)
            launchCoroutine(this, DefaultCommand.INSTANCE.toRequest(), setOf(CommandFlag.CANCEL_PROMPT_FIRST))
        }
        return when (result) {
            is Outcome.Success -> Outcome.Success(result.value)
            is Outcome.Failure -> Outcome.Failure(result.error)
        }
    }

    suspend fun resetSession() : Outcome<Unit, CanvasException> {
        when (val result = launchCoroutine(this, UndoCommand())) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> return Outcome.Failure(result.error)
        }
        return launchCoroutine(this, AllCommand.ALL)
    }

    suspend fun closeSession() : Outcome<Unit, CanvasException> {
        when (val result = launchCoroutine(this, UndoCommand())) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> return Outcome.Failure(result.error)
        }
        return launchCoroutine(this, CloseCommand)
    }

    // Posts with a single flag and leaves state unchanged.
    suspend fun runWithFlags(request : x_2, flag: CommandFlag) : Outcome<Unit, CanvasException> =
        launchCoroutine(this, request, setOf(flag))

    // Posts the default request with CANCEL_PROMPT_FIRST without calling setState, so state and
    // listeners are untouched.
    suspend fun cancelPrompt() : Outcome<Unit, CanvasException> =
        launchCoroutine(this, DefaultCommand.INSTANCE.toRequest(), setOf(CommandFlag.CANCEL_PROMPT_FIRST))

    // Whether the drawing may be edited, and edited in place, as the view model set it up.
    var isEditable = false
        private set
    var isDirectEdit = false
        private set

    // The command line's history, kept current from the engine's history events once loaded.
    var history: Any? = null
        private set

    // Only way to set the two editing flags from outside.
    fun configure(editable: Boolean, directEdit: Boolean) {
        isEditable = editable
        isDirectEdit = directEdit
    }

    private var historyLoaded = false

    fun loadHistory() {
        // Repeat calls return here, so at most one history callback is added this way; until the
        // first call history stays null.
        if (historyLoaded) return
        historyLoaded = true
        val reference = WeakReference(this)
        CommandLine.INSTANCE.addHistoryChangedEventsCallback { value: Any? -> reference.get()?.history = value }
    }

    fun setState(value: BaseCommand) {
        state = value
        // Notifies on every call, even when value equals the current state, unlike handleCommand.
        pendingEvents.forEach { (it as ConsoleListener).onToolChanged(value) }
    }

    // Prepare and seed failures are only logged; the init script runs either way, and its result
    // is returned.
    suspend fun runInitScript(drawingLoaded: Boolean, freshDrawing: Boolean) : Any? {
        when (val result = launchCoroutine(this, PrepareInitCommand(), setOf(CommandFlag.CANCEL_PROMPT_FIRST))) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> Logger.error(result.error as Throwable?)
        }
        // The seed is whatever j3_2.f(1, 30) returns, converted to Int.
        when (val result = launchCoroutine(this, SeedCommand(j3_2.f(1, 30).toInt()), setOf(CommandFlag.CANCEL_PROMPT_FIRST))) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> Logger.error(result.error as Throwable?)
        }
        return lispExecutor.executeInitScript(drawingLoaded, freshDrawing)
    }
}
