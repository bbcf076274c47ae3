/*
 * One View.OnClickListener class covers three click roles on a CloudItemViewHolder row, picked by
 * classId. Id 0 forwards the captured ExtendedCloudItem to onItemClicked, id 1 forwards it to
 * onItemActionsClick, and any other id forwards it to the optional onItemLongClick together with
 * the clicked view. The item is fixed at construction, while the holder's callback fields are read
 * only when the click happens.
 */
package app.filebrowser;

import android.view.View;

import app.cloud2.ExtendedCloudItem;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final int classId;
    public final CloudItemViewHolder holder;
    public final ExtendedCloudItem extItem;

    public ItemClickListener(CloudItemViewHolder cloudItemViewHolder, ExtendedCloudItem extendedCloudItem, int classId) {
        this.classId = classId;
        this.holder = cloudItemViewHolder;
        this.extItem = extendedCloudItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                CloudItemViewHolder cloudItemViewHolder = this.holder;
                // These checks throw before any callback runs if either captured reference is
                // null.
                Intrinsics.checkNotNullParameter(cloudItemViewHolder, "this$0");
                ExtendedCloudItem extendedCloudItem = this.extItem;
                Intrinsics.checkNotNullParameter(extendedCloudItem, "$extItem");
                cloudItemViewHolder.onItemClicked.invoke(extendedCloudItem);
                return;
            }
            case 1: {
                CloudItemViewHolder cloudItemViewHolder = this.holder;
                Intrinsics.checkNotNullParameter(cloudItemViewHolder, "this$0");
                ExtendedCloudItem extendedCloudItem = this.extItem;
                Intrinsics.checkNotNullParameter(extendedCloudItem, "$extItem");
                cloudItemViewHolder.onItemActionsClick.invoke(extendedCloudItem);
                return;
            }
            default: {
                CloudItemViewHolder cloudItemViewHolder = this.holder;
                Intrinsics.checkNotNullParameter(cloudItemViewHolder, "this$0");
                ExtendedCloudItem extendedCloudItem = this.extItem;
                Intrinsics.checkNotNullParameter(extendedCloudItem, "$extItem");
                // When onItemLongClick is null the click does nothing; otherwise the callback also
                // receives the clicked view, which must be non-null or checkNotNull throws.
                Function2 longClickCallback = cloudItemViewHolder.onItemLongClick;
                if (longClickCallback != null) {
                    Intrinsics.checkNotNull(view);
                    longClickCallback.invoke(extendedCloudItem, view);
                }
                return;
            }
        }
    }
}
