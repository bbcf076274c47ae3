/*
 * Implements a canvas toolbar view that lays out one of two layouts, with or without a typed
 * command line, and connects its Enter and Esc buttons and horizontal tool list to a
 * CommandLineViewModel. The caller assigns viewModel first, then calls the companion setupViews,
 * then setLifecycleOwner, because the adapter, the text watcher and the LiveData observers all
 * read viewModel when they are created. Enter and Esc, from the buttons or from handleKey, first
 * report an analytics event and then select, run or cancel a command, with the command work
 * launched on the view model's io dispatcher. Text typed into the command line reaches the view
 * model through this view's TextWatcher as filter text, and resetCommandLine detaches that watcher
 * while it clears the field.
 */
package com.evrinex.autocadws.ui.canvas.tools

import app.analytics.AnalyticsReporter
import app.analytics.LiveDataObserver
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.ToolbarLayoutBinding as LoginBinding
import binding.ToolbarNoCommandLineBinding
import app.commandline.ToolbarButtonProvider
import app.commandline.ToolbarCallback
import com.evrinex.autocadws.R
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel
import com.evrinex.autocadws.utilities.UnDraggableEditText
import com.google.android.material.button.MaterialButton
import app.cad.command.BaseCommand
import app.cad.command.CommandFlag
import app.cad.command.NamedSubCommand as KeywordCommand
import app.cad.command.NamedSubCommand
import app.cad.command.RepeatSuppressedCommand
import app.cad.command.SketchCommand
import app.commandline.CommandLabels
import app.commandline.CommandLineViewModel
import app.commandline.MeasureToolGroup
import app.commandline.ImageAttachViewModel
import app.commandline.ToolGroup
import commandline.TypedCommand
import app.cloud2.FileEntry as CanvasModeType
import app.trace.isTraceOwner
import app.format.ValueFormatter
import kotlinx.coroutines.launch
import logging.Logger3
import app.actions.PaletteItemAdapter
import app.logging.LogHelper.logError
import app.utils.CommonUtils
import app.xrefs.XrefViewModel

class ToolbarView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0), TextWatcher {
    /**
     * Must be assigned before setupViews and setLifecycleOwner run, because both read it once and
     * only log an error when it is null.
     */
    var viewModel: CommandLineViewModel? = null
    var traceViewModel: TraceViewModel? = null
    var toolsAdapter: PaletteItemAdapter? = null
        private set
    var xrefsViewModel: XrefViewModel? = null
    var attachImageViewModel: ImageAttachViewModel? = null

    /**
     * Each lookup reads the bindings of the layout that setupViews laid out last, so it is null
     * until setupViews inflates a layout.
     */
    @Suppress("UNCHECKED_CAST")
    private val enterButtonView = ToolbarButtonProvider(this, 0) as () -> MaterialButton?
    private val enterButton: MaterialButton? get() = enterButtonView()

    @Suppress("UNCHECKED_CAST")
    private val escButtonView = ToolbarButtonProvider(this, 1) as () -> MaterialButton?
    private val escButton: MaterialButton? get() = escButtonView()

    /**
     * Set only from the command-line layout, so it stays null in the layout without a command
     * line, and then every command-line step in this class does nothing.
     */
    var commandLine: UnDraggableEditText? = null
        private set

    @Suppress("UNCHECKED_CAST")
    private val historyView = ToolbarButtonProvider(this, 3) as () -> TextView?
    private val history: TextView? get() = historyView()

    @Suppress("UNCHECKED_CAST")
    private val promptView = ToolbarButtonProvider(this, 2) as () -> TextView?
    private val prompt: TextView? get() = promptView()

    @Suppress("UNCHECKED_CAST")
    private val toolsView = ToolbarButtonProvider(this, 4) as () -> RecyclerView?
    private val tools: RecyclerView? get() = toolsView()

    /* The tools are either in a view with the command line field or not */
    private var hasCommandLine = true
    /**
     * After setupViews, exactly one of these two bindings is non-null, matching the layout that
     * was inflated. Before the first call, both are null.
     */
    @JvmField var viewBindings: LoginBinding? = null
    @JvmField var noCommandLineViews: ToolbarNoCommandLineBinding? = null

    /**
     * A layout switch inside the same view can call this again, because each call rebuilds the
     * children and the adapter from scratch.
     */
    private fun setupViews(hasCommandLine: Boolean) {
        // The command line is only shown where the resources allow it
        this.hasCommandLine =
            hasCommandLine && resources.getBoolean(R.bool.toolbar_has_cmdl)

        // A later call replaces the layout that an earlier one laid out
        removeAllViews()
        // For example, a true argument on a device whose toolbar_has_cmdl resource is false still
        // takes the no-command-line branch.
        if (this.hasCommandLine) {
            LayoutInflater.from(context).inflate(R.layout.toolbar_layout, this)
            viewBindings = LoginBinding.bind(this)
            noCommandLineViews = null
        } else {
            LayoutInflater.from(context).inflate(R.layout.toolbar_layout_no_commandline, this)
            noCommandLineViews = ToolbarNoCommandLineBinding.bind(this)
            viewBindings = null
        }
        // Only the command-line binding has this field, so commandLine becomes null whenever the
        // other layout was chosen.
        commandLine = viewBindings?.commandLineField

        setupCommandLineEntry()
        setupHistoryView()
        // Buttons start visible, and in the no-command-line layout this also gives the tool list
        // its start margin.
        setButtonsVisible(true)

        val viewModel = viewModel
        if (viewModel != null) {
            // Choosing a tool from the list also clears any typed text, so the filter from a
            // partly typed command does not carry over to the new tool.
            toolsAdapter = PaletteItemAdapter(
                { tool ->
                    viewModel.selectTool(tool)
                    resetCommandLine()
                },
                { position -> tools?.scrollToPosition(position) },
            )
            tools?.let { tools ->
                tools.layoutManager =
                    LinearLayoutManager(tools.context, LinearLayoutManager.HORIZONTAL, false)
                // The item animator is turned off, so refreshed states such as the active tool are
                // redrawn at once rather than animated.
                tools.itemAnimator = null
                val divider = DividerItemDecoration(tools.context, DividerItemDecoration.HORIZONTAL)
                // The divider drawable is required here, and the !! throws if the resource cannot
                // be loaded.
                divider.setDrawable(ContextCompat.getDrawable(tools.context, R.drawable.tools_list_divider)!!)
                tools.addItemDecoration(divider)
                tools.adapter = toolsAdapter
            }
        } else {
            logError("Invalid toolbar view model", Logger3)
        }

        val commandLineViewModel = this.viewModel
        if (commandLineViewModel != null) {
            // The listener is added in a posted runnable, so hasEventHandler turns true only after
            // that runnable runs. onDetachedFromWindow depends on this flag to decide whether to
            // remove the listener.
            commandLine?.let { field ->
                // Start listening for typed text once the field is laid out
                field.post {
                    field.addTextChangedListener(this)
                    commandLineViewModel.hasEventHandler = true
                }
            }
        } else {
            logError("Invalid toolbar view model", Logger3)
        }
    }

    private fun setupHistoryView() {
        (viewBindings?.history ?: noCommandLineViews?.history)?.visibility = View.GONE
    }

    private fun setupCommandLineEntry() {
        escButton?.setOnClickListener {
            onEscPressed()
        }

        enterButton?.setOnClickListener {
            onEnterPressed()
        }
    }

    /**
     * Call after setupViews: the lambda observers read toolsAdapter, prompt and tools at each
     * emission, so they are null-safe, but they act only on views that have already been inflated.
     */
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        viewModel?.let { viewModel ->
            viewModel.canEdit.observe(lifecycleOwner, callback(8))
            viewModel.historyText.observe(lifecycleOwner, callback(13))
            // Each promptText list is handed to the tool adapter as its item list.
            viewModel.promptText.observe(
                lifecycleOwner,
                Observer { toolsAdapter?.submitList(it) }
            )
            viewModel.sketchVisible.observe(lifecycleOwner, callback(11))
            viewModel.sketchState.observe(lifecycleOwner, callback(12))
            viewModel.buttonsVisible.observe(lifecycleOwner, callback(2))
            viewModel.toolsState.observe(
                lifecycleOwner,
                Observer { toolsAdapter?.setToolsState(it) }
            )
            viewModel.activeToolState.observe(
                lifecycleOwner,
                Observer { toolsAdapter?.setActiveTool(it) }
            )
            viewModel.promptVisible.observe(
                lifecycleOwner,
                Observer { prompt?.visibility = if (it) View.VISIBLE else View.GONE }
            )
            viewModel.displayedTools.observe(lifecycleOwner, callback(16))
            viewModel.pagingFlag.observe(
                lifecycleOwner,
                Observer { toolsAdapter?.setPaging(it) }
            )
            viewModel.canSubmit.observe(lifecycleOwner, callback(1))
            viewModel.buttonsEnabled.observe(lifecycleOwner, callback(0))
            // A true value focuses the command line and shows the keyboard, and false hides both.
            viewModel.echoEnabled.observe(
                lifecycleOwner,
                LiveDataObserver { setCommandLineFocus(it as Boolean) }
            )
            viewModel.submitState.observe(lifecycleOwner, callback(9))
            viewModel.helpVisible.observe(
                lifecycleOwner,
                LiveDataObserver { resetCommandLine() }
            )
            // Each emitted value is cast to Int and used as the position to scroll the tool list
            // to.
            viewModel.loadingVisible.observe(
                lifecycleOwner,
                LiveDataObserver { tools?.scrollToPosition(it as Int) }
            )
            viewModel.statusState.observe(lifecycleOwner, callback(15))
        } ?: logError("Invalid toolbar view model", Logger3)
    }

    /** An observer that hands each value to the toolbar's callback of the given action. */
    private fun callback(action: Int): Observer<Any?> {
        // One ToolbarCallback is built per observed LiveData, and every emitted value, null
        // included, is passed to it.
        val callback = ToolbarCallback(this, action)
        return Observer { callback(it) }
    }

    // Whether the open drawing is a cloud (drive) file rather than a file on the device.
    var isDriveFile = false
        private set

    /**
     * Both drive and device updates rebind the whole tool list, so items are redrawn after
     * isDriveFile changes.
     */
    fun updateUIDrive() {
        isDriveFile = true
        toolsAdapter?.notifyDataSetChanged()
    }

    // Redraws the tool list, after the toolbar's size changed.
    fun updateTools() {
        toolsAdapter?.notifyDataSetChanged()
    }

    fun updateUIDevice() {
        isDriveFile = false
        toolsAdapter?.notifyDataSetChanged()
    }

    fun setButtonsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        escButton?.visibility = visibility
        enterButton?.visibility = visibility
        (viewBindings?.separator ?: noCommandLineViews?.separator)?.visibility = visibility

        // Only the layout without a command line moves the tool list. For example, visible = false
        // sets its left margin to 0, so the list takes the space the hidden buttons left.
        if (!hasCommandLine) {
            val marginStart = if (visible) {
                resources.getDimension(R.dimen.toolbar_actions_left_margin).toInt()
            } else {
                0
            }
            val leftMargin: ConstraintLayout.LayoutParams =
                tools?.layoutParams as ConstraintLayout.LayoutParams
            val value =
                marginStart
            leftMargin.leftMargin = value
        }
    }

    /**
     * Input the text from the command line
     */
    fun onEnterPressed() {
        // The analytics event is reported before any command runs, and an early return on
        // canSubmit happens before anything is reported. A null canSubmit does not count as false.
        viewModel?.let { viewModel ->
            val activeTool = viewModel.activeTool
            val inputText = viewModel.inputText
            if (viewModel.canSubmit.value == false) {
                return
            }
            // While the sketch tool is active, the highlighted list entry is ignored and the typed
            // text is always run as a command.
            val selected: BaseCommand? =
                if (activeTool.value != SketchCommand.SKETCH) viewModel.displayedTools.value?.highlightedTool else null
            // For example, a highlighted tool with input "li" selects that tool and runs nothing.
            // With a null input, the else branch runs an empty command string.
            val runSelected = selected != null && inputText.value != null

            val analytics = viewModel.analytics
            val selectionActive = viewModel.selectionActive.value == true
            // activeTool must hold a value here, or the !! throws.
            val tool = activeTool.value!!
            val input = inputText.value ?: ""
            val traceManager = viewModel.drawing.viewports
            val trace = traceManager.primaryTrace
            val traceId = trace?.id
            val traceMode = traceManager.mode
            val isOwner = if (trace != null) isTraceOwner(trace, viewModel.userId) else false
            val context = analytics.context
            val params = AnalyticsReporter.buildFileProperties(
                viewModel.file,
                viewModel.cloudStorage,
                viewModel.origin,
                mapOf(
                    "Selection State" to if (selectionActive) "Active" else "Inactive",
                    "Active Tool" to CommandLabels.getEventLabel(tool, context, false),
                    "Input" to if (input.length == 0) "Empty\$" else input,
                    "Command Name" to (selected?.let { CommandLabels.getEventLabel(it, context, false) } ?: "None"),
                    "COMMON.COMMAND_NAME" to (selected?.let { CommandLabels.getEventLabel(it, context, false) } ?: "None"),
                    "Trace Id" to (traceId ?: "None"),
                    "Trace Mode" to traceMode.label,
                    "Is Owner" to ValueFormatter.formatBoolean(isOwner),
                ),
            )
            if (selected != null) {
                // Tool groups, keyword sub-commands and plain commands are told apart in the event
                // by this Type entry.
                params["Type"] = when (selected) {
                    is ToolGroup -> "Category"
                    is KeywordCommand -> "Keyword"
                    else -> "Command"
                }
            }
            analytics.reportUserAction(
                AnalyticsEnums.component.toolbar,
                R.string.event_key_user_action_toolbar_enter,
                AnalyticsEnums.UIObject.button,
                AnalyticsEnums.gestures.click,
                params.toMap(),
            )

            if (runSelected) {
                if (selected != null) {
                    viewModel.selectTool(selected)
                }
            } else {
                val command = inputText.value ?: ""
                val flags = CommandFlag.SUPPRESS_EXIT_ON_ERROR
                // The command runs on the io dispatcher. The TypedCommand check below reads
                // activeTool on the calling thread right after launch, before the command has
                // necessarily run.
                viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                    viewModel.executeCommand(command, flags)
                }
                if (activeTool.value == TypedCommand) {
                    viewModel.promptText.value = emptyList()
                }
            }
            // The input is cleared in both branches, and the field is reset without sending a
            // filter update.
            inputText.value = null
            resetCommandLine()
        } ?: logError("Invalid toolbar view model", Logger3)
    }

    /**
     * Abort the active command line
     */
    fun onEscPressed() {
        viewModel?.let { viewModel ->
            val dispatchers = viewModel.dispatchers
            val analytics = viewModel.analytics
            val selectionActive = viewModel.selectionActive
            val isSelectionActive = selectionActive.value == true
            val tool = viewModel.activeTool.value!!
            val traceManager = viewModel.drawing.viewports
            val trace = traceManager.primaryTrace
            val traceId = trace?.id
            val traceMode = traceManager.mode
            val isOwner = if (trace != null) isTraceOwner(trace, viewModel.userId) else false
            val params = AnalyticsReporter.buildFileProperties(
                viewModel.file,
                viewModel.cloudStorage,
                viewModel.origin,
                mapOf(
                    "Selection State" to if (isSelectionActive) "Active" else "Inactive",
                    "Active Tool" to CommandLabels.getEventLabel(tool, analytics.context, false),
                    "Trace Id" to (traceId ?: "None"),
                    "Trace Mode" to traceMode.label,
                    "Is Owner" to ValueFormatter.formatBoolean(isOwner),
                ),
            )
            analytics.reportUserAction(
                AnalyticsEnums.component.toolbar,
                R.string.event_key_user_action_toolbar_esc,
                AnalyticsEnums.UIObject.button,
                AnalyticsEnums.gestures.click,
                params,
            )

            // With no selection and no running command, Esc restores the initial toolbar state and
            // refreshes each part. Otherwise Esc cancels the command or selection on the io
            // dispatcher.
            if (selectionActive.value != true && !viewModel.isCommandActive()) {
                // Pending data is discarded only when needsCleanup is set, and it runs on the io
                // dispatcher.
                if (viewModel.needsCleanup) {
                    viewModel.viewModelScope.launch(dispatchers.io) {
                        viewModel.discardPending()
                    }
                }
                viewModel.toolbarState = viewModel.initialToolbarState()
                viewModel.refreshTools()
                viewModel.refreshSelection()
                viewModel.refreshHistory()
                viewModel.refreshButtons()
            } else {
                viewModel.viewModelScope.launch(dispatchers.io) {
                    viewModel.cancelCommand()
                }
            }
            // The input is cleared in both cases, so the next Enter starts from empty input.
            viewModel.inputText.value = null
            resetCommandLine()
        } ?: logError("Invalid toolbar view model", Logger3)
    }

    fun setCommandLineFocus(shouldFocus: Boolean) {
        commandLine?.let {
            if (shouldFocus) {
                it.requestFocus()
                with(CommonUtils) { it.showKeyboard() }
            } else {
                // The keyboard is hidden while the field still has focus, and only then is focus
                // cleared.
                with(CommonUtils) { it.hideKeyboard() }
                it.clearFocus()
            }
        }
    }

    /**
     * Update the canvas edit mode (read-only vs editable)
     */
    fun setCanvasMode(canvasMode: CanvasModeType) {
        // Without a view model, the mode change is dropped entirely.
        val viewModel = viewModel ?: return
        viewModel.canvasMode = canvasMode
        // canEdit is derived from the canvas mode only the first time. Later mode changes do not
        // overwrite a value that is already set.
        // isReadOnly answers whether the mode may save (direct edit, or a trace's view-only mode).
        if (viewModel.canEdit.value == null) {
            viewModel.canEdit.value = viewModel.canvasMode.isReadOnly()
        }
        val activeTool = viewModel.activeTool.value!!
        // Named sub-commands and repeat-suppressed commands keep their current toolbar state. Any
        // other active tool brings the toolbar back to MeasureToolGroup.INSTANCE.
        if (activeTool !is NamedSubCommand && activeTool !is RepeatSuppressedCommand) {
            viewModel.toolbarState = MeasureToolGroup.INSTANCE
            viewModel.hasPendingInput = false
            viewModel.refreshTools()
            viewModel.refreshPrompt()
            // The expression equals isReadOnly() || isCommandActive(). For example, a mode where
            // isReadOnly() is false with no running command gives false, and true in either check
            // gives true.
            viewModel.buttonsEnabled.value =
                !(!viewModel.canvasMode.isReadOnly() && !viewModel.isCommandActive())
            viewModel.refreshButtons()
            viewModel.refreshHistory()
        }
    }

    /**
     * Clear the command line and hide the soft keyboard
     */
    fun resetCommandLine() {
        // The watcher is removed while the text is cleared, so setText(null) does not reach
        // onTextChanged and push a filter update.
        commandLine?.let {
            it.removeTextChangedListener(this)
            it.setText(null)
            it.addTextChangedListener(this)
        }
        commandLine?.let { view ->
            val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.hideSoftInputFromWindow(view.windowToken, 0)
            // Focus is cleared only when the current input method subtype is known and is not
            // auxiliary. Otherwise the field keeps its focus after the keyboard is hidden.
            if (manager != null) {
                val subtype = manager.currentInputMethodSubtype
                if (subtype != null && !subtype.isAuxiliary) {
                    view.clearFocus()
                }
            }
        }
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        viewModel?.let { vm ->
            val line = commandLine
            if (line != null) {
                // Text changes while the field has no focus send a null filter instead of the
                // text, so text set in code does not filter the tool list.
                vm.setFilterText(if (line.hasFocus() && s != null) s.toString() else null)
            }
        } ?: logError("Invalid toolbar view model", Logger3)
    }

    /**
     * Only onTextChanged is needed from TextWatcher. This method and afterTextChanged do nothing.
     */
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The watcher is removed only when the posted setup step has run, which hasEventHandler
        // signals.
        viewModel?.let { vm ->
            if (commandLine != null && vm.hasEventHandler) {
                commandLine?.removeTextChangedListener(this)
            }
        }
    }

    init {
        // Making the toolbar clickable lets it take touches its children do not handle, so those
        // touches do not reach views behind it.
        isClickable = true
        isFocusable = true
        background = ContextCompat.getDrawable(context, R.drawable.toolbar_border)
        val padding = resources.getDimension(R.dimen.toolbar_padding).toInt()
        setPadding(padding, padding, padding, padding)
    }

    companion object {
        const val INITIAL_FLAGS = 0
        /**
         * Distance in pixels that the tool list scrolls for each left or right D-pad press.
         */
        private const val SCROLL_DELTA = 50

        /**
         * Returns true for Enter, Escape and the left and right D-pad keys, so the caller treats
         * them as handled. Every other key returns false.
         */
        @JvmStatic
        fun handleKey(
            view: ToolbarView,
            keyCode: Int,
        ): Boolean = when (keyCode) {
            KeyEvent.KEYCODE_ENTER -> {
                view.onEnterPressed()
                true
            }

            KeyEvent.KEYCODE_ESCAPE -> {
                view.onEscPressed()
                true
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // Does nothing in a layout that has no tool list.
                view.tools?.scrollBy(SCROLL_DELTA, 0)
                true
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                view.tools?.scrollBy(-SCROLL_DELTA, 0)
                true
            }

            else -> false
        }

        /**
         * These static wrappers let callers outside the class reach the private members and views.
         */
        @JvmStatic
        fun setHistoryText(
            view: ToolbarView,
            text: String,
        ) = view.setHistory(text)

        @JvmStatic
        fun setupViews(
            view: ToolbarView,
            hasCommandLine: Boolean,
        ) = view.setupViews(hasCommandLine)

        @JvmStatic
        fun setSketchVisible(
            view: ToolbarView,
            visible: Boolean,
        ) = view.setSketchVisibility(visible)

        @JvmStatic
        fun toolsOf(view: ToolbarView): RecyclerView? = view.tools

        @JvmStatic
        fun escButtonOf(view: ToolbarView): MaterialButton? = view.escButton

        @JvmStatic
        fun promptOf(view: ToolbarView): TextView? = view.prompt

        @JvmStatic
        fun enterButtonOf(view: ToolbarView): MaterialButton? = view.enterButton

    }

    private fun setHistory(text: String) {
        val historyView = viewBindings?.history ?: noCommandLineViews?.history
        // Blank text is ignored: the history view keeps its earlier text and visibility. For
        // example, "  " changes nothing, while "LINE" sets the text and shows the view.
        if (text.isNotBlank() && historyView != null) {
            historyView.text = text
            historyView.visibility = View.VISIBLE
        }
    }

    private fun setSketchVisibility(visible: Boolean) {
        val viewModel = viewModel ?: return
        // Only the command-line layout has a tool container and a sketch widget, so in the other
        // layout just the prompt and history lines below can change.
        if (visible) {
            viewBindings?.toolContainer?.visibility = View.GONE
            viewBindings?.sketchWidget?.visibility = View.VISIBLE
        } else {
            viewBindings?.toolContainer?.visibility = View.VISIBLE
            viewBindings?.sketchWidget?.visibility = View.GONE
            // When the sketch widget is hidden while the sketch tool is still active, the prompt
            // and history stay hidden. For any other tool, they are shown again.
            if (viewModel.activeTool.value == SketchCommand.SKETCH) {
                prompt?.visibility = View.GONE
                history?.visibility = View.GONE
            } else {
                prompt?.visibility = View.VISIBLE
                history?.visibility = View.VISIBLE
            }
        }
    }
}
