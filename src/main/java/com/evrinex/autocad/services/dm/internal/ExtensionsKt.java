/*
 * Converts server FileSystemEntry records into model Entry objects, choosing each entry's id by
 * its EntryType and falling back to the listing's root path when an entry has none. toEntryList
 * runs toEntry on every record of a FileSystemEntries response with that response's root path, and
 * abandons the whole list if any one record fails.
 */
package com.evrinex.autocad.services.dm.internal;

import androidx.annotation.Keep;

import kotlin.collections.CollectionsKt;

import com.evrinex.autocad.services.dm.internal.data.FileSystemEntries;
import com.evrinex.autocad.services.dm.internal.data.FileSystemEntry;
import com.evrinex.autocad.services.dm.model.Entry;
import com.evrinex.autocad.services.dm.model.EntryType;

import dm.types.EntryTypeLookup;

import java.util.ArrayList;
import java.util.List;

public final class ExtensionsKt {
    @Keep
    public static final Entry toEntry(FileSystemEntry entry, String rootPath) {
        // A null from the type lookup makes the entry unconvertible, so the method returns null.
        EntryType entryType = EntryTypeLookup.findByType(entry.getType());
        if (entryType == null) {
            return null;
        }
        String id;
        // External types, folder or not, use hostId followed by path, so "h1" and "/a.dwg" give
        // "h1/a.dwg". Internal folders use folderId. Every other type uses primaryVersionId,
        // including APP_FOLDER, because both isFolder and isExternal are false for it.
        if (entryType.isFolder()) {
            if (entryType.isExternal()) {
                if (entry.getHostId() == null || entry.getPath() == null) {
                    return null;
                }
                id = entry.getHostId() + entry.getPath();
            } else {
                if (entry.getFolderId() == null) {
                    return null;
                }
                id = entry.getFolderId().toString();
            }
        } else {
            if (entryType.isExternal()) {
                if (entry.getHostId() == null || entry.getPath() == null) {
                    return null;
                }
                id = entry.getHostId() + entry.getPath();
            } else {
                id = String.valueOf(entry.getPrimaryVersionId());
            }
        }

        // The path is read once here, and when the server sends none, the enclosing listing's
        // rootPath is stored in its place.
        String path = entry.getPath();
        return new Entry(
                id,
                entryType,
                entry.getName(),
                String.valueOf(entry.getPrimaryVersionId()),
                String.valueOf(entry.getOwnerId()),
                entry.getOwnerName(),
                String.valueOf(entry.getVersionId()),
                String.valueOf(entry.getParentFolderId()),
                entry.getSize(),
                entry.getPlatform(),
                entry.getModified(),
                entry.isSample(),
                entry.getPermissions().getCanDownload(),
                entry.getPermissions().getCanEdit(),
                entry.getPermissions().getCanShare(),
                entry.getPermissions().isOwner(),
                entry.getProvider(),
                entry.getStorageServiceProvider(),
                entry.getFileOrigin(),
                path == null ? rootPath : path
        );
    }

    // Returns null as soon as any entry cannot be converted.
    @Keep
    public static final List<Entry> toEntryList(FileSystemEntries entries) {
        Iterable<FileSystemEntry> fileSystemEntries = entries.getFileSystemEntries();
        // Presizes the list to the collection's size, or to 10 when the iterable is not a
        // Collection. An empty input returns an empty list, not null.
        ArrayList<Entry> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fileSystemEntries, 10));
        for (FileSystemEntry fileSystemEntry : fileSystemEntries) {
            Entry entry = toEntry(fileSystemEntry, entries.getRootPath());
            if (entry == null) {
                return null;
            }
            result.add(entry);
        }
        return result;
    }
}
