package app.cloud2

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import app.result.Result

/**
 * Asks the storage for a free item name in [item] and returns it without
 * the trailing ".[extension]".
 */
internal suspend fun CloudStorageManager.findAvailableItemName(
    item: CloudStorageItem,
    extension: String,
    name: String,
    skipSuffix: String,
    renameIfExists: Boolean
): Result<String> = suspendCoroutine { continuation ->
    // Shared state handed to the name generator callback
    val counter = Ref.IntRef()
    // Mutable holders, so the name generator callback shares the counter and flag values with this
    // call.
    val renameFlag = Ref.BooleanRef()
    renameFlag.element = renameIfExists
    val resolvedName = storage.getAvailableItemName(
        NameGenerator(counter, renameFlag, name, skipSuffix, extension),
        item
    )
    // Strips only the last ".extension", e.g. "plan (1).dwg" with "dwg" gives "plan (1)". If the
    // suffix is absent the whole name is returned, and the result is always a Success.
    continuation.resume(
        Result.Success(resolvedName.substringBeforeLast(".".plus(extension), resolvedName))
    )
}
