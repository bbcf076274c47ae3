package app.cloud2

import android.os.Bundle

/** Navigation event: open the drawing described by [args] in the editor. */
class OpenFileEvent(val args: Bundle)
