package app.features

import com.evrinex.autocadws.R

/** A feature that is switched off, and the message shown when it is asked for. */
enum class FeatureNotice(val messageRes: Int) {
    SHARE_LINK_TOGGLE_OFF(R.string.error_general),
}
