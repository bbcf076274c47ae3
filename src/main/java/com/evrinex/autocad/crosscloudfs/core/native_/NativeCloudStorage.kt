/*
 * Declares the Kotlin face of a native cloud storage engine: each operation is an external JNI
 * function, and the instance holds the HybridData that binds it to its native peer. Kotlin code
 * can get instances only through the static with factory, because the constructor is private.
 * Methods taking a Callback0 or Callback1 deliver their outcome through it. The others, including
 * the Locally-suffixed listing and search variants, return their result directly.
 */
package com.evrinex.autocad.crosscloudfs.core.native_

import androidx.annotation.Keep
import com.evrinex.autocad.crosscloudfs.core.CloudPermissions
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageDependencyResolution
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
import com.evrinex.autocad.crosscloudfs.core.pal.PausableSingleThreadExecutor
import com.facebook.jni.HybridData

/**
 * Keeps the class from being stripped or renamed by code shrinking, since the JNI side looks it up
 * by name.
 */
@Keep
class NativeCloudStorage private constructor(private val mHybridData: HybridData) {
   external fun addRecent(item: NativeCloudStorageItem?)

   external fun commitVersion(version: NativeCloudStorageVersion?, revive: Boolean, options: Map<String, String>)

   /**
    * The empty-map defaults let Kotlin callers omit userProps and metadata, but because callback
    * follows them, it must then be passed by name; Java callers get no overloads and must pass all
    * five arguments.
    */
   external fun connect(type: String?, remote: String?, userProps: Map<String, String> = emptyMap(), metadata: Map<String, String> = emptyMap(),
                        callback: Callback1<*>?)

   external fun copy(additions: NativeCloudStorageVersion?, fromItem: NativeCloudStorageItem?, toPath: String?,
                     callback: Callback1<*>?)

   external fun createFolder(parent: NativeCloudStorageItem?, name: String?, callback: Callback1<*>?)

   /**
    * Same default rule as connect: leaving out options requires naming callback.
    */
   external fun createItem(toCreate: NativeCloudStorageItem?, from: String?, name: String?,
                           policy: CloudStorage.NameCollisionPolicy?, options: Map<String, String> = emptyMap(),
                           callback: Callback1<*>?)

   /**
    * Returns the new version directly, unlike createItem and createFolder, which answer through a
    * callback.
    */
   external fun createVersion(from: NativeCloudStorageVersion?, path: String?): CloudStorageVersion

   external fun deleteItem(item: NativeCloudStorageItem?, callback: Callback0?)

   external fun deleteLocalFilesForFile(item: NativeCloudStorageItem?, recursive: Boolean)

   external fun deleteLocalFilesForVersion(version: NativeCloudStorageVersion?, recursive: Boolean)

   external fun discardVersion(version: NativeCloudStorageVersion?)

   external fun disconnect(type: String?, callback: Callback0?)

   external fun disconnectAll(callback: Callback0?)

   external fun downloadVersion(version: NativeCloudStorageVersion?, callback: Callback1<*>?)

   external fun downloadVersionImmediately(version: NativeCloudStorageVersion?, callback: Callback1<*>?)

   external fun findItemsByUserProperty(key: String?, value: String?, folderId: String?): Array<CloudStorageItem>

   external fun getAvailableItemName(nameGenerator: CloudStorage.NameGenerator?, parent: NativeCloudStorageItem?): String

   /**
    * Looks up by a numeric Long id, whereas getItemByRemoteId takes a String id plus a type string
    * and answers through a callback.
    */
   external fun getItemById(id: Long): CloudStorageItem

   external fun getItemByName(name: String?, parent: NativeCloudStorageItem?): CloudStorageItem

   /**
    * getParentItemFromServer takes the same remote id, type, createLocal and metadata arguments
    * and likewise answers through the callback.
    */
   external fun getItemByRemoteId(id: String?, type: String?, createLocal: Boolean, metadata: Map<String, String>,
                                  callback: Callback1<*>?)

   external fun getItemConflicts(item: NativeCloudStorageItem?): Array<CloudStorageVersion>

   external fun getItemInfoFromLocal(item: String?, parent: String?): CloudStorageItem

   external fun getItemServerPath(item: NativeCloudStorageItem?, callback: Callback1<*>?)

   /**
    * Items report a CloudStorage.ItemState while getVersionSyncState reports a
    * CloudStorage.SyncState, so item and version states are separate types.
    */
   external fun getItemSyncState(item: NativeCloudStorageItem?): CloudStorage.ItemState

   external fun getItemUserProperty(item: NativeCloudStorageItem?, key: String?): String

   external fun getLatestOfflineVersion(item: NativeCloudStorageItem?): CloudStorageVersion

   external fun getLocalRootPath(): String

   /**
    * Declared as java.util.HashMap rather than Map, so the returned object is mutable from Kotlin.
    */
   external fun getMappingData(path: String?): HashMap<String, String>

   external fun getMappingStatus(path: String?): CloudStorage.MappingStatus

   external fun getOfflineAvailableFiles(): Array<CloudStorageItem>

   external fun getParentFolder(item: NativeCloudStorageItem?): CloudStorageItem

   external fun getParentItemFromServer(remoteId: String?, type: String?, createLocal: Boolean,
                                        metadata: Map<String, String>, callback: Callback1<*>?)

   external fun getPermissions(item: NativeCloudStorageItem?): CloudPermissions

   external fun getProviderType(path: String?): String

   external fun getRecents(max: Int): Array<CloudStorageItem>

   external fun getRoot(type: String?): CloudStorageItem

   external fun getUnsyncedFiles(): Array<CloudStorageItem>

   external fun getUnsyncedVersions(type: String?): Array<CloudStorageVersion>

   external fun getVersionSyncState(version: NativeCloudStorageVersion?): CloudStorage.SyncState

   external fun getVersionsByHash(hash: String?): Array<CloudStorageVersion>

   external fun hasPermissionToUpload(item: NativeCloudStorageItem?): Boolean

   external fun isConnected(type: String?): Boolean

   external fun isItemConflicted(item: NativeCloudStorageItem?): Boolean

   external fun isLocalOnly(item: NativeCloudStorageItem?): Boolean

   external fun isVersionOffline(version: NativeCloudStorageVersion?): Boolean

   external fun latestVersion(item: NativeCloudStorageItem?, callback: Callback1<*>?)

   /**
    * Answers through the callback, while listFolderLocally below returns an array directly;
    * listVersions, listOfflineVersions and search are split the same way.
    */
   external fun listFolder(folder: NativeCloudStorageItem?, callback: Callback1<*>?)

   external fun listFolderLocally(folder: NativeCloudStorageItem?): Array<CloudStorageItem>

   external fun listOfflineVersions(item: NativeCloudStorageItem?, callback: Callback1<*>?)

   external fun listOfflineVersionsLocally(item: NativeCloudStorageItem?): Array<CloudStorageVersion>

   external fun listRoots(): Array<CloudStorageItem>

   external fun listVersions(item: NativeCloudStorageItem?, callback: Callback1<*>?)

   external fun listVersionsLocally(item: NativeCloudStorageItem?): Array<CloudStorageVersion>

   external fun lockItem(item: NativeCloudStorageItem?, callback: Callback1<*>?)

   external fun move(toMove: NativeCloudStorageItem?, target: NativeCloudStorageItem?, callback: Callback1<*>?)

   /**
    * Takes one listener, while unregisterCommitListener takes none, so removal does not name which
    * listener to drop; the connectivity pair works the same way.
    */
   external fun registerCommitListener(listener: CloudStorage.CommitListener?)

   external fun registerConnectivityListener(listener: CloudStorage.ConnectivityListener?)

   /**
    * Binds a Provider to a type string; connect, disconnect, isConnected and getRoot also take
    * such a type string, and getProviderType returns one for a path.
    */
   external fun registerProvider(type: String?, provider: Provider?)

   external fun removeItemUserProperty(item: NativeCloudStorageItem?, key: String?)

   external fun rename(item: NativeCloudStorageItem?, name: String?, callback: Callback1<*>?)

   external fun resolveDependency(version: NativeCloudStorageVersion?, reference: String?,
                                  type: CloudStorage.DependencyType?, callback: Callback1<*>?)

   external fun search(query: String?, scope: String?, filters: Array<String>?, type: CloudStorage.SearchType?,
                       callback: Callback1<*>?)

   external fun searchLocally(query: String?, scope: String?, filters: Array<String>?,
                              type: CloudStorage.SearchType?): Array<CloudStorageItem>

   /**
    * Like search, plus a props map that has no default, so callers always pass one, even if empty.
    */
   external fun searchWithProperties(query: String?, scope: String?, filters: Array<String>?,
                                     type: CloudStorage.SearchType?, props: Map<String, String>,
                                     callback: Callback1<*>?)

   external fun setDependencyResolution(version: NativeCloudStorageVersion?, reference: String?,
                                        item: NativeCloudStorageItem?, callback: Callback0?)

   external fun setItemUserProperty(item: NativeCloudStorageItem?, key: String?, value: String?)

   external fun setReachability(isReachable: Boolean)

   external fun unlockItem(item: NativeCloudStorageItem?, callback: Callback1<*>?)

   external fun unregisterCommitListener()

   external fun unregisterConnectivityListener()

   external fun updateItemInfo(item: NativeCloudStorageItem?, callback: Callback1<*>?)
	
	companion object {
		// @JvmStatic also emits with as a static method on NativeCloudStorage, so Java and native
		// code can call it without the Companion instance. It takes the local root path and five
		// PausableSingleThreadExecutor instances, and every executor parameter is nullable.
		@JvmStatic
		external fun with(localRoot: String?, executor: PausableSingleThreadExecutor?, serviceExecutor: PausableSingleThreadExecutor?,
			 fileExecutor: PausableSingleThreadExecutor?, databaseExecutor: PausableSingleThreadExecutor?,
			 callbackExecutor: PausableSingleThreadExecutor?): NativeCloudStorage	
    }
}
