/*
 * Dialog action carrying one non-null cloud storage item; a null item fails in the constructor.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import kotlin.jvm.internal.Intrinsics;

 public final class ItemAction extends DialogAction {
     public final CloudStorageItem item;

     public ItemAction(CloudStorageItem item) {
         Intrinsics.checkNotNullParameter(item, "item");
         this.item = item;
     }
 }
