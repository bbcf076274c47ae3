/*
 * Backs a drawing toolbar and command line: it listens to the drawing's command line, tools,
 * prompts, history, selection and properties, and turns their callbacks into LiveData that the UI
 * observes. Command options, the selected tool, the filter text and the tool group together decide
 * which tools are displayed, which one is the default, and whether input and submit are enabled.
 * Most state changes end in the same chain: refreshCommandState or refreshTools, then
 * updateCanEdit and updateSubmitState, so that the displayed list and the enabled flags are
 * derived from one shared set of fields. Tool activation runs the drawing call on the IO
 * dispatcher, and any failure is reported back through statusMessage or errorEvent. Tool
 * activations are also reported to analytics, with a component type derived from the tool's group.
 */
package commandline

import app.analytics.AnalyticsReporter as AnalyticsManager
import app.analytics.buildFileProperties
import analytics.MessageEvent
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import canvas.Drawing
import canvasproperties.containsKey
import canvasproperties.getStringValue
import app.result.Result.Failure as CanvasFailure
import app.result.Result as CanvasResult
import collaboration.isOwner
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.R
import app.cloud2.FileEntry as CanvasMode
import app.cloud2.CoroutinesDispatcherProvider
import app.cloud2.ExternalFileInfo as DocumentInfo
import app.cloud2.DirectEditMode as EditorCanvasMode
import app.cloud2.FileType as Plan
import app.cloud2.ThrottleGate as ToolbarRateLimiter
import app.cloud2.ResolveUiState as ViewerCanvasMode
import app.dorlara.ToolsDataStore
import drawinglisteners.CanvasPropertiesListener
import drawinglisteners.CommandLineListener
import drawinglisteners.PromptListener
import drawinglisteners.ToolListener
import app.settings.flags.FeatureFlag
import app.settings.flags.FeatureFlagManager
import formatting.toAnalyticsValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.combine
import logging.Logger
import app.main.SettingsManager as UserSettingsManager
import tools.AnnotateTool
import app.cad.command.ObjectProperties as CanvasProperties
import app.cad.command.SysVarKey as CanvasProperty
import tools.CommandOption
import app.cad.command.CommandCompletion as CompletableState
import tools.FilterableCommand
import tools.IdleTool
import tools.MarkupImportFileTool
import tools.MarkupImportTool
import tools.NamedCommandTool
import tools.Tool
import app.commandline.ZoomTool

class ToolbarViewModel(
    val context: Context,
    val adskId: String,
    val drawing: Drawing,
    val documentInfo: DocumentInfo?,
    val sessionId: String?,
    val analyticsManager: AnalyticsManager,
    val toolbarRateLimiter: ToolbarRateLimiter,
    val featureFlagManager: FeatureFlagManager,
    val userSettingsManager: UserSettingsManager,
    val cloudStorage: CloudStorage,
    val toolsDataStore: ToolsDataStore,
    val coroutinesDispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel(), CommandLineListener, ToolListener, PromptListener, CanvasPropertiesListener {

    var scale = 0.0
    var filterExcluded = false
    var isOverlayVisible = false
    var hasCommandLines = false
    var lastListSize = 0
    /**
     * Holds the latest command list whose display was deferred; it is non-null only while a
     * delayed replay of onItemsUpdated is waiting, and a replay is allowed to clear the list only
     * when this is set.
     */
    var pendingUpdate: PendingItems? = null
    var isClosed = false
    var currentItem: CloudStorageItem? = null
    var lastCommandName: String? = null
    var canvasMode: CanvasMode = ViewerCanvasMode(Plan.FREE)
    val commandText = MutableLiveData<String>()
    val filterText = MutableLiveData<String?>(null)
    val selectedTool = MutableLiveData<Tool>(IdleTool)
    /**
     * Emits the current tool and filter as one pair, so observers can react to either one
     * changing.
     */
    val toolAndFilter = combine(selectedTool, filterText) { tool, filter -> tool to filter }
    val completableState = MutableLiveData<CompletableState>()
    /**
     * True for every completable state except NOT_COMPLETABLE; a new LiveData is created for each
     * state change.
     */
    val canComplete = completableState.switchMap { state ->
        MutableLiveData(state != CompletableState.NOT_COMPLETABLE)
    }
    val toolList = MutableLiveData<List<CommandOption>>()
    val statusMessage = MutableLiveData<String>()
    val statusText = statusMessage.map { s -> s }
    val updateEvent = MutableLiveData<Any>()
    val errorEvent = MutableLiveData<MessageEvent>()
    val placeholderText = MutableLiveData<String>()
    val promptText = MutableLiveData<String>()
    val promptHint = MutableLiveData<String>()
    val hintText = MutableLiveData<String>()
    val suffixText = MutableLiveData<String>()
    val promptPair = MutableLiveData<Pair<String?, String?>>()
    /**
     * Null unless the prompt's value part is non-empty, so an empty or blank prompt value hides
     * the pair.
     */
    val promptPairMapped = promptPair.map { it.takeIf { pair -> pair.second?.isNotEmpty() == true } }
    val displayedTools = MutableLiveData<DisplayedTools>()
    val submitEnabled = MutableLiveData<Boolean>()
    val canEdit = MutableLiveData<Boolean>()
    val commandLineVisible = MutableLiveData<Boolean>()
    val singleFingerPan = MutableLiveData<Boolean>()
    val pointerActive = MutableLiveData<Boolean>()
    val profileFlag = MutableLiveData<Boolean>()
    var fileName: String = documentInfo?.file?.name ?: ""
    /**
     * Mirrors singleFingerPan. Because it is a switchMap, its value only follows the source while
     * it has an active observer, and resolveToolMode reads it directly.
     */
    val eventHandlerLive = singleFingerPan.switchMap { MutableLiveData(it) }
    val isEventHandlerLive = eventHandlerLive.map { it == true }
    val isEnabledState = MutableLiveData(false)
    /**
     * Evaluated while the other fields are still being set up, when eventHandlerLive has no value
     * yet; init then overwrites it with DefaultToolGroup.
     */
    var toolGroup: ToolGroup = resolveToolMode()
    val mainHandler = Handler(Looper.getMainLooper())
    val hasEventHandler: Boolean
    var isPromptActive = false

    init {
        // Sets initial values before the listeners are registered, so callbacks and the refresh
        // calls below never read null from these flags. updateCanEdit relies on isEnabledState
        // being non-null.
        singleFingerPan.value = false
        pointerActive.value = false
        completableState.value = CompletableState.NOT_COMPLETABLE
        // Register listeners
        drawing.commandLine.addListener(this)
        drawing.tools.listeners.add(this)
        drawing.prompts.listeners.add(this)
        drawing.history.listeners.add(this)
        drawing.selection.listeners.add(this)
        drawing.properties.listeners.add(this)
        hasEventHandler = true
        toolGroup = DefaultToolGroup
        isPromptActive = false
        updatePrompt()
        updateToolList()
        // The command line stays visible in any mode that is not view-only; in a view-only mode it
        // is shown only while a tool is active.
        commandLineVisible.value = !canvasMode.isViewOnly() || isToolActive()
        updateCanEdit()
        updateSubmitState()
    }

    /**
     * Successful results are ignored. A failure's error must be a CanvasException, or the cast
     * throws. Its localized message is shown with newlines removed, and a general error event is
     * used only when there is no message.
     */
    private fun handleCanvasResult(result: CanvasResult<*>) {
        if (result is CanvasFailure<*>) {
            val error = result.error as CanvasException
            Logger.report(IllegalStateException(error.message))
            val message = error.localizedMessage
            if (message != null) {
                statusMessage.value = message.replace("\n", "")
            } else {
                errorEvent.value = MessageEvent(R.string.error_general)
            }
        }
    }

    /**
     * Selects the selection group when single-finger pan reports true, and the default group
     * otherwise, including when the value is still null.
     */
    fun resolveToolMode(): ToolGroup =
        if (eventHandlerLive.value == true) {
            SelectionToolGroup
        } else {
            DefaultToolGroup
        }

    /**
     * Both IdleTool and NoCommandTool count as "no tool".
     */
    fun isToolActive(): Boolean =
        selectedTool.value != IdleTool && selectedTool.value != NoCommandTool

    /**
     * Shows a new list of command options, but clearing a non-empty list to the placeholder is
     * deferred by DELAY. Example: lastListSize is 3, an empty list arrives, and no tool is active.
     * pendingUpdate is null, so waitForPending is true and the list is stored and replayed after
     * 90 ms. On the replay pendingUpdate is set, so the display clears if the rate limiter allows
     * it. If another list arrives in between, it replaces the stored one.
     */
    override fun onItemsUpdated(list: ArrayList<CommandOption>) {
        if (isClosed) return

        // No tool is active and the command line has no items
        val isPlaceholderScenario = !isToolActive() && list.size == 0

        // If there were previous items and now the placeholder is shown, induce a delay
        val shouldDelayUpdate = isPlaceholderScenario && lastListSize != 0
        // Asks the rate limiter for key 0, the same key that onCleared removes; when it refuses,
        // the update is deferred like a pending placeholder.
        val delayPassed = toolbarRateLimiter.tryAcquire(0)
        val waitForPending = shouldDelayUpdate && pendingUpdate == null

        if (delayPassed && !waitForPending) {
            // Reached only when list.size is 0 and no tool is active, which means
            // isPlaceholderScenario is true; shouldDelayUpdate decides whether the prompt and tool
            // list are also reset.
            if (!isToolActive() && list.size <= 0) {
                if (shouldDelayUpdate) {
                    pendingUpdate = null
                    isPromptActive = false
                    hasCommandLines = false
                    toolList.value = emptyList()
                    placeholderText.value = context.resources.getString(R.string.commandline_placeholder)
                    updatePrompt()
                    refreshCommandState()
                    updateCanEdit()
                    updateSubmitState()
                } else if (isPlaceholderScenario) {
                    pendingUpdate = null
                    hasCommandLines = false
                    placeholderText.value = context.resources.getString(R.string.commandline_placeholder)
                    updateCanEdit()
                    updateSubmitState()
                }
            } else {
                // The command line now has options, so the prompt counts as active and the options
                // become the tool list. The displayed tools are rebuilt only when a tool is
                // selected.
                pendingUpdate = null
                isPromptActive = true
                hasCommandLines = true
                toolList.value = list
                if (selectedTool.value != IdleTool) {
                    refreshTools()
                }
                updateCanEdit()
                updateSubmitState()
            }
            // Recorded only when the list was actually applied, so a deferred update does not
            // count as the previous size.
            lastListSize = list.size
            return
        }
        pendingUpdate = PendingItems(list)
        // Cancels any earlier delayed replay, so only the most recent list is replayed once.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed(
            {
                pendingUpdate?.let { onItemsUpdated(it.data) }
            },
            DELAY
        )
    }

    /**
     * Only a real change triggers a refresh, because updateToolList filters overlay tools out
     * while the overlay is hidden.
     */
    override fun onOverlayVisibilityChanged(visible: Boolean) {
        if (isOverlayVisible != visible) {
            isOverlayVisible = visible
            refreshCommandState()
        }
    }

    /**
     * Stops any pending delayed replay before unregistering, so it cannot run after the listeners
     * are gone. It also drops this model's key 0 entry from the rate limiter's shared call record,
     * under the limiter's lock.
     */
    public override fun onCleared() {
        mainHandler.removeCallbacksAndMessages(null)
        if (hasEventHandler) {
            drawing.commandLine.listeners.remove(this)
            drawing.tools.listeners.remove(this)
            drawing.prompts.listeners.remove(this)
            drawing.history.listeners.remove(this)
            drawing.selection.listeners.remove(this)
            drawing.properties.listeners.remove(this)
            synchronized(toolbarRateLimiter) {
                toolbarRateLimiter.lastCalls.remove(0.toShort())
            }
        }
    }

    /**
     * Reports the user's answer to an in-line text editing conflict as a system event, with file
     * properties built from the current item, the storage and the session.
     */
    fun reportEditConflict(approve: Boolean) {
        val actionType = if (approve) "Approve" else "Cancel"
        val extraEventAttributes = mapOf(
            "Message Type" to "In Line Editing Conflict",
            "Message Theme" to "In Line Editing",
            "Message Trigger" to "MText Edit",
            "Action Type" to actionType
        )
        val event = analyticsManager.buildFileProperties(
            currentItem,
            cloudStorage,
            sessionId,
            extraEventAttributes
        )
        analyticsManager.reportSystemEvent(R.string.event_system_event_conflict_message_user_action, event)
    }

    /**
     * Returns an empty list for a null list, and the list unchanged (not even sorted) when the
     * filter text is null. Otherwise a tool is kept when its display name or one of its tooltip
     * labels contains the text, ignoring case. For example, a filter of "png" keeps
     * AttachImageTool through its PNG label even if its name does not match. An empty filter
     * matches every tool.
     */
    fun filterTools(sorted: Boolean, list: List<Tool>?): List<Tool> {
        if (list == null) return emptyList()

        val text = filterText.value ?: return list
        val nameMatches = list.filter { tool ->
            tool.displayName(context).contains(text, ignoreCase = true)
        }
        // Keep the tools for which one of the tooltip labels contains the input string
        val tooltipMatches = list.filter { tool ->
            val labels = when (tool) {
                LayoutsTool -> listOf(
                    context.getString(R.string.settingsModelSpace),
                    context.getString(R.string.settingsPaperSpace)
                )

                BlocksTool -> listOf(
                    context.getString(R.string.Toolbar_Tokens_Blocks_Insert)
                )

                is PropertiesTool -> listOf(
                    context.getString(R.string.Toolbar_Tokens_Properties_Color),
                    context.getString(R.string.Toolbar_Tokens_Properties_List)
                )

                SettingsTool -> listOf(
                    context.getString(R.string.Toolbar_Tokens_Settings_Grid),
                    context.getString(R.string.Toolbar_Tokens_Settings_Snap),
                    context.getString(R.string.Toolbar_Tokens_Settings_Units)
                )

                XrefTool -> listOf(
                    context.getString(R.string.Toolbar_Tokens_Xref_Insert),
                    context.getString(R.string.Toolbar_Tokens_Xref_Xref)
                )

                PlotToPdfTool -> listOf(
                    context.getString(R.string.Toolbar_Tokens_Plot_To_PDF_Plot),
                    context.getString(R.string.Toolbar_Tokens_Plot_To_PDF_PDF),
                    context.getString(R.string.Toolbar_Tokens_Plot_To_PDF_Print)
                )

                AttachImageTool -> listOf(
                    context.getString(R.string.Toolbar_Tokens_AttachImage_Attach),
                    context.getString(R.string.Toolbar_Tokens_AttachImage_Insert),
                    context.getString(R.string.Toolbar_Tokens_AttachImage_Camera),
                    context.getString(R.string.Toolbar_Tokens_AttachImage_Photo),
                    context.getString(R.string.Toolbar_Tokens_AttachImage_Photo_library),
                    context.getString(R.string.Toolbar_Tokens_AttachImage_Image),
                    context.getString(R.string.Toolbar_Tokens_AttachImage_PNG),
                    context.getString(R.string.Toolbar_Tokens_AttachImage_JPEG),
                    context.getString(R.string.Toolbar_Tokens_AttachImage_JPG),
                    context.getString(R.string.Toolbar_Tokens_AttachImage_File),
                    context.getString(R.string.Toolbar_Tokens_AttachImage_File_manager)
                )

                else -> emptyList()
            }
            labels.any { label -> label.contains(text, ignoreCase = true) }
        }
        // Combine name and tooltip label matches, removing duplicates
        val matches = (nameMatches + tooltipMatches).distinct()
        if (!sorted) {
            return matches
        }
        // Sorts first by ToolComparator with argument 0, then by display name to break ties.
        return matches.sortedWith(ToolComparator(this, 0).thenBy { it.displayName(context) })
    }

    /**
     * On failure, a fixed title replaces the status; on success, the message includes fileName,
     * which is empty when there is no document info.
     */
    fun showSaveResult(success: Boolean) {
        if (!success) {
            statusMessage.value = context.resources.getString(R.string.error_save_failed_title)
            return
        }
        statusMessage.value = context.resources.getString(R.string.commandline_file_saved, fileName)
    }

    /**
     * Writes the idle call to action only when no tool is active and no command prompt is showing;
     * otherwise the current prompt pair is left alone. Select mode takes priority over the
     * attach-image group, which takes priority over the mode-based message.
     */
    fun updatePrompt() {
        if (!isToolActive() && !isPromptActive) {
            val isAttachImage = toolGroup == AttachImageTool
            val isSelectMode = eventHandlerLive.value == true
            val prefix = if (isSelectMode) {
                context.resources.getString(R.string.commandline_select_call_to_action_prefix)
            } else if (isAttachImage) {
                context.resources.getString(R.string.attach_a_reference_file_from_colon)
            } else {
                null
            }
            val messageId = if (isSelectMode) {
                R.string.commandline_select_call_to_action
            } else if (isAttachImage) {
                R.string.empty_string
            } else if (canvasMode !is EditorCanvasMode) {
                R.string.commandline_measure_call_to_action
            } else {
                R.string.commandline_base_call_to_action
            }
            promptPair.value = Pair(prefix, context.resources.getString(messageId))
        }
    }

    /**
     * While a tool is active, the displayed list is rebuilt only when there are no command
     * options; with options present, onItemsUpdated already refreshed it. Without a tool, the
     * group's tool list is rebuilt.
     */
    fun refreshCommandState() {
        if (isToolActive()) {
            if (!hasCommandLines) {
                refreshTools()
            }
            return
        }
        updateToolList()
    }

    /**
     * Rebuilds the displayed list from the current command options.
     *
     * @param replaceWithGroupTools Shows only the command group tools instead of the options
     * @param skipGroupTools Does not append the command group tools while a filter is typed
     */
    fun refreshTools(replaceWithGroupTools: Boolean = false, skipGroupTools: Boolean = false) {
        // Keeps the selected option if it survives filtering. Otherwise it picks the first
        // filtered entry while a filter is set, or null without one.
        val currentOptions = toolList.value
        if (currentOptions != null) {
            var selected: Tool? = currentOptions.firstOrNull { it.isSelected }
            val groupTools = CommandToolGroup.tools(
                canvasMode,
                pointerActive.value == true,
                featureFlagManager.getValue(FeatureFlag.LAYOUT) as Boolean,
                featureFlagManager.getValue(FeatureFlag.TABLE_STYLE) as Boolean
            ).sortedWith(ToolComparator(this, 1)).toMutableList()
            var list: List<Tool> = currentOptions
            if (replaceWithGroupTools) {
                list = groupTools
            } else {
                val text = filterText.value
                // Group tools are appended to the options only for a non-blank filter, so typing
                // can also reach group tools; FilterableTool and FilterableCommand suppress this
                // through skipGroupTools.
                if (text != null && text.isNotBlank() && !skipGroupTools) {
                    list = list + groupTools
                }
            }
            val filtered = filterTools(false, list)
            if (selected == null || !filtered.contains(selected)) {
                selected = if (filterText.value != null) filtered.firstOrNull() else null
            }
            displayedTools.value = DisplayedTools(filtered, selected)
        } else {
            displayedTools.value = DisplayedTools(emptyList(), null)
        }
    }

    /**
     * With a filter, shows the group's searchable tools, sorted, and makes the first one the
     * default. Without a filter, shows the group's plain tool list with no default.
     */
    fun updateToolList() {
        val text = filterText.value
        if (text != null) {
            val list = filterTools(
                true,
                toolGroup.searchableTools(
                    canvasMode,
                    pointerActive.value == true,
                    text.length > 0,
                    featureFlagManager.getValue(FeatureFlag.LAYOUT) as Boolean,
                    featureFlagManager.getValue(FeatureFlag.TABLE_STYLE) as Boolean
                )
            ).toMutableList()
            // The excluded tools are removed unless paging has asked to keep them, and the overlay
            // tools are removed while the overlay is hidden.
            if (!filterExcluded) {
                list.removeAll(ToolFilters.excludedTools)
            }
            if (!isOverlayVisible) {
                list.removeAll(ToolFilters.overlayTools)
            }
            displayedTools.value = DisplayedTools(list, list.firstOrNull())
        } else {
            val list = toolGroup.tools(
                canvasMode,
                pointerActive.value == true,
                featureFlagManager.getValue(FeatureFlag.LAYOUT) as Boolean,
                featureFlagManager.getValue(FeatureFlag.TABLE_STYLE) as Boolean
            ).toMutableList()
            displayedTools.value = DisplayedTools(list, null)
        }
    }

    /**
     * Submit is always enabled while a tool is active or command options exist. Otherwise it needs
     * isEnabledState true, a non-null filter and a default displayed tool. With an empty filter
     * result, submit stays disabled.
     */
    fun updateSubmitState() {
        val enabled = if (!isToolActive() && !hasCommandLines) {
            if (isEnabledState.value == true && filterText.value != null) {
                displayedTools.value?.defaultTool != null
            } else {
                false
            }
        } else {
            true
        }
        submitEnabled.value = enabled
    }

    /**
     * Editing is blocked only when no tool is active, isEnabledState is false, the group is
     * DefaultToolGroup and there are no command options; any one of these being different allows
     * editing.
     */
    fun updateCanEdit() {
        val editable = if (!isToolActive()) {
            val enabled = isEnabledState.value!!
            !(!enabled && toolGroup == DefaultToolGroup && !hasCommandLines)
        } else {
            true
        }
        canEdit.value = editable
    }

    /**
     * Setting the same text again does nothing. Filterable commands are filtered without group
     * tools. Other active tools with options are refiltered, and NamedCommandTool shows only the
     * group tools. Without a tool, the group list is rebuilt, and a non-null filter resets the
     * prompt to the base call to action unless the attach-image group is current.
     */
    fun setFilterText(text: String?) {
        if (filterText.value != text) {
            filterText.value = text
            if (isToolActive() && (selectedTool.value == FilterableTool || selectedTool.value == FilterableCommand)) {
                refreshTools(skipGroupTools = true)
            } else if (toolList.value != null && isToolActive()) {
                refreshTools(replaceWithGroupTools = selectedTool.value == NamedCommandTool)
            } else {
                updateToolList()
                if (text != null && !isToolActive() && toolGroup != AttachImageTool) {
                    promptPair.value = Pair(null, context.resources.getString(R.string.commandline_base_call_to_action))
                }
            }
            updateSubmitState()
        }
    }

    /**
     * The drawing call runs on the IO dispatcher, and its result is handled back in
     * viewModelScope, so the LiveData updates happen on the main thread.
     */
    fun activateTool(tool: Tool): Job = viewModelScope.launch {
        handleCanvasResult(withContext(coroutinesDispatcherProvider.io) { drawing.activateTool(tool) })
    }

    /**
     * For any tool other than IdleTool, reports an activation event before updating the UI state.
     * Markup import tools are reported as MARKUPIMPORT, and measure tools as MEASURE.
     */
    override fun onToolChanged(currentTool: Tool) {
        if (currentTool != IdleTool) {
            val currentItem = currentItem
            val session = drawing.session
            val trace = session.trace
            val traceId = trace?.id
            val traceMode = session.traceMode
            val isOwner = if (trace != null) trace.isOwner(adskId) else false
            val analyticsContext = analyticsManager.context
            // Account for markup import tool as well
            val commandName = if (
                currentTool is MarkupImportTool ||
                currentTool is MarkupImportFileTool
            ) MARKUPIMPORT else currentTool.analyticsName(analyticsContext, false)
            // Example: a CommandOption whose parent tool is in DefaultToolGroup is reported with
            // the parent's own name; otherwise it is reported with the name of the parent's group.
            // For other tools, the default group uses the command name and a named command uses
            // its commandName.
            val componentType = when (currentTool) {
                is CommandOption -> {
                    // Determine the tool's group; if it's the default, use the tool's name directly
                    val parentTool = currentTool.tool
                    if (parentTool.toolGroup() == DefaultToolGroup) {
                        parentTool.analyticsName(analyticsContext, false)
                    } else {
                        parentTool.toolGroup().analyticsName(analyticsContext, false)
                    }
                }

                in measureTools -> MEASURE
                else -> when {
                    currentTool.toolGroup() == DefaultToolGroup -> commandName
                    currentTool is NamedCommandTool -> currentTool.commandName
                    currentTool is AnnotateTool ||
                        currentTool is AnnotateTextTool ||
                        currentTool is AnnotateMarkupTool -> ANNOTATE

                    else -> currentTool.toolGroup().analyticsName(analyticsContext, false)
                }
            }
            analyticsManager.reportSystemEvent(
                R.string.event_key_user_action_canvas_command_activated,
                analyticsManager.buildFileProperties(
                    currentItem,
                    cloudStorage,
                    sessionId,
                    mapOf(
                        UNIT to UNIT_VALUE,
                        COMPONENT to COMPONENTVALUE,
                        COMPONENT_TYPE to componentType,
                        COMPONENT_NAME to commandName,
                        COMMAND_NAME to commandName,
                        PARAM_COMMAND_NAME to commandName,
                        TRACE_ID to (traceId ?: NO_TRACE_ID),
                        TRACE_MODE to traceMode.value,
                        OWNER_STATUS to isOwner.toAnalyticsValue()
                    )
                )
            )
        }
        // Update selected tool and related UI elements
        selectedTool.value = currentTool
        // Returning to IdleTool re-derives the group from single-finger pan instead of keeping the
        // group of the last tool.
        toolGroup = if (currentTool == IdleTool) resolveToolMode() else currentTool.toolGroup()
        if (currentTool == IdleTool || currentTool == NoCommandTool) {
            isPromptActive = false
            updatePrompt()
        } else {
            val toolName = currentTool.displayName(context)
            // The first prompt for a tool starts with an empty value; later tool changes keep the
            // value already typed and swap only the tool name.
            if (!isPromptActive) {
                // First prompt: Tool name with blank value
                promptPair.value = Pair(toolName, "")
                isPromptActive = true
            } else {
                // Preserve existing value while updating tool name
                val currentValue = promptPair.value?.second
                promptPair.value = Pair(toolName, currentValue)
            }
            statusMessage.value = ""
        }
        // Runs after selectedTool and toolGroup are updated, because every refresh and enabled
        // check below reads them.
        refreshCommandState()
        updateSubmitState()
        updateCanEdit()
        commandLineVisible.value = !canvasMode.isViewOnly() || isToolActive()
    }

    /**
     * Ignored while no command prompt is active. The placeholder shows the default wrapped in
     * angle brackets, for example "<5>", only when isEnabledState is not true and the default is
     * not blank.
     */
    override fun onPromptChanged(prompt: String, defaultPrompt: String) {
        if (isPromptActive) {
            // Keep the current tool name while updating the prompt
            val currentToolName = promptPair.value?.first
            promptPair.value = Pair(currentToolName, prompt)
            placeholderText.value = if (isEnabledState.value != true && !defaultPrompt.isBlank()) {
                "<$defaultPrompt>"
            } else {
                context.resources.getString(R.string.commandline_placeholder)
            }
        }
    }

    /**
     * Refreshes only when the value changes; the stored flag decides whether updateToolList keeps
     * the excluded tools.
     */
    override fun onPagingChanged(excludeKeyboard: Boolean) {
        if (filterExcluded != excludeKeyboard) {
            filterExcluded = excludeKeyboard
            refreshCommandState()
        }
    }

    /**
     * Blank commands are ignored. Under a ZoomTool, the status being replaced is saved in
     * lastCommandName first. The non-null assertion holds because selectedTool starts as IdleTool.
     */
    override fun onLastCommandChanged(lastCommand: String) {
        if (!lastCommand.isBlank()) {
            val isZoomTool = selectedTool.value!! is ZoomTool
            if (isZoomTool) {
                lastCommandName = statusMessage.value
            }
            statusMessage.value = lastCommand
        }
    }

    /**
     * pointerActive tracks whether the drawing has a selection, but only outside view-only modes,
     * and it is written only when it changes.
     */
    override fun onProfileChanged(properties: CanvasProperties) {
        if (!canvasMode.isViewOnly()) {
            val value = drawing.selection.hasSelection()
            if (value != pointerActive.value) {
                pointerActive.value = value
            }
        }
    }

    /**
     * Each property is handled only if present in the update. A single-finger pan value of "0"
     * becomes true, and any other value becomes false. A non-numeric code throws from toInt, and
     * an unknown completable code throws IllegalStateException. A completable state enables
     * submit, but NOT_COMPLETABLE leaves it as it was.
     */
    override fun onItemsUpdatedSingle(list: ArrayList<*>) {
        if (list.containsKey(CanvasProperty.SINGLEFINGERPAN)) {
            singleFingerPan.value = list.getStringValue(CanvasProperty.SINGLEFINGERPAN) == "0"
        }
        if (list.containsKey(CanvasProperty.COMPLETABLESTATE)) {
            val code = list.getStringValue(CanvasProperty.COMPLETABLESTATE).toInt()
            val status = CompletableState.byValue[code]
                ?: throw IllegalStateException("Invalid CompletableState type")
            completableState.value = status
            if (status != CompletableState.NOT_COMPLETABLE) {
                submitEnabled.value = true
            }
        }
        if (list.containsKey(CanvasProperty.FINDINCLUDEOPTIONS)) {
            val findIncludeOptions = list.getStringValue(CanvasProperty.FINDINCLUDEOPTIONS).toInt()
            val store = userSettingsManager.store
            val currentSettings = store.userSettings()
            // Saves and notifies only when user settings exist and the value actually differs, so
            // repeated updates with the same value do nothing.
            if (currentSettings != null && currentSettings.findIncludeOptions != findIncludeOptions) {
                val newUserSettings = currentSettings.copy(findIncludeOptions = findIncludeOptions)
                store.saveUserSettings(newUserSettings)
                userSettingsManager.listener?.onUserSettingsChanged(newUserSettings)
            }
        }
        if (list.containsKey(CanvasProperty.FINDMATCHOMPTIONS)) {
            val findMatchOptions = list.getStringValue(CanvasProperty.FINDMATCHOMPTIONS).toInt()
            val store = userSettingsManager.store
            val currentSettings = store.userSettings()
            // Same rule as the include options: no settings or an unchanged value means no save
            // and no listener call.
            if (currentSettings != null && currentSettings.findMatchOptions != findMatchOptions) {
                val newUserSettings = currentSettings.copy(findMatchOptions = findMatchOptions)
                store.saveUserSettings(newUserSettings)
                userSettingsManager.listener?.onUserSettingsChanged(newUserSettings)
            }
        }
    }

    companion object {
        private const val PARAM_COMMAND_NAME = "COMMON.COMMAND_NAME"
        /**
         * Milliseconds, as used by postDelayed, before a deferred command list is replayed.
         */
        private const val DELAY = 90L
        /**
         * Sent as the trace id when the session has no trace.
         */
        private const val NO_TRACE_ID = "None"
        private const val MEASURE = "Measure"
        private const val ANNOTATE = "Annotate"
        private const val MARKUPIMPORT = "MARKUPIMPORT"
        private const val UNIT = "Unit"
        private const val UNIT_VALUE = "Command Activation"
        private const val COMPONENT = "Component"
        private const val COMPONENTVALUE = "Canvas Command"
        private const val COMPONENT_TYPE = "Component Type"
        private const val COMPONENT_NAME = "Component Name"
        private const val COMMAND_NAME = "Command Name"
        private const val TRACE_ID = "Trace Id"
        private const val TRACE_MODE = "Trace Mode"
        private const val OWNER_STATUS = "Is Owner"
    }
}
