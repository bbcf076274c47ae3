/*
 * Turns one share-link result into an Item keyed by the share link id, with the link's details
 * stored as string metadata.
 */
package com.evrinex.autocad.crosscloudfs.sharelink;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.evrinex.autocad.services.shareLinks.model.ShareLinksResult;
import com.google.gson.Gson;

import java.util.HashMap;

public final class ShareLinkItemMapper {

    public static final Item createShareLinkItem(ShareLinkItemMapper mapper, ShareLinksResult link) {
        HashMap<String, String> map = new HashMap<>();
        // Every link gets the fixed parent folder id "0". A null origin, source or platform
        // becomes an empty string.
        map.put("parent_folder_id", "0");
        String fileOrigin = link.getFileOrigin();
        map.put("file_origin", fileOrigin == null ? "" : fileOrigin);
        String fileSource = link.getFileSource();
        map.put("file_source", fileSource == null ? "" : fileSource);
        String originPlatform = link.getOriginPlatform();
        map.put("origin_platform", originPlatform != null ? originPlatform : "");
        map.put("permissions", link.getPermissions());
        map.put("share_link_id", link.getShareLinkId());
        map.put("share_type", link.getShareType());
        // The signed download links are stored as one Gson JSON string, so readers must parse it
        // back.
        String json = new Gson().toJson(link.getSignedDownloadLinks());
        map.put("share_link_items", json);
        // The share link id fills both of the first two arguments. The fourth is the current time
        // in milliseconds, so mapping the same link twice gives items that differ there.
        return new Item(link.getShareLinkId(), link.getShareLinkId(), true, System.currentTimeMillis(), 0L, map);
    }
}
