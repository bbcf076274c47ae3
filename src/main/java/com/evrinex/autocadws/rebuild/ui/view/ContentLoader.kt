package com.evrinex.autocadws.rebuild.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evrinex.autocadws.R
import core.app.base.ToolbarIds
import core.app.base.modules.view.loading.AnalyticsRegistrar
import unnamed.IndexedRunnable

/**
 * A View overlaying the screen that prevents users from interacting with components that are behind it.
 *
 * It does not immediately appear and disappear at the request of the screen. Rather there are short grace-periods/minimum timespans for when it is actually visible.
 */
class ContentLoader(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Hide and show are separate instances so removeCallbacks can cancel one without touching the
     * other.
     */
    private val hideRunnable: Runnable = IndexedRunnable(0, this)
    private val showRunnable: Runnable = IndexedRunnable(1, this)
    private var hideRequested = false

    // whether hide/show runnable was posted
    private var hidePending = false
    private var showPending = false

    private var showStartTime = -1L // 0 is a valid value for currentTimeMillis so we must use -1L as unset

    /**
     * All clicks and touch events are consumed by this view.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    init {
        inflate(context, R.layout.content_loader, this)
    }

    /** Whether the background dim should be visible. */
    fun setDimmerVisible(visible: Boolean) {
        findViewById<View>(ToolbarIds.loaderDimmer).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Hides this view as soon as is reasonably possible.
     */
    @Synchronized
    fun hide() {
        hideRequested = true
        // Cancelling the pending show means a show() followed by hide() within SHOW_DELAY never
        // makes the loader appear.
        removeCallbacks(showRunnable)
        showPending = false
        // With showStartTime unset the loader never became visible, so it is hidden at once.
        // Otherwise it stays up at least MINIMUM_VISIBLE_MS: shown 200 ms ago, the hide runs 300
        // ms later.
        val timeSinceShow = System.currentTimeMillis() - showStartTime
        if (timeSinceShow < MINIMUM_VISIBLE_MS && showStartTime != -1L) {
            // A hide already posted keeps its earlier deadline instead of being posted again.
            if (!hidePending) {
                postDelayed(hideRunnable, MINIMUM_VISIBLE_MS - timeSinceShow)
                hidePending = true
            }
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Shows the content loader as soon as is reasonably possible.
     */
    @Synchronized
    fun show() {
        // Unset until showNow() really makes the view visible, so hide() never measures from an
        // earlier showing.
        showStartTime = -1L
        hideRequested = false
        removeCallbacks(hideRunnable)
        hidePending = false
        if (!showPending) {
            // Repeated show() calls keep the first deadline rather than pushing it back.
            postDelayed(showRunnable, SHOW_DELAY)
            showPending = true
        }
    }

    fun showNow() {
        // This is the time hide() measures the minimum visible span from.
        showStartTime = System.currentTimeMillis()
        visibility = View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // drop any pending hide or show
        removeCallbacks(hideRunnable)
        removeCallbacks(showRunnable)
    }

    /**
     * Sets the text message, or hides the text view if null is passed.
     */
    fun setText(loaderText: AnalyticsRegistrar?) {
        if (loaderText == null) {
            findViewById<TextView>(ToolbarIds.loaderText).visibility = View.GONE
        } else {
            with(findViewById<TextView>(ToolbarIds.loaderText)) {
                visibility = View.VISIBLE

                // When formatArg is present it fills the message's placeholder; otherwise the
                // plain message is used.
                text =
                    loaderText.formatArg?.let { context.getString(loaderText.messageRes, it) }
                        ?: context.getString(loaderText.messageRes)
            }
        }
    }

    companion object {
        private const val MINIMUM_VISIBLE_MS = 500L
        private const val SHOW_DELAY = 500L
    }
}
