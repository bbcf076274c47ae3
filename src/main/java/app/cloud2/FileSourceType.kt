package app.cloud2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How a drawing from outside the app's storages reached it: picked from a cloud source, through
 * the system document picker (SAF), or handed over by another app. It travels in bundles as a
 * parcelable, and its id as the mapping provider id of a share result.
 */
@Parcelize
enum class FileSourceType(val id: String) : Parcelable {
    CLOUD("cloud"),
    SAF("saf"),
    EXTERNAL("external");

    companion object {
        /** The source with the given id; an unknown or missing id counts as CLOUD. */
        fun fromId(id: String?): FileSourceType = entries.firstOrNull { it.id == id } ?: CLOUD
    }
}
