/*
 * Supplies the base holder's views from a grid item binding and chooses which size resources the
 * row reports. Each getter casts the stored binding back to ItemGridBinding, reads one of its
 * generically named fields and returns it after a non-null check. Through these getters the base
 * class's alpha and sync-status code reach the grid views. The two constructors differ only in the
 * layoutMode they set, and getSizeSpec reads that mode to return grid sizes or fall back to the
 * base list sizes.
 */
package app.filebrowser;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.autocadws.R;

import java.util.List;

import app.cloud2.OfflineFileManager;
import app.cloud2.SyncAnalyticsListener;
import app.ui.binding.ItemGridBinding;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class GridCloudItemViewHolder extends CloudItemViewHolder {
    // 0 uses the grid item sizes, any other value the list item sizes
    public final int layoutMode;
    /**
     * Typed as the generic ViewBinding, but both constructors assign an ItemGridBinding, which is
     * what lets every getter's cast succeed.
     */
    public final androidx.viewbinding.ViewBinding binding;

    /**
     * The binding's rootLayout becomes the base class's root, so the whole grid cell is the view
     * that setContentAlpha leaves untouched.
     */
    public GridCloudItemViewHolder(ItemGridBinding itemGridBinding, PreviewMode previewMode, boolean selectable, SyncAnalyticsListener syncManager, OfflineFileManager downloadManager, boolean compact, String sectionTitle, Function1 onItemClicked, Function1 onItemActionsClick, Function2 onItemLongClick, List items) {
        super(itemGridBinding.rootLayout, previewMode, selectable, syncManager, downloadManager, compact, sectionTitle, onItemClicked, onItemActionsClick, onItemLongClick, items);
        // Mode 0 here makes getSizeSpec return the grid_item dimensions.
        this.layoutMode = 0;
        Intrinsics.checkNotNullParameter(previewMode, "previewMode");
        Intrinsics.checkNotNullParameter(syncManager, "syncManager");
        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        Intrinsics.checkNotNullParameter(onItemActionsClick, "onItemActionsClick");
        ConstraintLayout root = itemGridBinding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.binding = itemGridBinding;
    }

    /**
     * Binding field names follow position, not role: labels first to fourth are modified, name,
     * provider and recent time and device; icons first to eighth are actions, offline, main icon,
     * lock, need connection, recent status, shared and sync status.
     */
    @Override
    public final TextView getRecentTimeAndDeviceView() {
        TextView recentTimeAndDevice = ((ItemGridBinding) this.binding).fourthLabel;
        Intrinsics.checkNotNullExpressionValue(recentTimeAndDevice, "recentTimeAndDevice");
        return recentTimeAndDevice;
    }

    @Override
    public final ImageView getSharedIcon() {
        ImageView shared = ((ItemGridBinding) this.binding).seventhIcon;
        Intrinsics.checkNotNullExpressionValue(shared, "shared");
        return shared;
    }

    @Override
    public final ImageView getSyncStatusIcon() {
        // eighthIcon is the view that bindSyncState in the base class shows, hides, clears or
        // loads the sync animation into.
        ImageView syncStatus = ((ItemGridBinding) this.binding).eighthIcon;
        Intrinsics.checkNotNullExpressionValue(syncStatus, "syncStatus");
        return syncStatus;
    }

    @Override
    public final ImageView getActionsIcon() {
        ImageView actions = ((ItemGridBinding) this.binding).firstIcon;
        Intrinsics.checkNotNullExpressionValue(actions, "actions");
        return actions;
    }

    @Override
    public final ImageView getOfflineIcon() {
        ImageView availableOffline = ((ItemGridBinding) this.binding).secondIcon;
        Intrinsics.checkNotNullExpressionValue(availableOffline, "availableOffline");
        return availableOffline;
    }

    @Override
    public final ImageView getIcon() {
        ImageView icon = ((ItemGridBinding) this.binding).thirdIcon;
        Intrinsics.checkNotNullExpressionValue(icon, "icon");
        return icon;
    }

    @Override
    public final ImageView getLockStatusIcon() {
        ImageView lockStatus = ((ItemGridBinding) this.binding).fourthIcon;
        Intrinsics.checkNotNullExpressionValue(lockStatus, "lockStatus");
        return lockStatus;
    }

    @Override
    public final TextView getModifiedView() {
        TextView modified = ((ItemGridBinding) this.binding).firstLabel;
        Intrinsics.checkNotNullExpressionValue(modified, "modified");
        return modified;
    }

    @Override
    public final TextView getNameView() {
        TextView name = ((ItemGridBinding) this.binding).secondLabel;
        Intrinsics.checkNotNullExpressionValue(name, "name");
        return name;
    }

    @Override
    public final ImageView getNeedConnectionIcon() {
        ImageView needConnection = ((ItemGridBinding) this.binding).fifthIcon;
        Intrinsics.checkNotNullExpressionValue(needConnection, "needConnection");
        return needConnection;
    }

    @Override
    public final TextView getProviderView() {
        TextView provider = ((ItemGridBinding) this.binding).thirdLabel;
        Intrinsics.checkNotNullExpressionValue(provider, "provider");
        return provider;
    }

    @Override
    public final ImageView getRecentStatusIcon() {
        ImageView recentStatus = ((ItemGridBinding) this.binding).sixthIcon;
        Intrinsics.checkNotNullExpressionValue(recentStatus, "recentStatus");
        return recentStatus;
    }

    @Override
    public Pair getSizeSpec() {
        // A holder built with the byte constructor has layoutMode 1, so this reaches default and
        // returns the base list_item ids; the other constructor gives 0 and the grid_item ids,
        // both in the same file-then-folder pair order.
        switch (this.layoutMode) {
            case 0:
                return new Pair(new Pair(Integer.valueOf(R.dimen.grid_item_file_width), Integer.valueOf(R.dimen.grid_item_file_height)), new Pair(Integer.valueOf(R.dimen.grid_item_folder_width), Integer.valueOf(R.dimen.grid_item_folder_height)));
            default:
                return super.getSizeSpec();
        }
    }

    /**
     * The byte parameter is never read; passing it only selects this overload, which sets
     * layoutMode to 1.
     */
    public GridCloudItemViewHolder(ItemGridBinding itemGridBinding, PreviewMode previewMode, boolean selectable, SyncAnalyticsListener syncManager, OfflineFileManager downloadManager, boolean compact, String sectionTitle, Function1 onItemClicked, Function1 onItemActionsClick, Function2 onItemLongClick, List items, byte b) {
        super(itemGridBinding.rootLayout, previewMode, selectable, syncManager, downloadManager, compact, sectionTitle, onItemClicked, onItemActionsClick, onItemLongClick, items);
        this.layoutMode = 1;
        Intrinsics.checkNotNullParameter(previewMode, "previewMode");
        Intrinsics.checkNotNullParameter(syncManager, "syncManager");
        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        Intrinsics.checkNotNullParameter(onItemActionsClick, "onItemActionsClick");
        ConstraintLayout root = itemGridBinding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.binding = itemGridBinding;
    }
}
