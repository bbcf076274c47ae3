/*
 * Wraps a callback that expects an Item and redirects it to that item's parent. On success it
 * reads parent_id from the item's metadata. It then asks the provider for the parent's info with
 * the same request parameters and item cache, so the wrapped callback receives the parent instead
 * of the original item.
 */
package com.evrinex.autocad.crosscloudfs.box;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;

import java.util.HashMap;

public final class BoxParentCheckCallback implements Callback1 {
	public final BoxProvider provider;
	public final Callback1 callback;
	/**
	 * Passed unchanged to getItemInfo so the parent lookup reuses the caller's parameters and
	 * cache.
	 */
	public final HashMap requestParams;
	public final HashMap itemCache;

	public BoxParentCheckCallback(BoxProvider provider,
								  Callback1 callback,
								  HashMap requestParams,
								  HashMap itemCache) {
		this.provider = provider;
		this.callback = callback;
		this.requestParams = requestParams;
		this.itemCache = itemCache;
	}

	@Override
	public final void onError(ErrorCode errorCode) {
		// Errors from the first lookup reach the wrapped callback unchanged.
		this.callback.onError(errorCode);
	}

	@Override
	public final void onSuccess(Object result) {
		Item item = (Item) result;
		String metadataParentId = (String) item.getMetadata().get("parent_id");
		if (metadataParentId == null) {
			metadataParentId = "";
		}

		String parentId = metadataParentId;
		// A missing key and an empty value both land here, and no second request is made.
		if (parentId.length() == 0) {
			BoxProvider.BoxProviderErrorCode errorCode = BoxProvider.BoxProviderErrorCode.INVALID_PARENT_ID;
			BoxProviderErrorCategory category = BoxProviderErrorCategory.INSTANCE;
			callback.onError(new CategorizedErrorCode(errorCode.getCode(), category, null, 4, null));
		} else {
			// The wrapped callback goes straight to getItemInfo, so both its success and its error
			// come from the parent lookup.
			provider.getItemInfo(requestParams, parentId, true, itemCache, callback);
		}
	}
}
