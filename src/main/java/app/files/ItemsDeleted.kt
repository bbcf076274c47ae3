package app.files

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem

/** A delete that removed [items]. */
data class ItemsDeleted(val items: List<CloudStorageItem>)
