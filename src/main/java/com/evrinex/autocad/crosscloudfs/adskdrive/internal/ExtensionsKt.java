/*
 * Converts API response objects into model types: drive info to Drive, user info to DriveUser,
 * path entries to path components, and an item object to DriveItem. The item conversion reuses the
 * path and user converters for its path list and its two users.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal;

import androidx.annotation.Keep;

import bo.o_2;

import com.evrinex.autocad.crosscloudfs.adskdrive.model.Drive;
import com.evrinex.autocad.crosscloudfs.adskdrive.model.DriveItem;
import com.evrinex.autocad.crosscloudfs.adskdrive.model.DriveItemPathComponent;
import com.evrinex.autocad.crosscloudfs.adskdrive.model.DrivePermissions;
import com.evrinex.autocad.crosscloudfs.adskdrive.model.DriveUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ExtensionsKt {


    @Keep
    public static final DriveItemPathComponent toItemPathComponent(PathItemInfo info) {
        // The receiver is checked first, so a null input fails here rather than inside the
        // constructor.
        Intrinsics.checkNotNullParameter(info, "<this>");
        return new DriveItemPathComponent(info.getId(), info.getName());
    }

    @Keep
    public static final Drive toDrive(DriveInfo info) {
        Intrinsics.checkNotNullParameter(info, "<this>");
        // Fields are copied one to one, in the order the Drive constructor takes them.
        return new Drive(info.getUserId(), info.getCollectionId(), info.getRootFolderId(), info
                .getDriveLicenseValid(), info.getPollingInterval(), info.getReadOperationMaxSize(),
            info.getWriteOperationMaxSize(), info.getPageItemMaxSize(), info.getPageItemDefaultSize());
    }

    @Keep
    public static final DriveItem toItem(DriveObject<ItemInfo> driveObj) {
        Intrinsics.checkNotNullParameter(driveObj, "<this>");
        String id = driveObj.getId();
        // A missing id becomes an empty string, so DriveItem never receives a null id.
        if (id == null) id = "";
        String type = driveObj.getAttributes().getType();
        String name = driveObj.getAttributes().getName();
        String title = driveObj.getAttributes().getTitle();
        long size = driveObj.getAttributes().getSize();
        Iterable pathInfos = (Iterable) driveObj.getAttributes().getPath();
        Collection list = new ArrayList(o_2.q0(pathInfos, 10));
        // Keeps the server's path order, one component per entry; an empty path gives an empty
        // list.
        for (Object pathInfo : pathInfos) {
            list.add(toItemPathComponent((PathItemInfo) pathInfo));
        }
        List<DriveItemPathComponent> path = (List<DriveItemPathComponent>) list;
        int version = driveObj.getAttributes().getVersionNumber();
        // toUser rejects null, so an item missing either user fails the whole conversion.
        DriveUser createdBy = toUser(driveObj.getAttributes().getCreatedBy());
        DriveUser lastModifiedBy = toUser(driveObj.getAttributes().getLastModifiedBy());
        Date createdDate = driveObj.getAttributes().getCreatedDate();
        Date modifiedDate = driveObj.getAttributes().getModifiedDate();
        // Permissions already have the model type and are passed through without conversion.
        DrivePermissions permissions = driveObj.getAttributes().getPermissions();
        return new DriveItem(id, type, name, title, size, path, version, createdBy, lastModifiedBy, createdDate, modifiedDate, permissions);
    }

    @Keep
    public static final DriveUser toUser(UserInfo info) {
        Intrinsics.checkNotNullParameter(info, "<this>");
        return new DriveUser(info.getUserId(), info.getEmailId(), info.getFirstName(), info.getLastName());
    }

}
