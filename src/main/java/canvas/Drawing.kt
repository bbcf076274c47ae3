package canvas

import android.os.Handler
import android.os.Looper
import app.cad.command.BaseCommand
import app.cad.command.ObjectProperties
import app.canvas.SelectionHandler
import app.canvas.TraceManager
import app.console.ConfigListener
import app.console.ConsoleListener
import app.console.ProfileListener
import app.result.Outcome
import app.result.Result
import drawinglisteners.CanvasPropertiesListener
import drawinglisteners.CommandLineListener
import drawinglisteners.PromptListener
import drawinglisteners.ToolListener
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import tools.CommandOption
import tools.IdleTool
import tools.Tool

/**
 * The open drawing as the command line and toolbar see it: its trace session, and the command
 * line, tool, prompt, history, selection and system-variable events (the session's own command line,
 * selection and system variables), each handed to its listeners on the main thread.
 */
class Drawing(val session: TraceManager, private val selectionHandler: SelectionHandler) {
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    open class Listeners<T> {
        val listeners: MutableList<T> = CopyOnWriteArrayList()
    }

    inner class CommandLine : Listeners<CommandLineListener>() {
        var items: ArrayList<CommandOption> = ArrayList()
            private set

        fun addListener(listener: CommandLineListener) {
            if (!listeners.contains(listener)) listeners.add(listener)
        }

        /** The running command's keyword options changed. */
        fun updateItems(list: ArrayList<CommandOption>) = onMain {
            items = list
            listeners.forEach { it.onItemsUpdated(list) }
        }

        fun setOverlayVisible(visible: Boolean) = onMain { listeners.forEach { it.onOverlayVisibilityChanged(visible) } }

        fun setPaging(excludeKeyboard: Boolean) = onMain { listeners.forEach { it.onPagingChanged(excludeKeyboard) } }
    }

    inner class Tools : Listeners<ToolListener>() {
        var current: Tool = IdleTool
            private set

        fun select(tool: Tool) = onMain {
            current = tool
            listeners.forEach { it.onToolChanged(tool) }
        }
    }

    inner class Prompts : Listeners<PromptListener>() {
        fun update(prompt: String, defaultPrompt: String) = onMain {
            listeners.forEach { it.onPromptChanged(prompt, defaultPrompt) }
        }
    }

    inner class History : Listeners<CommandLineListener>() {
        var lastCommand: String = ""
            private set

        fun add(command: String) = onMain {
            lastCommand = command
            listeners.forEach { it.onLastCommandChanged(command) }
        }
    }

    /** Hears the selection handler's properties change. */
    inner class Selection : Listeners<CanvasPropertiesListener>(), ProfileListener {
        fun hasSelection(): Boolean = selectionHandler.hasActiveSelection()

        override fun onProfileChanged(profile: ObjectProperties) = onMain {
            listeners.forEach { it.onProfileChanged(profile) }
        }
    }

    /** Hears the session's system variables change; the list holds their SystemVariable2 entries. */
    inner class Properties : Listeners<CanvasPropertiesListener>(), ConfigListener {
        override fun onItemsUpdated(items: ArrayList<*>) = onMain { listeners.forEach { it.onItemsUpdatedSingle(items) } }
    }

    val commandLine = CommandLine()
    val tools = Tools()
    val prompts = Prompts()
    val history = History()
    val selection = Selection()
    val properties = Properties()

    /** Hears the session's command line: the active command, its options, its prompt and the last command. */
    private val commandEvents = object : ConsoleListener {
        override fun onToolChanged(currentTool: BaseCommand) {
            tools.select(currentTool)
        }

        /** The running command's keyword options, offered under the active tool. */
        override fun onCommandsChanged(availableCommands: ArrayList<*>) {
            commandLine.updateItems(ArrayList(availableCommands.filterIsInstance<CommandOption>()))
        }

        override fun onPromptChanged(prompt: String, defaultPrompt: String) = prompts.update(prompt, defaultPrompt)

        override fun onLastCommandChanged(lastCommand: String) = history.add(lastCommand)
    }

    init {
        session.settings.eventQueue.addListener(properties)
        selectionHandler.eventChannel.addListener(selection)
        session.owner.addListener(commandEvents)
    }

    /**
     * Makes [tool] the active tool: the command goes to the session, which reports the tool back;
     * listeners hear of it on the main thread.
     */
    suspend fun activateTool(tool: Tool): Result<Unit> =
        when (val outcome = session.owner.handleCommand(tool)) {
            is Outcome.Success -> Result.Success(Unit)
            is Outcome.Failure -> Result.Failure(outcome.error)
        }
}
