package results

import android.content.Intent
import android.net.Uri

/**
 * The images a picker returned: every item of a multiple selection, else the single one; none for
 * a missing result.
 */
fun imageUrisFrom(data: Intent?): List<Uri> {
    if (data == null) return emptyList()
    val clipData = data.clipData
    if (clipData != null) {
        return (0 until clipData.itemCount).mapNotNull { clipData.getItemAt(it).uri }
    }
    return listOfNotNull(data.data)
}
