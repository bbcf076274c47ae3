package tracking

import android.net.Uri

/** A markup file the user picked for import (camera shot, photo or document): the picked content's [uri]. */
class EntrySource(val uri: Uri)
