/*
 * Shows an info bar filled from an InfoBarMessage and reports its two buttons to a listener,
 * passing the style of the message on display. When setData receives a message of the same style,
 * or the bar is empty, it fills the views at once. When a message of a different style replaces
 * one already shown, the bar slides up out of view, is refilled, then slides back.
 * setDataImmediate sets the texts, visibility and colours and may post an auto-dismiss callback.
 * The style field, the pending-hide runnable and a lazy view cache are shared by these methods.
 */
package com.evrinex.autocadws.rebuild.ui.canvas.infobar

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evrinex.autocadws.R
import com.evrinex.autocadws.rebuild.model.InfoBarMessage
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class CanvasInfoBarView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, 0) {

    var listener: InfoBarListener? = null

    /**
     * Auto-dismiss callback posted by setDataImmediate; cancelPendingHide removes it from the
     * queue but leaves the field set.
     */
    private var pendingHide: Runnable? = null

    /**
     * Style of the message on display. It is null before the first non-null setData and after
     * setData(null). The click handlers read it, and setData compares it to choose between
     * animating and updating at once.
     */
    private var style: InfoBarStyle? = null

    /**
     * Consuming every touch keeps taps on empty parts of the bar from reaching the views behind
     * it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    /**
     * Both click handlers do nothing until setData has received a non-null message, and nothing
     * after setData(null).
     */
    init {
        // The layout is inflated into this view, so findCachedView can find its children from here
        // on.
        View.inflate(context, R.layout.canvas_infobar, this)

        (findCachedView(R.id.negativeButton) as MaterialButton).setOnClickListener { style?.let { listener?.onDismiss(it) } }
        (findCachedView(R.id.positiveButton) as MaterialButton).setOnClickListener { style?.let { listener?.onAction(it) } }
    }

    fun setData(data: InfoBarMessage?) {
        if (data != null) {
            // Example: a bar showing style A that receives a style-B message animates. The first
            // message, or another style-A message, goes straight to setDataImmediate.
            if (style != null && style != data.info.style) {
                // Slide the bar out, swap its content, then slide it back in
                val lp = layoutParams as MarginLayoutParams
                // Offset that moves the bar up by its height plus its top margin. For example, a
                // height of 120 and a top margin of 16 give -136.
                val hiddenY = -(height + lp.topMargin).toFloat()
                ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, hiddenY).apply {
                    duration = 300
                    start()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {}
                        override fun onAnimationEnd(animator: Animator) {
                            // The content and the style field change only once the slide-out has
                            // finished. Button presses during the animation still report the old
                            // style.
                            setDataImmediate(data)
                            ObjectAnimator.ofFloat(this@CanvasInfoBarView, View.TRANSLATION_Y, 0f).apply {
                                duration = 300
                                start()
                                addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationRepeat(animator: Animator) {
                                    }

                                    override fun onAnimationEnd(animator: Animator) {
                                        // Asks for a fresh layout once the bar is back in place
                                        // with its new content.
                                        requestLayout()
                                    }

                                    override fun onAnimationCancel(animator: Animator) {
                                    }

                                    override fun onAnimationStart(animator: Animator) {
                                    }
                                })
                            }
                        }
                        override fun onAnimationCancel(animator: Animator) {}
                        override fun onAnimationRepeat(animator: Animator) {}
                    })
                }
            } else {
                setDataImmediate(data)
            }
        } else {
            // Clearing the style silences both buttons. The views keep their content, and an
            // auto-dismiss already posted is not cancelled.
            style = null
        }
    }

    /**
     * Lazily created map from view id to view, filled by findCachedView.
     */
    private var viewCache: java.util.HashMap<Int, View?>? = null

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = java.util.HashMap<Int, View?>()
        }
        // A missing id is stored as null. Because null is treated as a cache miss, findViewById
        // runs again for it on each call.
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    private fun setDataImmediate(data: InfoBarMessage) {
        style = data.info.style
        // This runs before a new timer is posted, so an earlier message's timer cannot dismiss
        // this one.
        cancelPendingHide()

        // Message
        (findCachedView(R.id.messageText) as TextView).setText(context.getString(data.messageRes))

        // Extra info
        val extraInfo = data.info.extraInfo
        if (extraInfo != null) {
            (findCachedView(R.id.extraInfo) as TextView).setText(extraInfo)
            (findCachedView(R.id.extraInfo) as TextView).setVisibility(VISIBLE)
        } else {
            (findCachedView(R.id.extraInfo) as TextView).setVisibility(GONE)
        }

        // Negative button
        (findCachedView(R.id.negativeButton) as Button).setText(context.getString(data.negativeButtonTextRes))

        // Positive button, shown only when it has a label
        val positiveTextRes = data.positiveButtonTextRes
        if (positiveTextRes != null) {
            (findCachedView(R.id.positiveButton) as Button).setText(context.getString(positiveTextRes))
            (findCachedView(R.id.positiveButton) as Button).setVisibility(VISIBLE)
        } else {
            (findCachedView(R.id.positiveButton) as Button).setVisibility(GONE)
        }

        setStyle(data.info.style)

        // The delay is in milliseconds. Zero or less keeps the bar until a button is pressed. For
        // example, 5000 calls onDismiss after five seconds unless it is cancelled first.
        if (data.autoDismissDelay > 0) {
            pendingHide = Runnable {
                // This uses the style captured from this message, not the current style field.
                listener?.onDismiss(data.info.style)
            }
            postDelayed(pendingHide, data.autoDismissDelay)
        }
    }

    private fun setStyle(style: InfoBarStyle) {
        val surfaceRes: Int
        val textRes: Int
        val buttonStyle: Int
        val buttonBackground: Int
        val buttonRipple: Int

        // Only UPGRADE_SUBSCRIPTION gets surface_500, label_white and contained buttons. Every
        // other style gets surface_100, text_default and flat buttons.
        if (style == InfoBarStyle.UPGRADE_SUBSCRIPTION) {
            surfaceRes = R.attr.surface_500
            textRes = R.attr.label_white
            buttonStyle = R.style.Widget_AutoCAD_ContainedButton
            buttonBackground = R.color.contained_button_background
            buttonRipple = R.color.contained_button_ripple
        } else {
            surfaceRes = R.attr.surface_100
            textRes = R.attr.text_default
            buttonStyle = R.style.Widget_AutoCAD_FlatButton
            buttonBackground = R.color.flat_button_background
            buttonRipple = R.color.flat_button_ripple
        }

        (findCachedView(R.id.infobarCard) as MaterialCardView).apply {
            setCardBackgroundColor(i0.b0.t.y0(this@CanvasInfoBarView.context, surfaceRes))
        }
        (findCachedView(R.id.messageText) as TextView).apply {
            setTextColor(i0.b0.t.y0(this@CanvasInfoBarView.context, textRes))
        }
        (findCachedView(R.id.positiveButton) as MaterialButton).apply {
            h0.a.b.b.a.r0(this, buttonStyle)
        }
        (findCachedView(R.id.negativeButton) as MaterialButton).apply {
            h0.a.b.b.a.r0(this, buttonStyle)
        }
        (findCachedView(R.id.positiveButton)as MaterialButton).apply {
            backgroundTintList = ContextCompat.getColorStateList(this@CanvasInfoBarView.context, buttonBackground)
        }
        (findCachedView(R.id.negativeButton) as MaterialButton).apply {
            backgroundTintList = ContextCompat.getColorStateList(this@CanvasInfoBarView.context, buttonBackground)
        }
        (findCachedView(R.id.positiveButton) as MaterialButton).setRippleColorResource(buttonRipple)
        (findCachedView(R.id.negativeButton) as MaterialButton).setRippleColorResource(buttonRipple)
    }

    /**
     * Does nothing when no auto-dismiss has ever been scheduled.
     */
    fun cancelPendingHide() {
        pendingHide?.let {
            removeCallbacks(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This keeps a queued dismissal from reaching the listener after the bar has left the
        // window.
        cancelPendingHide()
    }
}
