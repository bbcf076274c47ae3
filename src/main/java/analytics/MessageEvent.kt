package analytics

import androidx.annotation.StringRes

/** A message for the screen to show, by its string resource. */
class MessageEvent(@StringRes val messageId: Int)
