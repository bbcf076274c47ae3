/*
 * Resolves an item's parent. When the item arrives, the provider supplies its parent remote id.
 * getItemInfo is then called for that id with the same id and path maps and the outer callback, so
 * the parent's result goes to the original caller. Errors from the item lookup pass through
 * unchanged, and an item with a null or empty parent id fails with INVALID_PARENT_ID.
 */
package com.evrinex.autocad.crosscloudfs.onedrive;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ParentLookupCallback implements Callback1 {
  public final OneDriveProvider provider;
  public final Callback1 callback;
  public final HashMap itemsById;
  public final HashMap itemsByPath;

  public ParentLookupCallback(OneDriveProvider provider, Callback1 callback, HashMap itemsById, HashMap itemsByPath) {
    super();
    this.provider = provider;
    this.callback = callback;
    this.itemsById = itemsById;
    this.itemsByPath = itemsByPath;
  }

  @Override
  public void onError(ErrorCode errorCode) {
    Intrinsics.checkNotNullParameter(errorCode, "errorCode");
    callback.onError(errorCode);
  }

  @Override
  public void onSuccess(Object _item) {
    Item item = (Item) _item;
    Intrinsics.checkNotNullParameter(item, "item");
    String parentId = provider.getParentRemoteId(item);
    // Both null and "" are rejected, so an empty parent id is never passed to getItemInfo.
    if (parentId != null && parentId.length() != 0) {
      HashMap itemsByPath = this.itemsByPath;
      Callback1 callback = this.callback;
      provider.getItemInfo(itemsById, parentId, true, itemsByPath, callback);
    } else {
      CategorizedErrorCode error = new CategorizedErrorCode(OneDriveProvider.OneDriveProviderErrorCode.INVALID_PARENT_ID.getCode(), OneDriveProvider.OneDriveProviderErrorCategory.INSTANCE, null, 4, null);
      callback.onError(error);
    }
  }
}
