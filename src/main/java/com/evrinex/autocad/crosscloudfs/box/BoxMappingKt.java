/*
 * Converts Box SDK info objects into the core cloudfs Item and Version types, and HTTP status
 * codes into BoxProviderErrorCode values. Missing Box fields become empty strings, empty sets or
 * zero, so results never carry null ids, paths or times.
 */
package com.evrinex.autocad.crosscloudfs.box;

import app.box.FolderNameGetter;

import collections.CollectionJoiner;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

import kotlin.Pair;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version;
import com.box.sdk.BoxFile;
import com.box.sdk.BoxFileVersion;
import com.box.sdk.BoxFolder;
import com.box.sdk.BoxItem;
import com.box.sdk.BoxResource;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import text.StringSearch;

public final class BoxMappingKt {
	/**
	 * Keeps input order and calls toItem for each entry, so an item that is neither a file nor a
	 * folder still appears, with no permissions.
	 */
	public static final Item[] toItems(Iterable items) {
		java.util.Collection<Item> destination = new ArrayList<>();
		Iterator iterator = items.iterator();

		while (iterator.hasNext()) {
			BoxItem.Info info = (BoxItem.Info) iterator.next();
			destination.add(toItem(info));
		}

		return destination.toArray(new Item[0]);
	}

	public static final Version toVersion(BoxFile.Info info) {
		BoxFileVersion fileVersion = info.getVersion();
		String contentHash;
		String empty = "";
		String versionId;
		// The id falls back from getVersionID to getID to an empty string, and the same value is
		// both the Version id and the "id" entry in the contents map.
		if (fileVersion == null || (versionId = fileVersion.getVersionID()) == null) {
			String id;
			if (fileVersion != null) {
				id = fileVersion.getID();
			} else {
				id = null;
			}

			if (id == null) {
				versionId = empty;
			} else {
				versionId = id;
			}
		}

		HashMap<String, String> contents = new HashMap<>();
		contents.put("id", versionId);
		String sha1 = info.getSha1();
		if (sha1 != null) {
			contentHash = sha1;
		} else {
			contentHash = empty;
		}

		contents.put("content_hash", contentHash);
		// Size is stored as the decimal string of the byte count, unlike toItem, which reports
		// kilobytes.
		contents.put("size", String.valueOf(info.getSize()));
		Date modifiedAt = info.getModifiedAt();
		long modifiedTime;
		if (modifiedAt != null) {
			modifiedTime = modifiedAt.getTime();
		} else {
			modifiedTime = 0L;
		}

		return new Version(versionId, modifiedTime, contents);
	}

	/**
	 * Only 401 and 403 have their own codes; for example 404 or 500 both map to OTHER.
	 */
	public static BoxProvider.BoxProviderErrorCode toErrorCode(int statusCode) {
		BoxProvider.BoxProviderErrorCode errorCode;
		switch (statusCode) {
			case HttpURLConnection.HTTP_UNAUTHORIZED:
				errorCode = BoxProvider.BoxProviderErrorCode.UNAUTHORIZED;
				break;
			case HttpURLConnection.HTTP_FORBIDDEN:
				errorCode = BoxProvider.BoxProviderErrorCode.ACCESS_DENIED;
				break;
			default:
				errorCode = BoxProvider.BoxProviderErrorCode.OTHER;
		}

		return errorCode;
	}

	/**
	 * Builds an Item whose metadata holds four permission flags as "true"/"false" strings plus
	 * parent_id and path. A folder's flag is set only when isFolder is true.
	 */
	public static Item toItem(final BoxItem.Info info) {
		Set permissions;
		boolean canDownload;
		String parentId;
		if (info instanceof BoxFile.Info) {
			Iterable<BoxFile.Permission> filePermissions = ((BoxFile.Info) info).getPermissions();
			Set names;
			if (filePermissions != null) {
				// collectionSizeOrDefault presizes the list to the collection's size, or 10 when
				// the iterable is not a Collection.
				java.util.Collection<String> destination =
						new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filePermissions, 10));

				for (BoxFile.Permission permission : filePermissions) {
					// Enum constant names are what the CAN_UPLOAD, CAN_DOWNLOAD, CAN_DELETE and
					// CAN_RENAME lookups below compare against.
					destination.add(permission.name());
				}

				names = CollectionJoiner.toSet(destination);
			} else {
				names = null;
			}

			permissions = names;
		} else if (info instanceof BoxFolder.Info) {
			Iterable<BoxFolder.Permission> folderPermissions = ((BoxFolder.Info) info).getPermissions();
			Set names;
			if (folderPermissions != null) {
				java.util.Collection<String> destination =
						new ArrayList<>(CollectionsKt.collectionSizeOrDefault(folderPermissions, 10));

				for (BoxFolder.Permission permission : folderPermissions) {
					destination.add(permission.name());
				}

				names = CollectionJoiner.toSet(destination);
			} else {
				names = null;
			}

			permissions = names;
		} else {
			permissions = null;
		}

		// With an empty set, such as for a null permission list or an info of another type, all
		// four flags come out false.
		if (permissions == null) {
			permissions = EmptySet.INSTANCE;
		}

		boolean canUpload = permissions.contains("CAN_UPLOAD");
		canDownload = permissions.contains("CAN_DOWNLOAD");
		boolean canDelete = permissions.contains("CAN_DELETE");
		boolean canRename = permissions.contains("CAN_RENAME");
		BoxResource.Info parent = info.getParent();
		if (parent != null) {
			parentId = parent.getID();
		} else {
			parentId = null;
		}

		if (parentId == null) {
			// An empty parent_id is what BoxParentCheckCallback treats as INVALID_PARENT_ID.
			parentId = "";
		}

		String path = "";
		List<BoxFolder.Info> pathCollection = info.getPathCollection();
		if (pathCollection != null) {
			String joined = CollectionJoiner.joinToString((Iterable) pathCollection, "/", null, null,
					FolderNameGetter.INSTANCE, 30);
			// Drop the root folder name, keeping the path from the first separator on
			int index = StringSearch.indexOf(joined, "/", 0, false, 6);
			// For example, names root, Projects and Plans join to "root/Projects/Plans", the first
			// "/" is at index 4, and the path becomes "/Projects/Plans". A single entry has no
			// separator and gives "/". A null collection leaves the path "".
			if (index >= 0) {
				path = joined.substring(index);
			} else {
				path = "/";
			}
		}

		HashMap metadata = MapsKt.hashMapOf(new Pair[]{
				new Pair("can_upload", String.valueOf(canUpload)),
				new Pair("can_download", String.valueOf(canDownload)),
				new Pair("can_delete", String.valueOf(canDelete)),
				new Pair("can_rename", String.valueOf(canRename)),
				new Pair("parent_id", parentId),
				new Pair("path", path)});
		Date modifiedAt = info.getModifiedAt();
		// The size uses integer division, so 1536 bytes reports 1 and anything under 1024 reports
		// 0. A missing modified date reports 0.
		return new Item(info.getName(), info.getID(), info instanceof BoxFolder.Info,
				modifiedAt != null ? modifiedAt.getTime() : 0L,
				info.getSize() / 1024L, metadata);
	}
}
