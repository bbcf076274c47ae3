/*
 * Shows a user's avatar as either a circle-cropped image loaded from a local file or colored
 * initials on an oval background. setup tries loadImage first and falls back to showInitials only
 * when the path is unusable and both names are present. The constructor reads names, path and size
 * from XML attributes and runs the same path. Size and initials colors are kept in fields so
 * onAttachedToWindow can apply them once layout params exist.
 */
package com.evrinex.autocadws.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.updateLayoutParams
import app.cloud2.AvatarColor
import app.cloud2.AvatarParams
import app.cloud2.AvatarProfile
import avatar.AvatarSize
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.evrinex.autocadws.R
import java.io.File
import java.util.Locale
import app.proto.ResourceIds
import theme.themeColor as resolveThemeColor

class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    private var initialsColors: AvatarColor? = null
    private var size: AvatarSize? = null
    /**
     * When a call repeats this path, no new request is made. The field is cleared when the path is
     * invalid or the load fails, so the next call retries.
     */
    private var lastImageUrl: String? = null

    fun setup(avatarParams: AvatarParams) {
        val avatarProfile = avatarParams.profile

        val profileImageUrl = avatarProfile.profileImageUrl
        // A true result means a load was started or is already current, so initials are skipped
        // even though the image arrives asynchronously.
        if (profileImageUrl?.let { loadImage(it) } == true) {
            return
        }

        val avatarFirstName = avatarProfile.firstName
        val avatarLastName = avatarProfile.lastName

        // If either name is null and no image path worked, the view keeps whatever text and
        // background it already had.
        if (avatarFirstName != null && avatarLastName != null) {
            showInitials(avatarParams.strokeSize, avatarFirstName, avatarLastName)
        }
    }

    init {
        context.obtainStyledAttributes(attrs, ResourceIds.buttonAttrs).apply {
            val firstname = this.getString(0)
            val lastname = this.getString(1)
            val urlImage = this.getString(2)
            // The default of -1 leaves size null when the attribute is absent, so
            // onAttachedToWindow skips resizing.
            val sizeInt = this.getInt(3, -1)
            if (sizeInt >= 0) size = AvatarSize.fromIndex(sizeInt)
            setup(AvatarParams(AvatarProfile(urlImage, firstname, lastname), DEFAULT_STROKE_SIZE))
            recycle()
        }
        gravity = Gravity.CENTER
    }

    fun showInitials(strokeSize: Int, firstName: String, lastName: String) {
        // Pick a stable color pair from the sum of the name's characters
        val nameBytes = "$firstName$lastName".toByteArray(Charsets.UTF_8)
        // For example, "Al" and "B" give 65 + 108 + 66 = 239, and 239 % 7 = 1, which picks the
        // dark blue background with light text.
        val colorIndex = String(nameBytes, Charsets.UTF_8).sumOf { it.code } % 7
        val themeColors = when (colorIndex) {
            0 -> AvatarColor(resolveThemeColor(R.attr.initials_bg_autodesk_blue_300, context), resolveThemeColor(R.attr.initials_text_dark, context))
            1 -> AvatarColor(resolveThemeColor(R.attr.initials_bg_dark_blue_600, context), resolveThemeColor(R.attr.initials_text_light, context))
            2 -> AvatarColor(resolveThemeColor(R.attr.initials_bg_green_700, context), resolveThemeColor(R.attr.initials_text_light, context))
            3 -> AvatarColor(resolveThemeColor(R.attr.initials_bg_salmon_400, context), resolveThemeColor(R.attr.initials_text_dark, context))
            4 -> AvatarColor(resolveThemeColor(R.attr.initials_bg_slate_700, context), resolveThemeColor(R.attr.initials_text_light, context))
            5 -> AvatarColor(resolveThemeColor(R.attr.initials_bg_turquoise_400, context), resolveThemeColor(R.attr.initials_text_dark, context))
            6 -> AvatarColor(resolveThemeColor(R.attr.initials_bg_yellow_orange_500, context), resolveThemeColor(R.attr.initials_text_dark, context))
            else -> throw Exception("Bad index received $colorIndex!")
        }

        // Take the first character of each name
        val firstInitial = if (firstName.isNotEmpty()) firstName.substring(0, 1) else ""
        val lastInitial = if (lastName.isNotEmpty()) lastName.substring(0, 1) else ""

        val currentInitialsColor = themeColors
        initialsColors = currentInitialsColor

        GradientDrawable().apply {
            setColor(currentInitialsColor.backgroundColor)
            shape = GradientDrawable.OVAL
            setStroke(strokeSize, resolveThemeColor(R.attr.surface_100, context))
        }.also { drawable ->
            background = drawable
        }
        setTextColor(currentInitialsColor.textColor)
        text = "$firstInitial$lastInitial".uppercase(Locale.ROOT)
    }

    fun loadImage(url: String): Boolean {
        val urlFile = File(url)
        // The URL is treated as a local file path. A blank path, or one that is not an existing
        // regular file, returns false so setup can fall back to initials.
        if (url.isBlank() || !urlFile.isFile) {
            lastImageUrl = null
            return false
        }
        if (lastImageUrl != url) {
            lastImageUrl = url
            // On success, the cropped image replaces the background and the initials text is
            // cleared. On error, only lastImageUrl is reset.
            context.imageLoader.enqueue(ImageRequest.Builder(context)
                .data(urlFile)
                .target(onError = {
                    lastImageUrl = null
                }, onSuccess = { result ->
                    background = result
                    text = ""
                })
                .placeholder(null)
                .error(null)
                .transformations(CircleCropTransformation())
                .build())
        }
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Sizing waits until attachment because updateLayoutParams needs layout params, which an
        // inflated view lacks during its constructor.
        size?.let { setSize(it) }
        // This is reapplied after setSize because setTextAppearance can replace the text color
        // with the style's.
        initialsColors?.let { setTextColor(it.textColor) }
    }

    fun setSize(size: AvatarSize) {
        this.size = size

        // The dimension is truncated to whole pixels, so 40.5 becomes 40. That value is used for
        // both width and height to keep the avatar square.
        val sizeInt = resources.getDimension(size.dimensionRes).toInt()
        updateLayoutParams<ViewGroup.LayoutParams> {
            width = sizeInt
            height = sizeInt
        }
        setTextAppearance(
            when (size) {
                AvatarSize.Small16 -> R.style.TextAppearance_AutoCAD_SmallSuperHeader
                AvatarSize.Small24 -> R.style.TextAppearance_AutoCAD_HeaderDefault
                AvatarSize.Medium32 -> R.style.TextAppearance_AutoCAD_BodySmallInteractive
                AvatarSize.Medium40 -> R.style.TextAppearance_AutoCAD_CaptionSubHeader
                AvatarSize.Large48 -> R.style.TextAppearance_AutoCAD_CaptionSubHeader
            },
        )
    }

    companion object {
        const val DEFAULT_STROKE_SIZE = 0
    }
}
