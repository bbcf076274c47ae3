/*
 * Converts Dropbox metadata objects into the cloud layer's Item and Version values, storing extra
 * properties as string entries in a map. toItems walks a result list, keeps only entries whose tag
 * is 1, and maps their metadata with toItem. toItem branches on the metadata's runtime type, q_2
 * or t_2, and rejects anything else with an ErrorCodeException. toVersion builds a Version from a
 * q_2 value, reusing the same revision, hash and edit rules.
 */
package com.evrinex.autocad.crosscloudfs.dropbox;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import yd.j0_2;
import yd.k0_2;
import yd.t_2;
import yd.u0_2;
import yd.u_2;

public final class DropboxItemMapper {

    public static final Item[] toItems(DropboxProviderCompanion mapper, List entries) {
        ArrayList<Item> list = new ArrayList<>();
        for (u0_2 entry : (List<u0_2>) entries) {
            k0_2 tag = entry.a;
            int tagValue = tag.a;
            Item item;
            // Entries with any other tag value are skipped instead of failing the whole list.
            if (tagValue == 1) {
                // Tag check of the metadata union value
                if (tagValue != 1) {
                    int currentTag = tag.a;
                    String tagName;
                    if (currentTag != 1) {
                        if (currentTag != 2) {
                            throw null;
                        }
                        tagName = "OTHER";
                    } else {
                        tagName = "METADATA";
                    }
                    String message = "Invalid tag: required Tag.METADATA, but was Tag.".concat(tagName);
                    throw new IllegalStateException(message);
                }
                j0_2 metadata = tag.b;
                item = toItem(metadata);
            } else {
                item = null;
            }
            if (item != null) {
                list.add(item);
            }
        }
        // An empty or fully skipped input gives an empty array, never null.
        return list.toArray(new Item[0]);
    }

    public static Item toItem(j0_2 value) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            String path = value.a();
            String empty = "";
            // A missing path is stored as the empty string, so readers of the map always find the
            // key.
            hashMap.put("path", path == null ? "" : path);
            boolean isFile = value instanceof yd.q_2;
            String trueValue = "true";
            String falseValue = "false";
            if (isFile) {
                yd.q_2 file = (yd.q_2) value;
                or.a_2 sharingInfo = file.m;
                // can_edit is "false" only when sharing info exists and its e flag is set. A value
                // without sharing info counts as editable.
                hashMap.put("can_edit", sharingInfo != null && sharingInfo.e ? "false" : trueValue);
                String rev = file.i;
                hashMap.put("revision", rev);
                String contentHash = file.r;
                hashMap.put("content_hash", contentHash != null ? contentHash : empty);
                hashMap.put("no_access", "false");
                String name = file.a;
                String id = file.f;
                // file.j is divided by 1024 using integer division, so 1500 gives 1 and 1023 gives
                // 0. toVersion keeps the undivided value.
                long size = file.j / 1024;
                // The time comes from the Date in file.h as milliseconds since the epoch.
                long time = file.h.getTime();
                return new Item(name, id, false, time, size, hashMap);
            }
            // Metadata that is neither q_2 nor t_2 is reported with the OTHER code in the Dropbox
            // error category.
            if (!(value instanceof t_2)) {
                int code = DropboxProvider.DropboxProviderErrorCode.OTHER.getCode();
                DropboxProvider.DropboxProviderErrorCategory category = DropboxProvider.DropboxProviderErrorCategory.INSTANCE;
                CategorizedErrorCode errorCode = new CategorizedErrorCode(code, category, null, 4, null);
                throw new ErrorCodeException(errorCode);
            }
            t_2 folder = (t_2) value;
            u_2 sharingInfo = folder.h;
            hashMap.put("can_edit", sharingInfo != null && sharingInfo.e ? "false" : "true");
            // no_access is "true" only when sharing info exists and its q flag is set. Absent
            // sharing info gives "false".
            hashMap.put("no_access", sharingInfo != null ? !sharingInfo.q ? "false" : trueValue : falseValue);
            String name = folder.a;
            String id = folder.f;
            // t_2 items carry zero for both time and size.
            return new Item(name, id, true, 0L, 0L, hashMap);
        } catch (Throwable undeclared$) {
            // Any Throwable, checked or not, leaves toItem unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    public static Version toVersion(yd.q_2 file) {
        HashMap<String, String> hashMap = new HashMap<>();
        String rev = file.i;
        hashMap.put("id", rev);
        String pathDisplay = file.c;
        hashMap.put("path", pathDisplay == null ? "" : pathDisplay);
        // Unlike toItem, size here is the raw value, stored as its decimal string and not divided
        // by 1024.
        hashMap.put("size", String.valueOf(file.j));
        String contentHash = file.r;
        hashMap.put("content_hash", contentHash != null ? contentHash : "");
        // The revision string fills the Version id as well as both the id and revision entries of
        // the map.
        hashMap.put("revision", rev);
        or.a_2 sharingInfo = file.m;
        hashMap.put("can_edit", sharingInfo != null && sharingInfo.e ? "false" : "true");
        return new Version(rev, file.h.getTime(), hashMap);
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
