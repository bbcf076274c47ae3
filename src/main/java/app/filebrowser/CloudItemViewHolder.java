/*
 * Binds the shared parts of a cloud file or folder row. The abstract getters let each subclass
 * supply its own views, and the base class drives those views through them. It also stores the
 * callbacks, managers and display flags passed at construction; this file only stores them and
 * never reads them. setContentAlpha fades the content views together, bindSyncState picks the sync
 * indicator for an item state, and getSizeSpec gives the file and folder dimension ids that
 * subclasses may replace.
 */
package app.filebrowser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocadws.R;

import java.util.List;

import app.cloud2.OfflineFileManager;
import app.cloud2.SyncAnalyticsListener;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public abstract class CloudItemViewHolder extends g5.m1_2 {
    public final View root;
    public final boolean compact;
    public final boolean selectable;
    public final Function1 onItemActionsClick;

    public final Function1 onItemClicked;
    public final Function2 onItemLongClick;
    public final OfflineFileManager downloadManager;
    public final List items;
    public final String sectionTitle;
    public final PreviewMode previewMode;
    public final SyncAnalyticsListener syncManager;

    public abstract TextView getRecentTimeAndDeviceView();

    public abstract ImageView getSharedIcon();

    public abstract ImageView getSyncStatusIcon();

    public abstract ImageView getActionsIcon();

    public abstract ImageView getOfflineIcon();

    public abstract ImageView getIcon();

    public abstract ImageView getLockStatusIcon();

    public abstract TextView getModifiedView();

    public abstract TextView getNameView();

    public abstract ImageView getNeedConnectionIcon();

    public abstract TextView getProviderView();

    public abstract ImageView getRecentStatusIcon();

    /**
     * Only view, previewMode, syncManager, downloadManager, onItemClicked and onItemActionsClick
     * are checked for null; sectionTitle, onItemLongClick and items may be null, so code reading
     * those fields must allow for it.
     */
    public CloudItemViewHolder(View view, PreviewMode previewMode, boolean selectable, SyncAnalyticsListener syncManager, OfflineFileManager downloadManager, boolean compact, String sectionTitle, Function1 onItemClicked, Function1 onItemActionsClick, Function2 onItemLongClick, List items) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(previewMode, "previewMode");
        Intrinsics.checkNotNullParameter(syncManager, "syncManager");
        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        Intrinsics.checkNotNullParameter(onItemActionsClick, "onItemActionsClick");
        this.root = view;
        this.previewMode = previewMode;
        this.selectable = selectable;
        this.syncManager = syncManager;
        this.downloadManager = downloadManager;
        this.compact = compact;
        this.sectionTitle = sectionTitle;
        this.onItemClicked = onItemClicked;
        this.onItemActionsClick = onItemActionsClick;
        this.onItemLongClick = onItemLongClick;
        this.items = items;
    }

    /**
     * Applies one alpha to all twelve content views but never to root, so the row container keeps
     * its own alpha; for example 0.4f leaves each icon and label at 40 percent opacity.
     */
    public final void setContentAlpha(float f) {
        getIcon().setAlpha(f);
        getNameView().setAlpha(f);
        getModifiedView().setAlpha(f);
        getActionsIcon().setAlpha(f);
        getSharedIcon().setAlpha(f);
        getOfflineIcon().setAlpha(f);
        getSyncStatusIcon().setAlpha(f);
        getRecentTimeAndDeviceView().setAlpha(f);
        getProviderView().setAlpha(f);
        getNeedConnectionIcon().setAlpha(f);
        getRecentStatusIcon().setAlpha(f);
        getLockStatusIcon().setAlpha(f);
    }

    // Shows the sync status icon that matches the item's state
    public final void bindSyncState(CloudStorage.ItemState itemState) {
        // The switch map turns the enum ordinal into case numbers; any number outside 1 to 7 falls
        // to default, which returns without touching the icon, so it keeps whatever visibility and
        // image it had before.
        switch (ItemStateSwitchMap.$SwitchMap$com$autodesk$autocad$crosscloudfs$core$CloudStorage$ItemState[itemState.ordinal()]) {
            case 1:
            case 2:
            case 3:
                getSyncStatusIcon().setVisibility(View.VISIBLE);
                getSyncStatusIcon().setImageResource(R.drawable.cloud_not_connected_vector);
                return;
            case 4:
                getSyncStatusIcon().setVisibility(View.VISIBLE);
                getSyncStatusIcon().setImageResource(R.drawable.cloud_conflict_vector);
                return;
            case 5:
                getSyncStatusIcon().setVisibility(View.VISIBLE);
                getSyncStatusIcon().setImageResource(R.drawable.cloud_pending_vector);
                return;
            case 6:
                getSyncStatusIcon().setVisibility(View.VISIBLE);
                // The Lottie composition loads asynchronously, so the icon becomes visible at once
                // while its image stays as previously set until DrawableResultCallback receives
                // the result.
                com.airbnb.lottie.LottieCompositionFactory.fromRawRes(getSyncStatusIcon().getContext(), R.raw.sync_animation).addListener(new DrawableResultCallback(this, 0));
                return;
            case 7:
                getSyncStatusIcon().setVisibility(View.GONE);
                // Resource id 0 clears the drawable, so if case 6 comes next the icon stays empty,
                // rather than showing an old status image, until the animation arrives.
                getSyncStatusIcon().setImageResource(0);
                return;
            default:
                return;
        }
    }

    /**
     * Returns dimension resource ids, not pixel sizes: the first pair is file width and height,
     * the second folder width and height, and pixels come from resolving them through Resources.
     */
    public Pair getSizeSpec() {
        return new Pair(new Pair(Integer.valueOf(R.dimen.list_item_file_width), Integer.valueOf(R.dimen.list_item_file_height)), new Pair(Integer.valueOf(R.dimen.list_item_folder_width), Integer.valueOf(R.dimen.list_item_folder_height)));
    }
}
