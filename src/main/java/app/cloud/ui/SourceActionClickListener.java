/*
 * Forwards a click on a cloud storage row to one of the two callbacks held by its
 * CloudStorageViewHolder and passes the row's CloudStorageItem.
 */
package app.cloud.ui;

import android.view.View;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for a source row: type 0 opens the item, any other type opens its actions.
 */
public final class SourceActionClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; any other value, not just 1, routes to onItemActionsClick.
     */
    public final int clickType;
    public final CloudStorageViewHolder owner;
    public final CloudStorageItem source;

    public SourceActionClickListener(CloudStorageViewHolder cloudStorageViewHolder, CloudStorageItem cloudStorageItem, int i) {
        this.clickType = i;
        this.owner = cloudStorageViewHolder;
        this.source = cloudStorageItem;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0: {
                CloudStorageViewHolder this$0 = this.owner;
                // These checks fail fast, using the captured names, if the holder or the item was
                // null; the constructor does not check them.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                CloudStorageItem $source = this.source;
                Intrinsics.checkNotNullParameter($source, "$source");
                // onItemClick is typed as Function1, so the item is passed as an untyped argument
                // and the callback's return value is ignored.
                this$0.onItemClick.invoke($source);
                return;
            }
            default: {
                CloudStorageViewHolder this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                CloudStorageItem $source = this.source;
                Intrinsics.checkNotNullParameter($source, "$source");
                this$0.onItemActionsClick.invoke($source);
                return;
            }
        }
    }
}
