package app.cloud2

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem

/** Sources screen event: show the provider information of the source [item]. */
class CloudProviderInfo(val item: CloudStorageItem)
