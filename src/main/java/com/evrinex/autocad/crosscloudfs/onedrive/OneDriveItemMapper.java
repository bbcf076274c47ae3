/*
 * Converts OneDrive API item records into the cloud file system's Item and Version types. toItem
 * and toVersion both copy the file's sha1, crc32 and quick-XOR hashes into a string map. They
 * store "" when the item has no file facet, no hashes or no such hash, so folders get three empty
 * hash entries. toItems applies toItem to each array element, and toVersion chooses the source of
 * the version id and time by drive type.
 */
package com.evrinex.autocad.crosscloudfs.onedrive;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;

public final class OneDriveItemMapper {
	public static final Item[] toItems(OneDriveItemMapper oneDriveItemMapper, OneDriveProvider.OneDriveItem[] oneDriveItemArr) {
    // getClass() is called only so that a null mapper throws NullPointerException.
    oneDriveItemMapper.getClass();
    ArrayList arrayList = new ArrayList();
    for (OneDriveProvider.OneDriveItem oneDriveItem2 : oneDriveItemArr) {
      OneDriveProvider.Companion.getClass();
      arrayList.add(toItem(oneDriveItem2));
    }
    return (Item[]) arrayList.toArray(new Item[0]);
  }

  public static final Version toVersion(OneDriveItemMapper oneDriveItemMapper, OneDriveProvider.DriveType driveType, OneDriveProvider.OneDriveVersion oneDriveVersion, OneDriveProvider.OneDriveItem oneDriveItem) {
    OneDriveProvider.Hashes hashes4;
    OneDriveProvider.Hashes hashes3;
    OneDriveProvider.Hashes hashes2;
    String sha1Hash;
    String crc32Hash;
    String quickXorHash;
    oneDriveItemMapper.getClass();
    HashMap map = new HashMap();
    // The size is kept here in raw bytes as a decimal string, while toItem reports kilobytes.
    map.put("size", String.valueOf(oneDriveItem.getSize()));
    OneDriveProvider.File file = oneDriveItem.getFile();
    String str = "";
    map.put("sha1", (file == null || (hashes4 = file.getHashes()) == null || (sha1Hash = hashes4.getSha1Hash()) == null) ? "" : sha1Hash);
    OneDriveProvider.File file2 = oneDriveItem.getFile();
    map.put("crc32", (file2 == null || (hashes3 = file2.getHashes()) == null || (crc32Hash = hashes3.getCrc32Hash()) == null) ? "" : crc32Hash);
    OneDriveProvider.File file3 = oneDriveItem.getFile();
    if (file3 != null && (hashes2 = file3.getHashes()) != null && (quickXorHash = hashes2.getQuickXorHash()) != null) {
      str = quickXorHash;
    }
    map.put("quick_xor", str);
    // A null driveType throws NullPointerException at the switch, and any constant other than the
    // two below throws NoWhenBranchMatchedException.
    switch (driveType) {
      case PERSONAL:
        // Personal drives use the item's cTag and last-modified time, so item "A1" with cTag "c9"
        // gets id "A1_c9".
        map.put("id", oneDriveItem.getId() + "_" + oneDriveItem.getCTag());
        return new Version(oneDriveItem.getCTag(), oneDriveItem.getLastModifiedDateTime().getTime(), map);
      case BUSINESS:
        // Business drives use the separate version record's id and time, so item "A1" with version
        // "3.0" gets "A1_3.0".
        map.put("id", oneDriveItem.getId() + "_" + oneDriveVersion.getId());
        return new Version(oneDriveVersion.getId(), oneDriveVersion.getLastModifiedDateTime().getTime(), map);
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  public static Item toItem(OneDriveProvider.OneDriveItem oneDriveItem) {
    OneDriveProvider.Hashes hashes4;
    OneDriveProvider.Hashes hashes3;
    OneDriveProvider.Hashes hashes2;
    String sha1Hash;
    String crc32Hash;
    String quickXorHash;
    HashMap<String, String> propertiesMap = new HashMap<>();
    OneDriveProvider.File file = oneDriveItem.getFile();
    String str = "";
    propertiesMap.put("sha1", (file == null || (hashes4 = file.getHashes()) == null || (sha1Hash = hashes4.getSha1Hash()) == null) ? "" : sha1Hash);
    OneDriveProvider.File file2 = oneDriveItem.getFile();
    propertiesMap.put("crc32", (file2 == null || (hashes3 = file2.getHashes()) == null || (crc32Hash = hashes3.getCrc32Hash()) == null) ? "" : crc32Hash);
    OneDriveProvider.File file3 = oneDriveItem.getFile();
    if (file3 != null && (hashes2 = file3.getHashes()) != null && (quickXorHash = hashes2.getQuickXorHash()) != null) {
      str = quickXorHash;
    }
    propertiesMap.put("quick_xor", str);
    // getParentReference() is used without a null check, so an item without a parent reference
    // throws NullPointerException.
    propertiesMap.put("parent_id", oneDriveItem.getParentReference().getId());
    propertiesMap.put("parent_path", oneDriveItem.getParentReference().getPath());
    String name = oneDriveItem.getName();
    String id = oneDriveItem.getId();
    boolean isFolder = oneDriveItem.getFolder() != null;
    // Integer division truncates the size to whole kilobytes: 1536 bytes give 1, and 1023 give 0.
    long size = oneDriveItem.getSize() / 1024;
    return new Item(name, id, isFolder, oneDriveItem.getLastModifiedDateTime().getTime(), size, propertiesMap);
  }
}
