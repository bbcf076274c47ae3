package app.commandline

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.k0_2
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsReporter
import app.analytics.ValueFlagEvent
import app.cad.command.BaseCommand
import app.cad.command.CommandFlag
import app.cad.command.DefaultCommand
import app.cad.command.NamedSubCommand
import app.cad.command.SketchCommand
import app.cad.command.SketchEventArgs2
import app.canvas.ServiceRegistry
import app.cloud2.CoroutinesDispatcherProvider
import app.cloud2.ExternalFileInfo
import app.cloud2.FileEntry
import app.console.ConsoleListener
import app.result.Result
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.engine.generated.CommandLine
import com.evrinex.autocad.engine.generated.PostStringFlags
import com.evrinex.autocadws.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger3

/**
 * The command line and toolbar of an open drawing: the tool groups and tools shown, the typed
 * input and its filter, the engine's prompt and history, and Enter/Esc. Commands go to the
 * drawing's command session ([ServiceRegistry.cacheStore]), which reports back through
 * [ConsoleListener].
 */
class CommandLineViewModel(
    @JvmField val appContext: Context,
    @JvmField val drawing: ServiceRegistry,
    val analytics: AnalyticsReporter,
    val cloudStorage: CloudStorage,
    val dispatchers: CoroutinesDispatcherProvider,
    val userId: String?,
) : ViewModel(), ConsoleListener {

    @JvmField var documentInfo: ExternalFileInfo? = null
    @JvmField var currentItem: CloudStorageItem? = null
    @JvmField var fileName: String = ""
    @JvmField var lastCommandName: String? = null
    /** The text height last used in text placement; 0 until one is set. */
    @JvmField var lastTextHeight: Double = 0.0
    /** The DWG fingerprint of the open drawing, reported with each event. */
    var origin: String? = null

    /** The scale last applied from the value dialog; it stays set even if the command fails. */
    var geometryScaleOverride: Double = 0.0
    /** Set once the view listens to typed text. */
    var hasEventHandler = false
    /** Typed input waiting for the engine; cleared when the toolbar is reset. */
    var hasPendingInput = false
    /** Set while the engine holds work that Esc must discard. */
    var needsCleanup = false
    /** What the drawing allows (view only, direct edit, ...); set by the editor before use. */
    lateinit var canvasMode: FileEntry

    /** The tool group whose tools are shown. */
    @JvmField var toolMode: ToolGroup = initialToolbarState()
    var toolbarState: ToolGroup
        get() = toolMode
        set(value) { toolMode = value }

    private var filterText: String? = null
    private var prompt: String = ""
    private var defaultPrompt: String = ""

    /** The command running or chosen; [DefaultCommand] while idle. */
    val activeTool = MutableLiveData<BaseCommand>(DefaultCommand.INSTANCE)
    @JvmField val currentCommandLive: LiveData<BaseCommand> = activeTool
    val activeToolState: LiveData<BaseCommand> = activeTool
    val canEdit = MutableLiveData<Boolean>()
    @JvmField val canEditLive: LiveData<Boolean> = canEdit
    /** Whether typing may run a command; follows [canEdit] and the selection. */
    @JvmField val paletteLive = MutableLiveData(false)
    val inputText = MutableLiveData<String?>(null)
    @JvmField val inputFocused = k0_2(false)
    @JvmField val inputVisible = k0_2(false)
    @JvmField val displayedTools = k0_2<DisplayedTools>()
    val toolsState = MutableLiveData(true)
    val pagingFlag = MutableLiveData(true)
    /** The keyword options of the running command's prompt. */
    val promptText = MutableLiveData<List<BaseCommand>>(emptyList())
    val historyText = MutableLiveData<String>()
    val statusState = MutableLiveData<CharSequence>()
    val promptVisible = MutableLiveData(true)
    val sketchVisible = MutableLiveData(false)
    val buttonsVisible = MutableLiveData(true)
    val buttonsEnabled = MutableLiveData(false)
    val canSubmit = MutableLiveData(false)
    val submitState = MutableLiveData(false)
    val selectionActive = MutableLiveData(false)
    /** Focus (true) or release (false) of the command line field. */
    val echoEnabled = MutableLiveData<ValueFlagEvent<Boolean>>()
    /** Asks the view to clear the command line. */
    val helpVisible = MutableLiveData<ValueFlagEvent<Unit>>()
    /** The position of the tool to scroll to. */
    val loadingVisible = MutableLiveData<ValueFlagEvent<Int>>()
    @JvmField val messageLive = k0_2<String>()
    @JvmField val sketchState = k0_2<SketchEventArgs2>()
    /** The engine's text input mode. */
    @JvmField val editMode = k0_2<Any>()
    /** Requests to edit multiline text. */
    @JvmField val mtextEvent = k0_2<Any>()

    // The toolbar's state under the names the editor releases when its view goes away.
    val tools: LiveData<DisplayedTools> get() = displayedTools
    val selectedTool: LiveData<BaseCommand> get() = activeTool
    val activeCommand: LiveData<BaseCommand> get() = currentCommandLive
    val commandOptions: LiveData<List<BaseCommand>> get() = promptText
    val isExpanded = MutableLiveData(false)
    val badgeCounts = MutableLiveData<Map<String, Int>>(emptyMap())
    val isUndoEnabled = MutableLiveData(false)
    val isRedoEnabled = MutableLiveData(false)
    val isLocked: LiveData<Boolean> = canEdit.map { !it }

    // Whether the tracing ghost image is shown over the canvas.
    var isTracingGhostImageVisible = false

    // The base (selection) tool is on while a selection is active.
    fun updateIsBaseSelected(selected: Boolean) {
        selectionActive.postValue(selected)
    }

    val file: CloudStorageItem? get() = currentItem
    val analyticsReporter: AnalyticsReporter get() = analytics
    val sessionId: String? get() = origin

    init {
        drawing.cacheStore.addListener(this)
        // The engine's requests to edit multiline text reach this model (EventDispatchLambda 21).
        drawing.viewState.source?.add(this)
    }

    fun initialToolbarState(): ToolGroup = MeasureToolGroup.INSTANCE

    /** The group to show: the active tool when it is a group, otherwise the first level. */
    fun resolveToolMode(): ToolGroup = activeTool.value as? ToolGroup ?: initialToolbarState()

    fun isToolActive(): Boolean {
        val tool = activeTool.value
        return tool != null && tool != DefaultCommand.INSTANCE
    }

    /** A command runs in the engine (a chosen group alone runs nothing). */
    fun isCommandActive(): Boolean = isToolActive() && activeTool.value !is ToolGroup

    // The mode's isReadOnly answers whether it may save, so a mode that may not is read-only here.
    private fun isReadOnly(): Boolean = !::canvasMode.isInitialized || !canvasMode.isReadOnly()

    /**
     * A tool group is shown in the toolbar; any other tool is activated. Gives the job that hands
     * the tool to the engine (the sketch widget's listeners take it), null for a group.
     */
    fun selectTool(tool: BaseCommand): Job? {
        if (tool is ToolGroup) {
            toolMode = tool
            filterText = null
            refreshTools()
            refreshButtons()
            return null
        }
        return activateTool(tool)
    }

    fun activateTool(tool: BaseCommand): Job {
        activeTool.value = tool
        if (tool !is NamedSubCommand) {
            lastCommandName = CommandLabels.getDisplayTitle(tool, appContext)
        }
        sketchVisible.value = tool == SketchCommand.SKETCH
        helpVisible.value = ValueFlagEvent(Unit)
        val job = viewModelScope.launch(dispatchers.io) {
            handleResultError(drawing.cacheStore.handleCommand(tool))
        }
        refreshState()
        return job
    }

    suspend fun executeCommand(command: String, flags: CommandFlag) {
        withContext(Dispatchers.Main) {
            needsCleanup = true
            CommandLine.INSTANCE.postString(
                command + "\n",
                setOf(PostStringFlags.values().first { it.value == flags.value }),
                { Logger3.debug("postString | $command") },
                { code: Any?, message: Any? -> Logger3.debug("postString | $command | $code $message") }
            )
        }
    }

    suspend fun cancelCommand() {
        handleResultError(drawing.cacheStore.cancelPrompt())
        withContext(Dispatchers.Main) {
            activeTool.value = DefaultCommand.INSTANCE
            sketchVisible.value = false
            refreshState()
        }
    }

    suspend fun discardPending() {
        drawing.cacheStore.refreshPrompt()
        needsCleanup = false
    }

    /**
     * A failed result is logged and its message goes to [messageLive]; a failure without a message
     * shows the general error over the canvas ([toolEvents]). A success passes silently.
     */
    fun handleResultError(result: Any?) {
        if (result is Result.Failure<*>) {
            val error = result.error
            Logger3.error(error?.toString())
            val message = (error as? Throwable)?.localizedMessage
            viewModelScope.launch(Dispatchers.Main) {
                if (message != null) messageLive.m(message) else toolEvents.m(ValueFlagEvent(app.cloud2.ViewConfig(R.string.error_general)))
            }
        }
    }

    /** The text typed at the command line: the input that Enter sends, and the tools' filter. */
    fun setFilterText(text: String?) {
        filterText = if (text.isNullOrEmpty()) null else text
        if (text != null) inputText.value = text
        updateInput()
        refreshTools()
        updateSubmitState()
    }

    fun setInputText(text: String?) {
        inputText.value = text
    }

    fun updateInput() {
        inputVisible.m(inputFocused.e() == true || !inputText.value.isNullOrEmpty())
        paletteLive.value = canEdit.value == true || isCommandActive()
    }

    fun updateSuggestions() {
        setFilterText(inputText.value)
    }

    fun onFocusLost() {
        setFilterText(null)
        hasPendingInput = false
        echoEnabled.value = ValueFlagEvent(false)
    }

    /** Tools of the shown group, narrowed to those whose title or command starts with the filter. */
    fun refreshTools() {
        if (!::canvasMode.isInitialized) return
        val all = toolMode.getTools(canvasMode, true, false, false, false).filterIsInstance<BaseCommand>()
        val filter = filterText
        val tools = if (filter == null) all else all.filter { tool ->
            CommandLabels.getDisplayTitle(tool, appContext).startsWith(filter, ignoreCase = true) ||
                tool.fabricCommand.startsWith(filter, ignoreCase = true)
        }
        val highlighted = if (filter == null) null else tools.firstOrNull()
        displayedTools.m(DisplayedTools(tools, highlighted))
        toolsState.value = !isReadOnly() || toolMode == initialToolbarState()
        pagingFlag.value = filter == null
        if (highlighted != null) {
            loadingVisible.value = ValueFlagEvent(tools.indexOf(highlighted))
        }
    }

    fun refreshSelection() {
        selectionActive.value = drawing.selectionState.selection != null
    }

    fun refreshHistory() {
        historyText.value = historyText.value ?: ""
    }

    fun refreshButtons() {
        val active = isToolActive() || selectionActive.value == true
        buttonsVisible.value = active || toolMode != initialToolbarState()
        buttonsEnabled.value = !(isReadOnly() && !isCommandActive())
    }

    fun refreshPrompt() = updatePrompt()

    /**
     * With a tool active the prompt line shows its title (bold, upper case, link coloured) and the
     * engine's prompt; otherwise the engine's prompt alone.
     */
    fun updatePrompt() {
        val tool = activeTool.value
        val builder = SpannableStringBuilder()
        if (tool != null && isToolActive()) {
            val title = SpannableString(CommandLabels.getDisplayTitle(tool, appContext).uppercase())
            title.setSpan(ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.link_100)), 0, title.length, 0)
            title.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(title).append(" ")
        }
        builder.append(prompt)
        statusState.value = builder
        promptVisible.value = tool != SketchCommand.SKETCH && builder.isNotEmpty()
    }

    fun refreshState() {
        toolMode = resolveToolMode()
        refreshTools()
        updatePrompt()
        updateSubmitState()
        updateCanEdit()
        refreshButtons()
    }

    /**
     * Enter is possible while editing: with a command running when its prompt has a default or a
     * tool is highlighted, otherwise when there is typed input.
     */
    fun updateSubmitState() {
        val highlighted = displayedTools.e()?.highlightedTool
        val enabled = paletteLive.value == true && if (isCommandActive()) {
            defaultPrompt.isNotEmpty() || highlighted != null || !inputText.value.isNullOrEmpty()
        } else {
            inputVisible.e() == true
        }
        canSubmit.value = enabled
        submitState.value = enabled && highlighted != null
    }

    fun updateCanEdit() {
        canEdit.value = !isReadOnly()
        paletteLive.value = !isReadOnly() || isCommandActive()
    }

    fun showSaveResult(success: Boolean) {
        val message = if (success) {
            appContext.resources.getString(R.string.commandline_file_saved, fileName)
        } else {
            appContext.resources.getString(R.string.error_save_failed_title)
        }
        messageLive.m(message)
    }

    fun reportEditConflict(approve: Boolean) {
        val params = AnalyticsReporter.buildFileProperties(
            currentItem,
            cloudStorage,
            origin,
            mapOf(
                "Message Type" to "In Line Editing Conflict",
                "Message Theme" to "In Line Editing",
                "Message Trigger" to "MText Edit",
                "Action Type" to if (approve) "Approve" else "Cancel",
            ),
        )
        analytics.reportSystemEvent(R.string.event_system_event_conflict_message_user_action, params)
    }

    /** Leaves the text edit: the engine's prompt is refreshed, or only re-read with [justCache]. */
    suspend fun loadStateCoroutine(justCache: Boolean) {
        if (justCache) {
            drawing.cacheStore.refreshPrompt()
        } else {
            handleResultError(drawing.cacheStore.refreshPrompt())
        }
    }

    override fun onCommandsChanged(availableCommands: java.util.ArrayList<*>) {
        promptText.value = availableCommands.filterIsInstance<BaseCommand>()
    }

    override fun onLastCommandChanged(lastCommand: String) {
        lastCommandName = lastCommand
    }

    override fun onPromptChanged(prompt: String, defaultPrompt: String) {
        this.prompt = prompt
        this.defaultPrompt = defaultPrompt
        updatePrompt()
        updateSubmitState()
    }

    override fun onToolChanged(currentTool: BaseCommand) {
        activeTool.value = currentTool
        sketchVisible.value = currentTool == SketchCommand.SKETCH
        refreshState()
    }

    override fun onHistoryChanged(history: String) {
        historyText.value = history
    }

    /** The toolbar's requests to the editor's screen (a palette to show, text to edit, ...). */
    @JvmField val commandEvents = k0_2<ValueFlagEvent<app.cloud2.DialogAction>>()

    /** The toolbar's snackbar messages over the canvas. */
    @JvmField val toolEvents = k0_2<ValueFlagEvent<app.cloud2.ViewConfig>>()
}
