package app.cloud

import app.ui3.CloudItemUtils
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem

/** The icon of the item's storage provider, as the sources list shows it. */
fun CloudStorageItem.storageIcon(): Int = CloudItemUtils.getProviderEnum(this).iconRes
