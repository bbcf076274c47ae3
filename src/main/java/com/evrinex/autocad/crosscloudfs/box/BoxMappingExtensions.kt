package com.evrinex.autocad.crosscloudfs.box

import com.box.sdk.BoxFile
import com.box.sdk.BoxItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version

// The mapping of BoxMappingKt as the extensions that the app.box coroutines call on a Box task's
// result. The tasks are untyped Function0s, so the result is cast to the info it holds.

/** Maps a BoxItem.Info to an Item. */
fun Any?.toItem(): Item = BoxMappingKt.toItem(this as BoxItem.Info)

/** Maps every BoxItem.Info of an iterable to an Item, in order. */
fun Any?.toItems(): Array<Item> = BoxMappingKt.toItems(this as Iterable<*>)

/** Maps a BoxFile.Info to the Version it describes. */
fun Any?.toVersion(): Version = BoxMappingKt.toVersion(this as BoxFile.Info)
