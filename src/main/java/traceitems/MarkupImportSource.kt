package traceitems

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a markup to import into a trace comes from: the camera, the app's file manager, the photo
 * library, or a file another app handed over. Passed to the legal dialog in its arguments.
 */
@Parcelize
enum class MarkupImportSource : Parcelable {
    CAMERA,
    FILE_MANAGER,
    PHOTO,
    EXTERNAL_FILE,
}
