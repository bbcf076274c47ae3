/*
 * Maps document-management Entry models to the cloud file system's Item and Version models.
 * toItems maps a list one element at a time through toItem. toItem fills a string map of extra
 * info alongside the name, id, folder flag, modified value and size. toVersion builds a Version
 * only when both version ids are present.
 */
package com.evrinex.autocad.crosscloudfs.acaddm;

import bo.o_2;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version;
import com.evrinex.autocad.services.dm.model.Entry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AcadDMConverter {

    /**
     * Convert list of (document management) entry models into (cloud fs) item model and return them in an array.
     */
    public static Item[] toItems(AcadDMProvider.Companion acadDMConverter, List list) {
        acadDMConverter.getClass();
        List chunkedEntries = list;
        ArrayList chunkedItems = new ArrayList(o_2.q0(chunkedEntries, 10));
        for (Object entry : chunkedEntries) {
            AcadDMProvider.Companion.getClass();
            chunkedItems.add(toItem((Entry) entry));
        }
        // An empty input list yields an empty array.
        return (Item[]) chunkedItems.toArray(new Item[0]);
    }

    /**
     * Convert Document management entry model into cloud fs Item model
     */
    public static Item toItem(Entry entry) {
        HashMap itemInfo = new HashMap();
        itemInfo.put("type", entry.getType().getValue());
        itemInfo.put("parent_folder_id", String.valueOf(entry.getParentFolderId()));
        // Any origin other than exactly CREATED_IN_ACAD360, including null, is stored as
        // UPLOADED_TO_ACAD360.
        itemInfo.put("file_origin", Intrinsics.areEqual(entry.getFileOrigin(), "CREATED_IN_ACAD360") ? "CREATED_IN_ACAD360" : "UPLOADED_TO_ACAD360");
        String path = entry.getPath();
        // The path and platform keys are left out, not set to null, when the entry lacks them.
        if (path != null) {
            itemInfo.put("path", path);
        }
        String platform = entry.getPlatform();
        if (platform != null) {
            itemInfo.put("platform", platform);
        }
        Boolean isOwner = entry.isOwner();
        // Only an explicit false gives "0"; a null flag counts as owner and yields "1".
        itemInfo.put("is_owner", (isOwner != null && !isOwner.booleanValue()) ? "0" : "1");
        // can_edit is set only for non-folders, using the same null-means-"1" rule as is_owner.
        if (!entry.getType().isFolder()) {
            Boolean canEdit = entry.getCanEdit();
            itemInfo.put("can_edit", (canEdit != null && !canEdit.booleanValue()) ? "0" : "1");
        }
        // is_sample is the reverse: only an explicit true gives "1", so null yields "0".
        itemInfo.put("is_sample", Intrinsics.areEqual(entry.isSample(), Boolean.TRUE) ? "1" : "0");
        String name = entry.getName();
        String id = entry.getId();
        boolean isFolder = entry.getType().isFolder();
        Long size = entry.getSize();
        // A null size becomes 0.
        return new Item(name, id, isFolder, entry.getModified(), size != null ? size.longValue() : 0L, itemInfo);
    }

    /**
     * Convert Document management entry model into cloud fs Version model, or null if it has no version ids
     */
    public static Version toVersion(AcadDMProvider.Companion acadDMConverter, Entry entry) {
        acadDMConverter.getClass();
        HashMap properties = new HashMap();
        String versionId = entry.getVersionId();
        // Returns null unless both versionId and primaryVersionId are non-null; for example, an
        // entry with a version id but no primary one yields null.
        if (versionId != null) {
            properties.put("id", versionId);
            String primaryVersionId = entry.getPrimaryVersionId();
            if (primaryVersionId != null) {
                properties.put("primary_version_id", primaryVersionId);
                // A null size is written here as the string "null", whereas toItem uses 0.
                properties.put("size", String.valueOf(entry.getSize()));
                return new Version(String.valueOf(entry.getModified()), entry.getModified(), properties);
            }
        }
        return null;
    }
}
