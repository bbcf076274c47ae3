/*
 * Hosts a floating action button that expands into a menu with new-drawing and upload rows by
 * animating between two ConstraintSets, loaded from the collapsed and expanded layouts. The
 * expanded flag tracks which set was last applied. The button, the overlay and any enabled row all
 * toggle it, and an enabled row also reports its action to the FabListener. Alpha changes
 * requested while collapsed are queued in pendingAction and applied on the next expand.
 * Construction registers a global-layout callback and an insets listener on the root, and
 * detaching removes the layout listener.
 */
package com.evrinex.autocadws.rebuild.utilities

import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.evrinex.autocadws.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import core.app.base.ToolbarIds
import core.app.base.modules.fab.FabAction
import core.app.base.modules.fab.FabInsetsListener
import core.app.base.modules.fab.FabLayoutCallback
import core.app.base.modules.fab.FabListener
import java.lang.ref.WeakReference

class FabView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val collapseTransition: ConstraintSet = ConstraintSet()
    private val expandTransition: ConstraintSet = ConstraintSet()
    /**
     * True while the expanded constraints are applied; only toggleExpanded flips it.
     */
    private var expanded = false
    private var pendingAction: (() -> Unit)? = null
    private var layoutCallback: (() -> Unit)? = null

    // the same listener instance has to be passed when removing it
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var listener: FabListener? = null

    /**
     * When false, every toggle is ignored and the menu keeps its current state.
     */
    var shouldExpand: Boolean = true

    fun setListener(listener: FabListener) {
        this.listener = listener
    }

    /**
     * Sets one row's opacity and click handling; any action other than NEW_DRAWING targets the
     * upload row.
     */
    fun configureAction(
        action: FabAction,
        isDisabled: Boolean,
        clickListener: ((View) -> Unit)?
    ) {
        val layout: LinearLayout =
            if (action == FabAction.NEW_DRAWING) {
                findViewById(ToolbarIds.newDrawing)
            } else {
                findViewById(ToolbarIds.upload)
            }

        // Disabled rows stay visible but are drawn at 40% opacity.
        val alpha = if (isDisabled) .4f else 1f

        if (expanded) {
            layout.alpha = alpha
        } else {
            // Each call chains onto pendingAction, so every deferred alpha is kept in call order.
            val previous = pendingAction
            pendingAction = { previous?.invoke(); layout.alpha = alpha }
        }

        // An enabled row toggles the menu and reports its action. A disabled row only forwards the
        // tap to clickListener, which may be null, and leaves the menu as it is.
        if (!isDisabled) {
            layout.setOnClickListener {
                toggleExpanded()
                listener?.onActionSelected(action)
            }
        } else {
            layout.setOnClickListener { clickListener?.invoke(layout) }
        }
    }

    private fun toggleExpanded() {

        if (shouldExpand) {
            if (expanded) {
                // Collapsing takes 150 ms, while expanding takes 300 ms with an overshoot.
                animateTransition(collapseTransition, AccelerateDecelerateInterpolator(), 150)
            } else {
                // The overlay is shown on expand, and its click listener toggles the menu back.
                findViewById<View>(ToolbarIds.overlayView).visibility = View.VISIBLE
                animateTransition(expandTransition, OvershootInterpolator(), 300)
                // pendingAction is cleared once applied, so it runs only on the next expand.
                pendingAction?.invoke()
                pendingAction = null
            }

            // Skipped when shouldExpand is false, so the flag cannot drift from the applied
            // constraints.
            expanded = !expanded
        }
    }

    private fun animateTransition(
        constraintSet: ConstraintSet,
        interpolator: TimeInterpolator,
        duration: Long
    ) {
        val transition: Transition = AutoTransition().apply {
            setDuration(duration)
            setInterpolator(interpolator)
        }
        val root: ConstraintLayout = findViewById(ToolbarIds.root)
        // Must come before applyTo, so the transition records the old positions and animates to
        // the new ones.
        TransitionManager.beginDelayedTransition(root, transition)
        constraintSet.applyTo(root)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val root = findViewById<ConstraintLayout>(ToolbarIds.root)
        // Removes the same listener instance that init added.
        globalLayoutListener?.let {
            root.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        globalLayoutListener = null
        layoutCallback = null
    }

    init {
        inflate(context, R.layout.fab_view_collapsed, this)
        // The collapsed layout is both inflated and loaded as a set, so collapsing restores the
        // starting constraints.
        collapseTransition.load(context, R.layout.fab_view_collapsed)
        expandTransition.load(context, R.layout.fab_view_expanded)

        findViewById<FloatingActionButton>(ToolbarIds.fabButton).setOnClickListener {
            toggleExpanded()
        }
        findViewById<View>(ToolbarIds.overlayView).setOnClickListener {
            toggleExpanded()
        }
        // Enables the new-drawing row; the view starts collapsed, so its full opacity is queued in
        // pendingAction.
        configureAction(FabAction.NEW_DRAWING, false, null)
        // The upload row only toggles the menu until configureAction is called for it.
        findViewById<LinearLayout>(ToolbarIds.upload)
            .setOnClickListener { toggleExpanded() }


        val root = findViewById<ConstraintLayout>(ToolbarIds.root)
        // The callback holds the root only weakly.
        layoutCallback = FabLayoutCallback(this, WeakReference(root))

        globalLayoutListener = layoutCallback?.let { ViewTreeObserver.OnGlobalLayoutListener(it) }
        root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        // The button's bottom margin from the layout becomes the insets listener's base, or 0 if
        // it has no margin params.
        val initialLayoutMarginBottom =
            (findViewById<FloatingActionButton>(ToolbarIds.fabButton).layoutParams
                    as? ViewGroup.MarginLayoutParams
                    )?.bottomMargin ?: 0

        ViewCompat.setOnApplyWindowInsetsListener(
            root,
            FabInsetsListener(
                this,
                initialLayoutMarginBottom
            )
        )
    }
}
