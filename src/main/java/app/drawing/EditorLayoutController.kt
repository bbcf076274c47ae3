/*
 * Turns an EditorState into one of the root MotionLayout's constraint sets, patches that set,
 * copies it into the editor transition's end set and animates to it. While an animation runs,
 * updating stays true and new states wait in pendingStates. ANIMATION_DURATION ms later the start
 * set takes the end set's constraints, and only the newest waiting state is applied. Loading
 * states show the loader and skip the layout change. Touches on the palette rail and the toolbar
 * hide the keyboard, and on compact layouts each completed transition refreshes the toolbar's
 * tools.
 */
package app.drawing

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.annotation.IdRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet

import ui.canvas.animation.PaletteRailTouchListener
import com.evrinex.autocad.engine.generated.FindToolbar
import com.evrinex.autocadws.R
import com.google.android.gms.internal.play_billing.j3_2 as j3

import stitch.FindStitchFocusTask
import imp.android.WebViewInterface
import app.stitch.FindStitchHandler
import app.stitch.NoResultsDialogLambda
import app.ui.binding.EditorLayoutBinding

import java.util.LinkedList
import kotlin.math.max

/**
 * Registers itself in init as the palette rail's touch listener. callback becomes
 * FindStitchHandler.findController each time a find state is applied.
 */
class EditorLayoutController(
    val isCompactLayout: Boolean,
    val binding: EditorLayoutBinding,
    val callback: EditorFragment
) : PaletteRailTouchListener {
    // Java callers read these fields through getters as well.
    fun getCurrentState(): EditorState? = currentState


    /**
     * The !! makes construction throw if the layout has no editor_transition. With
     * ANIMATION_DURATION at 300 the duration is 300 ms. Its start and end set ids are reused by
     * every applyEditorState call.
     */
    val editorTransition = binding.root.getTransition(R.id.editor_transition)!!.apply {
        // The transition never runs shorter than 8 ms
        setDuration(max(ANIMATION_DURATION, 8))
    }

    /**
     * True from the start of an animated change until the delayed callback clears it. While it is
     * true, applyEditorState only queues states.
     */
    var updating = false
    /**
     * Holds the last state that was not queued, loading states included. dismissKeyboard reads it,
     * and applyEditorState uses it to detect entry into find mode.
     */
    @JvmField var currentState: EditorState? = null
    /**
     * Set from outside and only read when the next state is applied. At 0 or below, the rail stays
     * visible on compact layouts.
     */
    @JvmField var toolbarHeight = 0
    var contentTopOffset = 0
    /**
     * Holds states that arrive during an animation, with duplicates skipped by equals. After the
     * animation only the last one is applied.
     */
    val pendingStates = LinkedList<EditorState>()
    /**
     * Keeps the no-results callback from being added to FindToolbar.INSTANCE more than once by
     * this controller.
     */
    private var searchCompletedCallbackAdded = false

    init {
        binding.palettesRail.setOnPaletteRailTouchListener(this)
        // Returns false, so the touch is not consumed and the toolbar still handles it after the
        // keyboard is hidden.
        binding.toolbar.setOnTouchListener { _, _ ->
            dismissKeyboard()
            false
        }
        binding.root.setTransitionListener(
            object : MotionLayout.TransitionListener {
                override fun onTransitionCompleted(motionLayout: MotionLayout, id: Int) {
                    // Only compact layouts refresh the toolbar tools after a transition.
                    if (isCompactLayout) {
                        binding.toolbar.updateTools()
                    }
                }

                override fun onTransitionChange(
                    motionLayout: MotionLayout, i: Int, j: Int, f: Float
                ) = Unit

                override fun onTransitionStarted(
                    motionLayout: MotionLayout, i: Int, j: Int
                ) = Unit

                override fun onTransitionTrigger(
                    motionLayout: MotionLayout, i: Int, b: Boolean, f: Float
                ) = Unit
            },
        )
    }

    /**
     * Does nothing to the input method when no view has focus. The soft input is hidden through
     * the focused view's window token.
     */
    override fun dismissKeyboard() {
        val root = binding.root
        root.findFocus()?.let {
            (root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(it.windowToken, 0)
        }

        // In find mode, the find web view also loses focus.
        if (currentState?.find == true) {
            binding.findView.webView?.clearFocus()
        }
    }

    fun applyEditorState(editorState: EditorState) {
        val loader = binding.loader
        val constraintLayout = binding.root

        // Queued states are not recorded in currentState until they are applied from the delayed
        // callback.
        if (updating) {
            if (!pendingStates.contains(editorState)) {
                pendingStates.add(editorState)
            }
            return
        }

        // Read before currentState is overwritten, so the focus task is posted only when moving
        // from a non-find state into find mode.
        val wasFind = currentState?.find == true
        currentState = editorState
        if (!editorState.palettesOpen) {
            binding.palettesRail.selectedPalette = null
        }

        if (editorState.fullScreen) {
            binding.toolbar.setCommandLineFocus(false)
        }

        // Returns before updating is set, so a loading state is never queued behind an animation,
        // and no constraints change.
        if (editorState.loading) {
            loader.shownTimeMillis = System.currentTimeMillis()
            loader.visibility = View.VISIBLE
            return
        }

        // The cast throws if the loader is not laid out in a FrameLayout.
        loader.apply {
            val layoutParams = loader.layoutParams

            (layoutParams as FrameLayout.LayoutParams).topMargin = 0
        }

        loader.visibility = View.GONE

        // Set before the layout is built and cleared only by the delayed callback below.
        updating = true

        // The branches are checked in order, so fullScreen wins over find, and find wins over
        // toolbar. For example, a state with both fullScreen and find true picks R.id.fullScreen,
        // and none of the find setup runs.
        @IdRes val layout = when {
            editorState.fullScreen -> if (editorState.infoBar) {
                R.id.fullScreenWithInfoBar
            } else {
                R.id.fullScreen
            }

            // Every find state re-registers the toolbar handler and sets
            // FindStitchHandler.pending, even when find was already active.
            editorState.find -> {
                FindStitchHandler.findController = callback
                val toolbar = FindToolbar.INSTANCE
                toolbar.registerEventHandler()
                if (!searchCompletedCallbackAdded) {
                    toolbar.addSearchCompletedEventsCallback(object : Function1<Any?, Any?> { override fun invoke(count: Any?) = NoResultsDialogLambda.INSTANCE.invoke(count) })
                    searchCompletedCallbackAdded = true
                }
                FindStitchHandler.findWindowHandle?.let {
                    WebViewInterface.INSTANCE.setSize(it, -1, -2)
                }
                FindStitchHandler.pending.set(true)
                // Focus is requested after findView's own animation duration, so the view has
                // appeared before it takes focus.
                if (!wasFind) {
                    binding.findView.postDelayed(
                        FindStitchFocusTask(binding.findView, 1),
                        binding.findView.animationDuration.toLong(),
                    )
                }

                if (editorState.palettesOpen) {
                    if (editorState.infoBar) {
                        R.id.palettesOpenNoToolbarWithFindWithInfoBar
                    } else {
                        R.id.palettesOpenNoToolbarWithFind
                    }
                } else {
                    if (editorState.infoBar) {
                        R.id.palettesClosedNoToolbarWithFindWithInfoBar
                    } else {
                        R.id.palettesClosedNoToolbarWithFind
                    }
                }
            }

            editorState.toolbar -> if (editorState.palettesOpen) {
                if (editorState.infoBar) {
                    R.id.palettesOpenWithToolbarWithInfoBar
                } else {
                    R.id.palettesOpenWithToolbar
                }
            } else {
                if (editorState.infoBar) {
                    R.id.palettesClosedWithToolbarWithInfoBar
                } else {
                    R.id.palettesClosedWithToolbar
                }
            }

            else -> if (editorState.palettesOpen) {
                if (editorState.infoBar) {
                    R.id.palettesOpenNoToolbarWithInfoBar
                } else {
                    R.id.palettesOpenNoToolbar
                }
            } else {
                if (editorState.infoBar) {
                    R.id.palettesClosedNoToolbarWithInfoBar
                } else {
                    R.id.palettesClosedNoToolbar
                }
            }
        }

        // Every patch below is applied to this set before it is copied into the transition's end
        // set.
        val constraintsEnd = constraintLayout.getConstraintSet(layout)

        // Re-anchor the coordinates view for the target layout
        constraintsEnd.clear(R.id.coordinates, ConstraintSet.START)
        constraintsEnd.clear(R.id.coordinates, ConstraintSet.BOTTOM)
        constraintsEnd.clear(R.id.coordinates, ConstraintSet.TOP)

        // Both branches anchor the start edge. When shown, the coordinates sit below the topbar.
        // When hidden, their bottom is tied to the parent's top, which places them above the
        // visible area.
        if (editorState.coordinates) {
            constraintsEnd.connect(
                R.id.coordinates,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                j3.f(1, 4f).toInt(),
            )
            constraintsEnd.connect(R.id.coordinates, ConstraintSet.TOP, R.id.topbar, ConstraintSet.BOTTOM, j3.f(1, 4f).toInt())
        } else {
            constraintsEnd.connect(
                R.id.coordinates,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                j3.f(1, 4f).toInt(),
            )
            constraintsEnd.connect(R.id.coordinates, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        }

        // The trace visor goes below the info bar when one is present, otherwise below the topbar.
        // VISIBILITY_MODE_IGNORE leaves the visor's visibility out of the transition.
        if (editorState.trace.overall) {
            constraintsEnd.clear(R.id.traceVisor, ConstraintSet.BOTTOM)
            if (editorState.infoBar) {
                constraintsEnd.connect(R.id.traceVisor, ConstraintSet.TOP, R.id.infobar, ConstraintSet.BOTTOM, 0)
                constraintsEnd.connect(R.id.infobar, ConstraintSet.TOP, R.id.topbar, ConstraintSet.BOTTOM, 0)

            } else {
                constraintsEnd.connect(R.id.traceVisor, ConstraintSet.TOP, R.id.topbar, ConstraintSet.BOTTOM, j3.f(1, 4f).toInt())
            }
            constraintsEnd.setVisibility(R.id.blueframe, View.VISIBLE)
            constraintsEnd.setVisibilityMode(R.id.traceVisor, ConstraintSet.VISIBILITY_MODE_IGNORE)
        } else {
            // Without tracing, the visor is pinned above the topbar and the blue frame is made
            // invisible.
            constraintsEnd.clear(R.id.traceVisor, ConstraintSet.TOP)
            constraintsEnd.connect(R.id.traceVisor, ConstraintSet.BOTTOM, R.id.topbar, ConstraintSet.TOP, 0)
            if (editorState.infoBar) {
                constraintsEnd.connect(R.id.infobar, ConstraintSet.TOP, R.id.topbar, ConstraintSet.BOTTOM, 0)
            }
            constraintsEnd.setVisibility(R.id.blueframe, View.INVISIBLE)
        }

        val padding = if (isCompactLayout) {
            0
        } else {
            j3.f(1, 12f).toInt()
        }

        // The rail is hidden only on a compact layout that has a positive toolbarHeight.
        val railVisibility = if (!isCompactLayout || toolbarHeight <= 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        // On a compact layout, padding is 0, so a toolbarHeight of 56 gives a top margin of 56 for
        // both the find view and the toolbar.
        contentTopOffset = toolbarHeight + padding

        constraintsEnd.setMargin(R.id.findView, ConstraintSet.TOP, contentTopOffset)
        constraintsEnd.setMargin(R.id.toolbar, ConstraintSet.TOP, contentTopOffset)

        constraintsEnd.setVisibility(R.id.palettesRail, railVisibility)

        // Cap the toolbar and find view width when the screen has room for both them and the palettes
        val screenWidth = constraintLayout.resources.displayMetrics.widthPixels.toFloat()
        val palettesWidth = constraintLayout.resources.getDimension(R.dimen.palettes_width)
        // The comparison is strict, so a screen exactly as wide as the toolbar maximum plus the
        // palettes uses the other branch. On compact layouts without that room, the widths and end
        // anchors stay as the chosen set defines them.
        if (screenWidth > constraintLayout.resources.getDimension(R.dimen.toolbar_max_width) + palettesWidth) {
            constraintsEnd.clear(R.id.toolbar, ConstraintSet.END)
            constraintsEnd.clear(R.id.findView, ConstraintSet.END)
            val toolbarWidth = constraintLayout.resources.getDimension(R.dimen.toolbar_max_width).toInt()
            constraintsEnd.constrainWidth(R.id.toolbar, toolbarWidth)
            val findViewWidth = constraintLayout.resources.getDimension(R.dimen.toolbar_max_width).toInt()
            constraintsEnd.constrainWidth(R.id.findView, findViewWidth)
        } else if (!isCompactLayout) {
            constraintsEnd.connect(R.id.toolbar, ConstraintSet.END, R.id.palettes, ConstraintSet.START, padding)
            constraintsEnd.connect(R.id.findView, ConstraintSet.END, R.id.palettes, ConstraintSet.START, padding)
            // A width of 0 lets the views stretch between their start anchor and the palettes.
            constraintsEnd.constrainWidth(R.id.toolbar, 0)
            constraintsEnd.constrainWidth(R.id.findView, 0)
        }

        // The start and end sets come from editorTransition's start and end ids.
        val constraintsStart =
            constraintLayout.getConstraintSet(editorTransition.startConstraintSetId)
        val constraints =
            constraintLayout.getConstraintSet(editorTransition.endConstraintSetId)

        // Copying into the end set is what makes the transition animate to the patched layout.
        constraints.clone(constraintsEnd)

        constraintLayout.setTransition(
            editorTransition.startConstraintSetId,
            editorTransition.endConstraintSetId,
        )
        constraintLayout.transitionToEnd()

        // Copying the end set into the start set makes the next transition begin from the current
        // layout. updating is cleared before the queued state is applied, so that call animates
        // instead of queuing again. For example, if states A, B and C arrive during one animation,
        // C is applied and A and B are dropped.
        constraintLayout.postDelayed({
            constraintsStart.clone(constraints)
            updating = false
            if (pendingStates.isNotEmpty()) {
                applyEditorState(pendingStates.pollLast()!!)
                pendingStates.clear()
            }
        }, ANIMATION_DURATION.toLong())
    }

    companion object {
        /**
         * Used both as the transition duration and as the delay before the next queued state is
         * applied.
         */
        private const val ANIMATION_DURATION = 300
    }
}
