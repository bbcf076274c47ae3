/*
 * Callback1 used in three modes chosen by kind, each mode filling the shared fields differently.
 * Errors always go straight to the stored callback. On success, kinds 0 and 1 hand the string
 * result, with the provider, client and stored values, to a new ItemJob or HubNameStep passed to
 * bp.f0_2.w together with bp.f0_2.c applied to the IO dispatcher; kind 2 prepends a Google Drive
 * item name to a path suffix and either finishes or asks GDriveProvider to join the parent's path.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider;
import com.evrinex.autocad.crosscloudfs.googledrive.GDriveProvider;

import java.util.HashMap;
import kotlinx.coroutines.Dispatchers;

public final class PathResolveCallback implements Callback1 {
    public final Provider provider;
    public final Object client;
    public final Object context;
    public final Callback1 callback;
    public final int kind;
    public final String name;

    /**
     * Kind 1: name holds the hub_id metadata and context the project_id metadata, each replaced by
     * an empty string when missing; a non-String value fails the cast.
     */
    public PathResolveCallback(Item item, ForgeProvider forgeProvider, ForgeClient forgeClient, Callback1 callback1) {
        this.kind = 1;
        this.provider = forgeProvider;
        this.client = forgeClient;
        this.callback = callback1;
        String str = (String) item.getMetadata().get("hub_id");
        this.name = str == null ? "" : str;
        String str2 = (String) item.getMetadata().get("project_id");
        this.context = str2 != null ? str2 : "";
    }

    /**
     * Kind 0: context holds the parent PathResolveCallback that is handed on to ItemJob.
     */
    public PathResolveCallback(ForgeProvider forgeProvider, ForgeClient forgeClient, PathResolveCallback pathResolveCallback, Callback1 callback1, String str) {
        this.kind = 0;
        this.provider = forgeProvider;
        this.client = forgeClient;
        this.context = pathResolveCallback;
        this.callback = callback1;
        this.name = str;
    }

    /**
     * Kind 2: name is the path suffix built so far, while client and context hold the two maps
     * passed on to joinParentItemPath.
     */
    public PathResolveCallback(GDriveProvider gDriveProvider, String str, Callback1 callback1, HashMap hashMap, HashMap hashMap2) {
        this.kind = 2;
        this.provider = gDriveProvider;
        this.name = str;
        this.callback = callback1;
        this.client = hashMap;
        this.context = hashMap2;
    }

    @Override
    public final void onError(ErrorCode errorCode) {
        switch (this.kind) {
            case 0:
                this.callback.onError(errorCode);
                return;
            case 1:
                this.callback.onError(errorCode);
                return;
            default:
                this.callback.onError(errorCode);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                bp.f0_2.w(bp.f0_2.c(Dispatchers.getIO()), null, 0, new androidx.lifecycle.ItemJob((ForgeProvider) this.provider, (ForgeClient) this.client, (PathResolveCallback) this.context, this.callback, (String) obj, this.name, null, 3), 3);
                return;
            case 1:
                // Passes itself, so the HubNameStep gets this kind 1 callback holding the hub and
                // project ids.
                bp.f0_2.w(bp.f0_2.c(Dispatchers.getIO()), null, 0, new cc.HubNameStep((ForgeProvider) this.provider, (ForgeClient) this.client, this, this.callback, (String) obj, null, 8), 3);
                return;
            default:
                Item item = (Item) obj;
                String parentRemoteId = ((GDriveProvider) this.provider).getParentRemoteId(item);
                // Example: an item named Site with suffix /Plans/a.dwg gives /Site/Plans/a.dwg,
                // which becomes the new suffix when a parent exists.
                StringBuilder sb = new StringBuilder();
                sb.append('/');
                sb.append(item.getName());
                sb.append(this.name);
                String sb2 = sb.toString();
                // without a parent the path is complete
                if (parentRemoteId == null || parentRemoteId.length() == 0) {
                    this.callback.onSuccess(sb2);
                    return;
                } else {
                    ((GDriveProvider) this.provider).joinParentItemPath((HashMap) this.client, parentRemoteId, true, (HashMap) this.context, sb2, this.callback);
                    return;
                }
        }
    }
}
