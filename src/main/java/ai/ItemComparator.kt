package ai

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem

/**
 * Orders cloud items for the lists that show them; [kind] selects the order. Kind 17 (the recent
 * files) puts the most recently modified item first.
 */
class ItemComparator(private val kind: Int) : Comparator<CloudStorageItem> {
    override fun compare(a: CloudStorageItem, b: CloudStorageItem): Int = when (kind) {
        17 -> b.lastModified.compareTo(a.lastModified)
        else -> a.name.compareTo(b.name)
    }
}
