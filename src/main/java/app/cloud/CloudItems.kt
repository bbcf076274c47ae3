package app.cloud

import android.net.Uri
import app.account.AccountStore
import app.cloud2.StorageProvider
import app.ui3.CloudItemLockInfo
import app.ui3.CloudItemUtils
import app.ui3.getStorageProvider
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException

// The cloud item helpers of CloudItemUtils and CloudUrisKt under the names the drawing screens
// call them by.

/** The storage app that serves a content uri. */
typealias CloudProvider = StorageProvider

/** The storage app that serves [uri], from its authority. */
fun cloudProviderOf(uri: Uri): CloudProvider = uri.getStorageProvider()

/** Whether the item may be changed: renamed on Forge, uploaded to elsewhere. */
fun CloudStorageItem.isEditable(cloudStorage: CloudStorage): Boolean = CloudItemUtils.canModify(this, cloudStorage)

fun CloudStorageItem.isLocked(): Boolean = CloudItemUtils.isLocked(this)

/** Who holds the item's lock and since when, or null when it is not locked. */
fun CloudStorageItem.lockInfo(): CloudItemLockInfo? = CloudItemUtils.getLockInfo(this)

fun CloudStorageItem.isShareLinkItem(): Boolean = CloudItemUtils.isShareLink(this)

/** Whether the item was shared with the user by someone else. */
fun CloudStorageItem.isShared(): Boolean = CloudItemUtils.isSharedWithMe(this)

/** Where the file came from, as analytics reports it (SAMPLE, CREATED_IN_ACAD360, 3RD_PARTY, ...). */
fun CloudStorageItem.fileOrigin(): String? = CloudItemUtils.getOriginTag(this)

/** The item's source as analytics names it (its provider, or the account of a connected one). */
fun CloudStorageItem.sourceName(accountManager: AccountStore): String = CloudItemUtils.getProviderLabel(this, accountManager)

/** The name of the item's storage provider. */
fun CloudStorageItem.storageTitle(): String = CloudItemUtils.getProviderEnum(this).displayName()

/** The error's category, message and internal details, for logs and analytics. */
fun ErrorCode.errorDescription(): String = CloudItemUtils.describeError(this)

/** What went wrong: the cloud error's description, or the exception's message. */
fun errorDescription(e: Throwable): String =
    if (e is ErrorCodeException) e.errorCode.errorDescription() else e.message ?: e.toString()

/** [name] without its last extension ("plan.dwg" gives "plan"). */
fun nameWithoutExtension(name: String): String = name.substringBeforeLast('.')
