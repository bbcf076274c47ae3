/*
 * Routes one-argument callbacks to ToolbarView, picking the body by the integer action fixed at
 * construction. Each branch casts the argument to the type it expects, then updates a toolbar
 * widget, view model or adapter. Most branches fetch their target when invoked and do nothing if
 * it is null. Every branch returns Unit except the default one, which returns the result of the
 * toolbar view model's selectTool, or null when there is no view model. Branch 11 creates another
 * ToolbarCallback with action 17, so tools chosen in the sketch widget reach that default branch.
 */
package app.commandline

import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cad.command.AttachedImage
import app.cad.command.BaseCommand
import app.cad.command.ColorSettingCommand
import app.cad.command.SketchEventArgs2
import app.sketch.colors.SketchColorAdapter
import app.sketch.colors.SketchColors
import com.evrinex.autocadws.ui.canvas.tools.ToolbarView
import com.evrinex.autocadws.ui.canvas.tools.sketchWidget.SketchWidget
import com.google.android.material.button.MaterialButton
import kotlin.jvm.internal.Lambda

// One callback class for the toolbar's observers; action selects which body runs.
class ToolbarCallback(val toolbar: ToolbarView, val action: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The argument must match the type its branch casts to, or the cast throws; in branches 0, 1
     * and 9 a null passes the Boolean? cast but the later !! throws when the button exists.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.action) {
            0 -> {
                val enabled = p1 as Boolean?
                val escButton = ToolbarView.escButtonOf(this.toolbar)
                if (escButton != null) {
                    escButton.setEnabled(enabled!!)
                }
                return Unit
            }

            1 -> {
                val enabled = p1 as Boolean?
                val enterButton = ToolbarView.enterButtonOf(this.toolbar)
                if (enterButton != null) {
                    enterButton.setEnabled(enabled!!)
                }
                return Unit
            }

            2 -> {
                val visibility = p1 as Boolean
                this.toolbar.setButtonsVisible(visibility)
                return Unit
            }

            3 -> {
                val value = p1 as Boolean
                // Only true clears the input; false leaves the typed text in place.
                if (value) {
                    val commandLine = this.toolbar.commandLine
                    if (commandLine != null) {
                        // Clear the input without notifying the toolbar's text watcher.
                        commandLine.removeTextChangedListener(this.toolbar)
                        commandLine.text = null
                        // Re-added straight away so later typing reaches the toolbar again;
                        // without it the watcher would stay detached.
                        commandLine.addTextChangedListener(this.toolbar)
                    }
                }
                return Unit
            }

            4 -> {
                val hint = p1 as String?
                val commandLine = this.toolbar.commandLine
                if (commandLine != null) {
                    commandLine.setHint(hint)
                }
                return Unit
            }

            5 -> {
                // The value is only type-checked: true and false both request a new trace, while
                // null fails the cast.
                p1 as Boolean
                val traceViewModel = this.toolbar.traceViewModel
                if (traceViewModel != null) {
                    traceViewModel.onCreateTraceClick()
                }
                return Unit
            }

            6 -> {
                val image = p1 as AttachedImage
                val attachImageViewModel = this.toolbar.attachImageViewModel
                if (attachImageViewModel != null) {
                    attachImageViewModel.onImageSourceSelected(image)
                }
                return Unit
            }

            7 -> {
                // Unit or null is accepted and nothing from it is used; each emission just asks
                // for share options.
                p1 as Unit?
                val xrefsViewModel = this.toolbar.xrefsViewModel
                if (xrefsViewModel != null) {
                    xrefsViewModel.loadShareOptions()
                }
                return Unit
            }

            8 -> {
                val value = p1 as Boolean
                ToolbarView.setupViews(this.toolbar, value)
                return Unit
            }

            9 -> {
                val activated = p1 as Boolean?
                val enterButton = ToolbarView.enterButtonOf(this.toolbar)
                if (enterButton != null) {
                    enterButton.setActivated(activated!!)
                }
                return Unit
            }

            10 -> {
                // The list's contents are ignored; any emission, null included, resets the command
                // line.
                p1 as List<*>?
                this.toolbar.resetCommandLine()
                return Unit
            }

            11 -> {
                val visible = p1 as Boolean
                if (visible) {
                    val bindings = this.toolbar.viewBindings
                    // The activate-tool listener is installed only when the widget has none yet,
                    // so showing the sketch again does not replace it.
                    if (bindings != null && !(bindings.sketchWidget as SketchWidget).hasActivateToolListener) {
                        val viewBindings = this.toolbar.viewBindings
                        if (viewBindings != null) {
                            // Action 17 falls to the default branch, so a tool activated in the
                            // sketch widget is passed to the view model's selectTool.
                            val selectTool = ToolbarCallback(this.toolbar, 17)
                            (viewBindings.sketchWidget as SketchWidget).setActivateToolListener { selectTool(it) }
                        }
                    }
                }
                // Runs for both true and false, after any listener setup.
                ToolbarView.setSketchVisible(this.toolbar, visible)
                return Unit
            }

            12 -> {
                val sketchListener = p1 as SketchEventArgs2
                val bindings = this.toolbar.viewBindings
                if (bindings != null) {
                    val sketchWidget = bindings.sketchWidget as SketchWidget
                    val toolType = sketchListener.activeTool
                    val color = sketchListener.currentColor
                    val fragmentToolbarSketchBinding = sketchWidget.binding
                    val ordinal = toolType.ordinal
                    // Ordinal 0 activates the trace toggle and deactivates the name button,
                    // ordinal 1 does the reverse, and any other ordinal leaves both buttons as
                    // they were.
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            (fragmentToolbarSketchBinding.traceToggle as MaterialButton).setActivated(false)
                            (fragmentToolbarSketchBinding.traceName as MaterialButton).setActivated(true)
                        }
                    } else {
                        (fragmentToolbarSketchBinding.traceToggle as MaterialButton).setActivated(true)
                        (fragmentToolbarSketchBinding.traceName as MaterialButton).setActivated(false)
                    }
                    val adapter = (fragmentToolbarSketchBinding.avatar as RecyclerView).adapter as SketchColorAdapter
                    // Cleared first so that, when no palette entry matches the current color, no
                    // entry stays selected.
                    adapter.selectedColor = null
                    val it = SketchColors.colors.iterator()
                    while (it.hasNext()) {
                        val command = it.next() as ColorSettingCommand
                        // Entries match on secondaryColor's rgbInt and the first match wins; if
                        // two palette entries share an rgbInt, the one earlier in
                        // SketchColors.colors is selected.
                        if (command.secondaryColor.rgbInt == color.rgbInt) {
                            adapter.selectedColor = command
                            break
                        }
                    }
                    // notifyDataSetChanged rebinds every row, covering both the previously and the
                    // newly selected entry.
                    adapter.notifyDataSetChanged()
                    return Unit
                }
                return Unit
            }

            13 -> {
                val text = p1 as String
                ToolbarView.setHistoryText(this.toolbar, text)
                return Unit
            }

            14 -> {
                p1 as Boolean?
                this.toolbar.resetCommandLine()
                return Unit
            }

            15 -> {
                val prompt = p1 as SpannableStringBuilder?
                val promptView = ToolbarView.promptOf(this.toolbar)
                if (promptView != null) {
                    // BufferType.SPANNABLE keeps the prompt as a Spannable with its spans; a null
                    // prompt leaves the view empty.
                    promptView.setText(prompt, TextView.BufferType.SPANNABLE)
                }
                return Unit
            }

            16 -> {
                val displayedTools = p1 as DisplayedTools
                val toolsView = ToolbarView.toolsOf(this.toolbar)
                if (toolsView != null) {
                    // 0 and 8 are View.VISIBLE and View.GONE, so an empty tool group hides the
                    // strip without reserving space: an empty tools list gives 8, one or more
                    // tools give 0.
                    var visibility = 0
                    if (displayedTools.tools.isEmpty()) {
                        visibility = 8
                    }
                    toolsView.setVisibility(visibility)
                }
                val toolsAdapter = this.toolbar.toolsAdapter
                if (toolsAdapter != null) {
                    // The adapter receives the group even when the tools view is missing.
                    toolsAdapter.setToolGroup(displayedTools)
                }
                return Unit
            }

            else -> {
                // Action 17 and any other unlisted code land here, and the argument must be a
                // BaseCommand.
                val tool = p1 as BaseCommand
                val viewModel = this.toolbar.viewModel
                return viewModel?.selectTool(tool)
            }
        }
    }
}
