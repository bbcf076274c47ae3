package app.console.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.canvas.CommandSession
import app.canvas.ServiceRegistry
import app.console.ConsoleListener

/**
 * The console palette's state: the command line's history and prompt as the drawing's command
 * session reports them, and the commands typed into the palette.
 */
class ConsolePaletteViewModel(private val drawing: ServiceRegistry) : ViewModel(), ConsoleListener {
    /** The command history text. */
    val history = MutableLiveData<String>()

    /** The prompt of the running command. */
    val prompt = MutableLiveData<String>()

    init {
        drawing.commandHandler.addListener(this)
    }

    override fun onHistoryChanged(history: String) {
        this.history.postValue(history)
    }

    override fun onPromptChanged(prompt: String, defaultPrompt: String) {
        this.prompt.postValue(prompt)
    }

    /** Sends a typed command line to the engine. Blank input is ignored. */
    fun submit(text: String) {
        if (text.isBlank()) return
        CommandSession.postCommand(text + "\n")
    }

    override fun onCleared() {
        drawing.commandHandler.pendingEvents.remove(this)
    }
}
