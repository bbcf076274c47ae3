/*
 * Shows a dismissible message bar. The constructor inflates its layout, requires six child views
 * and gives the negative, positive and close controls click listeners built with this bar and the
 * indices 0, 1 and 2. When a different message type is already showing, setData starts a 300 ms
 * upward slide and passes the new fields to an animation listener. Otherwise it calls
 * setDataImmediate, which writes text, visibilities and style and may post an auto-hide kept in
 * pendingHide so it can be cancelled later.
 */
package com.evrinex.autocadws.ui.canvas.infobar

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import animators.InfoBarAnimationListener
import app.cloud2.InfoBarFields
import app.cloud2.InfoBarStyle
import com.evrinex.autocadws.R
import com.google.android.material.button.MaterialButton
import app.ui.binding.CanvasInfobarBinding as LayerItemBinding
import androidx.appcompat.content.res.AppCompatResources as DrawableUtils
import app.infobar.InfoBarActionListener
import app.infobar.InfoBarMessageData
import app.infobar.MessageType
import pe.d_2
import tasks.PendingHideRunnable

class InfoBar(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {
    var listener: InfoBarActionListener? = null
    /**
     * Type of the current content. setData compares incoming types against it, and while it is
     * null, new content is always applied without animation.
     */
    var infoBarMessageType: MessageType? = null
    /**
     * Auto-hide from the last setDataImmediate call with a positive duration. New content and
     * detaching remove it from the queue but do not set this field to null.
     */
    var pendingHide: PendingHideRunnable? = null
    /**
     * Raw additionalMessageString of the current content, not the formatted text that is shown.
     */
    var message: String? = null
    private val binding: LayerItemBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.canvas_infobar, this, false)
        addView(view)

        // Each lookup records its id so that a missing child view can be reported by name.
        var missingId = R.id.extraInfo
        var boundViews: LayerItemBinding? = null
        val extraInfo = d_2.w(view, R.id.extraInfo) as TextView?
        if (extraInfo != null) {
            val layout = view as ConstraintLayout
            missingId = R.id.ivAlertIcon
            val alertIcon = d_2.w(view, R.id.ivAlertIcon) as ImageView?
            if (alertIcon != null) {
                missingId = R.id.ivClose
                val closeIcon = d_2.w(view, R.id.ivClose) as ImageView?
                if (closeIcon != null) {
                    missingId = R.id.messageText
                    val messageText = d_2.w(view, R.id.messageText) as TextView?
                    if (messageText != null) {
                        missingId = R.id.negativeButton
                        val negativeButton = d_2.w(view, R.id.negativeButton) as MaterialButton?
                        if (negativeButton != null) {
                            missingId = R.id.positiveButton
                            val positiveButton = d_2.w(view, R.id.positiveButton) as MaterialButton?
                            if (positiveButton != null) {
                                boundViews = LayerItemBinding(
                                    layout,
                                    extraInfo,
                                    layout,
                                    alertIcon,
                                    closeIcon,
                                    messageText,
                                    negativeButton,
                                    positiveButton,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Example: if ivClose is absent, missingId stops at R.id.ivClose and the exception names
        // that resource.
        binding = boundViews ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        // message and infoBarMessageType are read when the click happens, so the listener gets
        // whatever setDataImmediate stored last (null after setData(null)).
        binding.negativeButton.setOnClickListener(app.infobar.InfoBarClickListener(this, 0))
        binding.positiveButton.setOnClickListener(app.infobar.InfoBarClickListener(this, 1))
        binding.closeIcon.setOnClickListener(app.infobar.InfoBarClickListener(this, 2))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a posted auto-hide from running after the bar has left the window.
        pendingHide?.let {
            removeCallbacks(it)
        }
    }

    fun setData(fields: InfoBarFields?) {
        // True only when a type is stored and the new fields carry a different one. A
        // CONNECT_TO_CLOUD bar that receives UPGRADE_SUBSCRIPTION fields animates first, while the
        // same type again is applied at once.
        val areTypesDifferent = infoBarMessageType != null
            && fields?.infoBarMessageData?.messageType != null
            && infoBarMessageType != fields.infoBarMessageData.messageType

        if (areTypesDifferent) {
            // The target is minus the sum of height and top margin. For example, a 120 px bar with
            // a 16 px margin ends at translationY -136, just above its place. layoutParams must be
            // MarginLayoutParams or the cast throws.
            val animations = ObjectAnimator.ofFloat(
                this,
                View.TRANSLATION_Y,
                -(height + (layoutParams as ViewGroup.MarginLayoutParams).topMargin).toFloat()
            )
            animations.duration = 300.toLong()
            animations.start()
            // areTypesDifferent already required non-null fields, so this assertion cannot fail.
            val finalData = fields!!
            animations.addListener(InfoBarAnimationListener(this, finalData))
        } else if (fields != null) {
            setDataImmediate(fields)
        } else {
            // Null fields only forget the stored type and message. The views keep their content,
            // and a posted auto-hide stays queued.
            infoBarMessageType = null
            message = null
        }
    }

    /**
     * Type and message are stored before anything else, and the previous auto-hide is removed
     * before a new one may be posted.
     */
    private fun setDataImmediate(fields: InfoBarFields) {
        infoBarMessageType = fields.infoBarMessageData.messageType
        message = fields.infoBarMessageData.additionalMessageString
        pendingHide?.let { removeCallbacks(it) }

        val messageData: InfoBarMessageData = fields.infoBarMessageData
        var additionalMessageString: String? = messageData.additionalMessageString
        val messageText = binding.messageText
        val positiveButton = binding.positiveButton
        val negativeButton = binding.negativeButton
        val extraInfo = binding.extraInfo

        val messageType: MessageType = messageData.messageType
        val fieldMessageText: Int = fields.messageText
        // Only the locked-file, trial and upgrade cases read additionalMessageString, each with
        // its own fallback when it is null. CONNECT_TO_CLOUD formats the fields' string resource
        // with a fixed argument, and every other type shows that resource as is.
        additionalMessageString = when (messageType) {
            MessageType.CONNECT_TO_CLOUD ->
                context.getString(fieldMessageText, "web.drawings.example")

            MessageType.VIEW_ONLY_FILE_LOCKED -> {
                if (additionalMessageString != null) {
                    context.getString(
                        R.string.canvas_file_locked_banner, additionalMessageString
                    )
                } else {
                    context.getString(R.string.canvas_file_locked_banner_unknown)
                }
            }

            MessageType.TRIAL_END_DAYS_COUNTER -> {
                // A supplied string is shown verbatim, without a format resource.
                additionalMessageString ?: context.getString(
                    R.string.file_manager_trial_banner_last_day_text
                )
            }

            MessageType.UPGRADE_SUBSCRIPTION -> {
                if (additionalMessageString != null) {
                    context.getString(
                        R.string.infobar_upgrade_subscription_with_price, additionalMessageString
                    )
                } else {
                    context.getString(fieldMessageText)
                }
            }

            else ->
                context.getString(fieldMessageText)
        }

        messageText.text = additionalMessageString
        val extraInfoText = messageData.extraInfo
        if (extraInfoText != null) {
            extraInfo.text = extraInfoText
            extraInfo.visibility = View.VISIBLE
        } else {
            extraInfo.visibility = View.GONE
        }
        binding.closeIcon.visibility = if (fields.cancelable) View.VISIBLE else View.GONE
        // Button texts are string resource ids converted with toInt. A null id hides that button,
        // so zero, one or two buttons can show.
        fields.negativeButtonText?.let { int ->
            negativeButton.text = context.getString(int.toInt())
            negativeButton.visibility = VISIBLE
        } ?: run {
            negativeButton.visibility = GONE
        }
        fields.positiveButtonText?.let { int ->
            positiveButton.text = context.getString(int.toInt())
            positiveButton.visibility = VISIBLE
        } ?: run {
            positiveButton.visibility = GONE
        }
        setStyle(fields.infoBarType)
        // A duration of zero or less keeps the bar until it is replaced. A positive value posts a
        // new runnable that runs after that many milliseconds.
        if (fields.autoDismissDuration > 0) {
            pendingHide = PendingHideRunnable(13, this, fields, false).also {
                postDelayed(it, fields.autoDismissDuration)
            }
        }
    }

    /**
     * Each style maps to an icon, an icon background color and a container background, unpacked
     * from a three-element list. The when has no else branch, so it must list every style.
     */
    private fun setStyle(style: InfoBarStyle) {
        val (icon: Int, color: Int, background: Int) = when (style) {
            InfoBarStyle.INFO -> listOf(
                R.drawable.ic_alert_info_white,
                R.color.adsk_blue_500,
                R.drawable.bg_alert_message_info,
            )

            InfoBarStyle.WARNING -> listOf(
                R.drawable.ic_alert_warning_white,
                R.color.yellow_orange_500,
                R.drawable.bg_alert_message_warning,
            )

            InfoBarStyle.ERROR -> listOf(
                R.drawable.ic_alert_error_white,
                R.color.red_500,
                R.drawable.bg_alert_message_error,
            )

            InfoBarStyle.SUCCESS -> listOf(
                R.drawable.ic_alert_success_white,
                R.color.green_500,
                R.drawable.bg_alert_message_success,
            )
        }
        binding.alertIcon.setImageResource(icon)
        binding.alertIcon.setBackgroundColor(context.getColor(color))
        binding.container.background = DrawableUtils.getDrawable(
            context,
            background
        )
        binding.positiveButton.setRippleColorResource(R.color.outlined_button_ripple)
        binding.negativeButton.setRippleColorResource(R.color.outlined_button_ripple)
    }

    companion object {
        const val defaultValue: Int = 0

        @JvmStatic
        fun applyDataImmediately(infoBar: InfoBar, fields: InfoBarFields) {
            infoBar.setDataImmediate(fields)
        }
    }
}
