package app.pricing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where the pricing page was opened from: the banner, palette or screen whose upgrade action led
 * there. It travels to the page as a parcelable argument, and its screen name is the "Source
 * Screen" of the page's view event.
 */
@Parcelize
enum class BannerType(val screenName: String) : Parcelable {
    TRIAL_COUNTDOWN("Trial Countdown"),
    PLOT_INTRO("Plot"),
    INFO_BAR("Info Bar"),
    LAYERS("Layers"),
    TRACE("Trace"),
    BLOCKS("Blocks"),
    PROPERTIES("Properties"),
    SETTINGS("Settings"),
    NEW_DRAWING("New Drawing"),
    OPEN_EXTERNAL("Open External"),
    BIG_FILES("Big Files"),
    START_TRIAL("Start Trial"),
}
