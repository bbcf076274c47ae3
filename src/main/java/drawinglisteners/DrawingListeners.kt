package drawinglisteners

import java.util.ArrayList
import app.cad.command.ObjectProperties
import app.console.ProfileListener
import tools.CommandOption
import tools.Tool

/** The drawing's command line: its keyword options, the last command, paging and the overlay. */
interface CommandLineListener {
    fun onItemsUpdated(list: ArrayList<CommandOption>)
    fun onOverlayVisibilityChanged(visible: Boolean)
    fun onPagingChanged(excludeKeyboard: Boolean)
    fun onLastCommandChanged(lastCommand: String)
}

/** The active tool. */
interface ToolListener {
    fun onToolChanged(currentTool: Tool)
}

/** The running command's prompt and its default answer. */
interface PromptListener {
    fun onPromptChanged(prompt: String, defaultPrompt: String)
}

/** The selection's properties, and the drawing's system variables that changed. */
interface CanvasPropertiesListener : ProfileListener {
    override fun onProfileChanged(properties: ObjectProperties)
    fun onItemsUpdatedSingle(list: ArrayList<*>)
}
