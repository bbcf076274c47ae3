/*
 * Hosts the drawing toolbar: a horizontal tool list, ESC and ENTER buttons, a prompt, a history
 * line, a measure panel and, when enabled, a command-line field, all driven by LiveData on
 * ToolbarViewModel. The viewModel must be assigned before setLifecycleOwner, which subscribes
 * every observer. Each commandLineMode value re-inflates the layout and builds a fresh
 * ToolAdapter. Button clicks report analytics and then call view-model methods, while typed text
 * reaches the view model through this view's TextWatcher callbacks. All child lookups go through
 * findViewCached, whose cache is emptied at each re-inflate.
 */
package com.evrinex.autocadws.rebuild.ui.canvas.tools

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evrinex.autocadws.R
import com.evrinex.autocadws.components.Analytics.AnalyticsEnums
import com.evrinex.autocadws.components.Analytics.CadAnalytics
import com.evrinex.autocadws.rebuild.utilities.UnDraggableEditText
import com.google.android.material.button.MaterialButton
import app.core.ui.features.drawing.canvas.toolbar.EnterClickCallback
import app.core.ui.features.drawing.canvas.toolbar.EscapeClickCallback
import app.core.ui.features.drawing.canvas.toolbar.ToolAdapter
import app.core.ui.features.drawing.canvas.toolbar.CommandLineFocusTask
import app.core.ui.features.drawing.canvas.toolbar.ToolLabels
import app.core.ui.features.drawing.canvas.toolbar.ToolCategory
import app.core.ui.features.drawing.canvas.toolbar.ToolbarViewModel
import app.core.engine.model.tools.MeasurementData
import app.core.engine.model.tools.ExecutionFlag
import app.core.engine.model.tools.CommandLineState
import app.core.engine.model.tools.Tool
import app.core.engine.model.tools.KeywordCommand
import app.core.tracking.Analytics
import i0.b0.t
import kotlinx.coroutines.launch

class ToolbarView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0), TextWatcher {

    /**
     * Must be set before setLifecycleOwner, a button click or a text change; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ToolbarViewModel
    /**
     * Replaced by inflateLayoutForMode each time the layout is rebuilt.
     */
    private var toolAdapter: ToolAdapter? = null
    /**
     * Maps resource ids to found views; created lazily by findViewCached and emptied before each
     * inflate.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun setLifecycleOwner(owner: LifecycleOwner) {
        // Each new mode value rebuilds the whole toolbar, including the button listeners and the
        // adapter.
        viewModel.commandLineMode.observe(owner, Observer { mode ->
            inflateLayoutForMode(mode)
        })

        // Code 3 drives the ENTER button's activated state, which is separate from its enabled
        // state set by code 1 below.
        viewModel.enterActivated.observe(owner, ToolbarObserver(3, this))

        viewModel.activeTool.observe(owner, Observer {
            // Any change of active tool hides the measure panel, whatever the new tool is.
            findViewCached(R.id.measurePanel)!!.visibility = View.GONE
        })

        viewModel.measurement.observe(owner, Observer { data ->
            if (data != null) {
                setMeasurementData(data)
            }
        })

        viewModel.multitaskingClearCommandLine.observe(owner, Observer {
            clearCommandLine()
        })

        viewModel.mobileToolhistory.observe(owner, Observer { data ->
            setHistory(data)
        })

        // Like multitaskingClearCommandLine above, this only clears the field and never reads the
        // emitted value.
        viewModel.forceClearCmdlinefromTools.observe(owner, Observer {
            clearCommandLine()
        })

        viewModel.prompt.observe(owner, Observer { data ->
            (findViewCached(R.id.prompt) as TextView).setText(data, TextView.BufferType.SPANNABLE)
        })

        viewModel.toolAdapterArgs.observe(owner, Observer { data ->
            this.toolAdapter?.run {
                activeTool = data.active
                setEntriesAndSubheadings(data.items)
            }
        })

        viewModel.escEnabled.observe(owner, ToolbarObserver(0, this))
        viewModel.enterEnabled.observe(owner, ToolbarObserver(1, this))
        viewModel.toolbarButtonVisibility.observe(owner, ToolbarObserver(2, this))
    }

    private fun inflateLayoutForMode(mode: CommandLineState) {
        // Example: mode Disabled, or a toolbar_has_cmdl resource that is false, both give the
        // layout without a command line.
        val layout = if (mode != CommandLineState.Disabled && resources.getBoolean(R.bool.toolbar_has_cmdl)) {
            R.layout.toolbar_layout
        } else {
            R.layout.toolbar_layout_no_commandline
        }
        // The layout's children replace this view's old ones. Every change to commandLineMode runs
        // this again and builds a new adapter.
        removeAllViews()
        // Without clearing, lookups would return views from the removed layout.
        viewCache?.clear()
        inflate(context, layout, this)

        val toolsContainer = findViewCached(R.id.tools) as RecyclerView
        // The full layout needs no minimum; the layout without a command line reserves
        // toolbar_tools_min_height for the tool row.
        toolsContainer.minimumHeight = if (layout == R.layout.toolbar_layout) {
            0
        } else {
            context.resources.getDimension(R.dimen.toolbar_tools_min_height).toInt()
        }

        (findViewCached(R.id.escButton) as MaterialButton).setOnClickListener { onEscButtonClicked() }

        (findViewCached(R.id.enterButton) as MaterialButton).setOnClickListener { onEnterButtonClicked() }

        (findViewCached(R.id.history) as TextView).visibility = View.GONE
        // History and the measure panel start hidden in every new layout; setHistory shows the
        // history line again once non-blank text arrives.
        findViewCached(R.id.measurePanel)!!.visibility = View.GONE

        // Restores the last known button visibility onto the new views; before any value exists,
        // the buttons default to visible.
        setButtonsVisible(viewModel.toolbarButtonVisibility.value ?: true)
        toolAdapter = ToolAdapter(
            EscapeClickCallback(this),
            EnterClickCallback(this)
        )

        (findViewCached(R.id.tools) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            adapter = toolAdapter
        }

        (findViewCached(R.id.commandLineField) as UnDraggableEditText).post(CommandLineFocusTask(this))
    }

    fun setButtonsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        (findViewCached(R.id.escButton) as MaterialButton).visibility = visibility
        (findViewCached(R.id.enterButton) as MaterialButton).visibility = visibility
        findViewCached(R.id.separator)!!.visibility = visibility
    }

    private fun onEscButtonClicked() {
        with(viewModel) {
            val analytics = analyticsProvider
            val properties = analytics.buildProperties(
                storageItem,
                cloudStorage,
                mapOf<String, Any?>(
                    "Selection State" to (if (isSelectionActive.value == true) "Active" else "Inactive"),
                    "Active Tool" to ToolLabels.getToolCategoryKey(activeTool.value ?: Tool.Default, analytics.resources)
                )
            )
            // The press is reported to CadAnalytics, then the event logger, then, only when the
            // session is enabled, the tracking client.
            CadAnalytics.reportUserAction(
                AnalyticsEnums.component.toolbar,
                R.string.event_key_user_action_toolbar_esc,
                AnalyticsEnums.UIObject.button,
                AnalyticsEnums.gestures.click,
                properties
            )
            analytics.eventLogger.logEvent("toolbar_enter_button_clicked", null)
            val session = analytics.session
            val eventProperties = properties.mapKeys { t.z0(it.key) }
            if (session.enabled) {
                val event = mutableMapOf<String, Any?>("name" to "toolbar_enter_button_clicked")
                event.putAll(eventProperties)
                Analytics.client.track(event)
            }

            // When no selection is active and handleKeywords() returns false, the toolbar steps
            // back a level; otherwise handleEnterButton runs. While a selection is active,
            // handleKeywords() is not called at all.
            if (isSelectionActive.value != true && !handleKeywords()) {
                if (multitasking) {
                    // The coroutine is not awaited, so the level change and refreshes below run
                    // without waiting for it.
                    scope.launch { handleMultitasking(null) }
                }
                toolsLevel = handleSecondLevelUpOrMain()
                updateTools()
                updatePrompt()
                updateButtons()
                updateCommandLine()
            } else {
                scope.launch { handleEnterButton() }
            }
            // Both branches end by dropping the stored input and emptying the field, so a later
            // ENTER starts with no input.
            currentCommandLineInput = null
            clearCommandLine()
        }
    }

    private fun onEnterButtonClicked() {
        viewModel.run {
            // A null value, before enterEnabled is ever set, counts as enabled; only an explicit
            // false ignores the tap.
            if (enterEnabled.value != false) {
                val selectedTool = toolAdapterArgs.value?.active
                // A tool picked in the list takes precedence over typed input
                val runSelectedTool = selectedTool != null && currentCommandLineInput != null
                val analytics = analyticsProvider
                val input: CharSequence = currentCommandLineInput ?: ""
                val properties = analytics.buildProperties(
                    storageItem,
                    cloudStorage,
                    mutableMapOf<String, Any?>(
                        "Selection State" to (if (isSelectionActive.value == true) "Active" else "Inactive"),
                        "Active Tool" to ToolLabels.getToolCategoryKey(activeTool.value ?: Tool.Default, analytics.resources),
                        "Input" to (if (input.isEmpty()) "Empty\$" else input),
                        "Command Name" to (selectedTool?.let { ToolLabels.getToolCategoryKey(it, analytics.resources) } ?: "None")
                    )
                )
                // Type is added only when a tool is highlighted, and it labels categories, keyword
                // commands and all other tools separately.
                if (selectedTool != null) {
                    properties["Type"] = when (selectedTool) {
                        is ToolCategory -> "Category"
                        is KeywordCommand -> "Keyword"
                        else -> "Command"
                    }
                }
                CadAnalytics.reportUserAction(
                    AnalyticsEnums.component.toolbar,
                    R.string.event_key_user_action_toolbar_enter,
                    AnalyticsEnums.UIObject.button,
                    AnalyticsEnums.gestures.click,
                    properties.toMap()
                )
                analytics.eventLogger.logEvent("toolbar_enter_button_clicked", null)
                val session = analytics.session
                val eventProperties = properties.mapKeys { t.z0(it.key) }
                // Only this tracking step depends on session.enabled; the two reports above run on
                // every accepted tap.
                if (session.enabled) {
                    val event = mutableMapOf<String, Any?>("name" to "toolbar_enter_button_clicked")
                    event.putAll(eventProperties)
                    Analytics.client.track(event)
                }

                if (runSelectedTool) {
                    // The !! holds because runSelectedTool is true only when selectedTool is
                    // non-null.
                    selectTool(selectedTool!!)
                } else {
                    // Typed text, or an empty string when there is none, runs as a command with
                    // SUPPRESS_EXIT_ON_ERROR passed through.
                    executeCommand(currentCommandLineInput ?: "", ExecutionFlag.SUPPRESS_EXIT_ON_ERROR)
                }
                currentCommandLineInput = null
                clearCommandLine()
            }
        }
    }

    private fun setHistory(history: String) {
        // Blank history is ignored and leaves any earlier text showing; the null check covers a
        // layout without a history view.
        if (history.isNotBlank() && findViewCached(R.id.history) != null) {
            (findViewCached(R.id.history) as TextView).run {
                text = history
                visibility = View.VISIBLE
            }
        }
    }

    private fun setMeasurementData(measure: MeasurementData) {
    }

    /**
     * Returns the view with the given resource id, caching the lookup.
     */
    fun findViewCached(resourceId: Int): View? {
        // Created on first use, so a lookup before any inflate still works.
        if (viewCache == null) {
            viewCache = HashMap()
        }

        // A null result from findViewById is stored, but the next get still yields null, so
        // missing views are looked up again on every call.
        return viewCache?.get(resourceId) ?: findViewById<View>(resourceId).apply {
            viewCache?.put(resourceId, this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.run {
            // The watcher is removed only when commandLineReady is set and the field exists;
            // otherwise it stays registered on the field.
            if (commandLineReady && findViewCached(R.id.commandLineField) != null) {
                (findViewCached(R.id.commandLineField) as UnDraggableEditText).removeTextChangedListener(this@ToolbarView)
            }
        }
    }


    override fun afterTextChanged(s: Editable?) {
        // Defined by TextWatcher
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Defined by TextWatcher
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Text is forwarded only while the field has focus. Example: a setText on an unfocused
        // field sends null instead of its text.
        viewModel.updateCommandLineContent(if ((findViewCached(R.id.commandLineField) as UnDraggableEditText).hasFocus() && s != null) {
            s.toString()
        } else {
            null
        })
    }

    private fun clearCommandLine() {
        (findViewCached(R.id.commandLineField) as UnDraggableEditText).run {
            // Removing the watcher around setText(null) keeps the clearing itself from reaching
            // updateCommandLineContent. The watcher is added back afterwards, even if it was not
            // attached before.
            removeTextChangedListener(this@ToolbarView)
            setText(null)
            addTextChangedListener(this@ToolbarView)
        }
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
            // Hide the soft keyboard
            hideSoftInputFromWindow((findViewCached(R.id.commandLineField) as UnDraggableEditText).windowToken, 0)
            // Focus is cleared only when a subtype exists and is not auxiliary; with a null
            // subtype the comparison is false, so focus stays.
            if (currentInputMethodSubtype?.isAuxiliary == false) {
                (findViewCached(R.id.commandLineField) as UnDraggableEditText).clearFocus()
            }
        }
    }

}
