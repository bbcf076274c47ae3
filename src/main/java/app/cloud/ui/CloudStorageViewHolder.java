/*
 * Holds a RecyclerView row for one cloud storage, together with the account store, network monitor
 * and two item callbacks that the binding code needs. The two SourcesEventHandler arguments become
 * onItemClick and onItemActionsClick, which SourceActionClickListener invokes with the row's
 * CloudStorageItem. The views come from a shared MultiVariantBinding, whose generic slots are cast
 * here to the types this row needs.
 */
package app.cloud.ui;

import android.widget.ImageView;
import android.widget.TextView;

import app.account.AccountStore;
import app.analytics.NetworkMonitor;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.MultiVariantBinding;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CloudStorageViewHolder extends RecyclerView.ViewHolder {
    public final MultiVariantBinding item;
    public final CloudStorage cloudStorage;
    public final AccountStore accountManager;
    public final NetworkMonitor connectivityMonitor;
    public final Function1 onItemClick;
    public final Function1 onItemActionsClick;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView menuIcon;
    public final ImageView statusIcon;

    public CloudStorageViewHolder(MultiVariantBinding multiVariantBinding, CloudStorage cloudStorage, AccountStore accountStore, NetworkMonitor networkMonitor, SourcesEventHandler sourcesEventHandler, SourcesEventHandler sourcesEventHandler2) {
        super(multiVariantBinding.rootLayout);
        // Each check throws at construction when a required collaborator is null; the binding is
        // not checked, but reading its rootLayout above already fails on null.
        Intrinsics.checkNotNullParameter(cloudStorage, "cloudStorage");
        Intrinsics.checkNotNullParameter(accountStore, "accountManager");
        Intrinsics.checkNotNullParameter(networkMonitor, "connectivityMonitor");
        Intrinsics.checkNotNullParameter(sourcesEventHandler, "onItemClicked");
        Intrinsics.checkNotNullParameter(sourcesEventHandler2, "onItemActionsClick");
        this.item = multiVariantBinding;
        this.cloudStorage = cloudStorage;
        this.accountManager = accountStore;
        this.connectivityMonitor = networkMonitor;
        this.onItemClick = sourcesEventHandler;
        this.onItemActionsClick = sourcesEventHandler2;
        // Slot names do not match roles here: actionsView is the icon, extraView the title,
        // iconView the menu icon and titleView the status icon. Each cast throws
        // ClassCastException if the inflated layout holds another view type in that slot.
        this.icon = (ImageView) multiVariantBinding.actionsView;
        this.title = (TextView) multiVariantBinding.extraView;
        this.subtitle = (TextView) multiVariantBinding.subtitleView;
        this.menuIcon = (ImageView) multiVariantBinding.iconView;
        this.statusIcon = (ImageView) multiVariantBinding.titleView;
    }
}
