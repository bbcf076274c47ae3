/*
 * Row holder for the sources list: the constructor takes the row's views from a
 * MultiVariantBinding and keeps the account store and the click callback, both checked non-null.
 */
package filepicker;

import android.widget.ImageView;
import android.widget.TextView;

import app.account.AccountStore;
import app.ui.binding.MultiVariantBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class SourceViewHolder extends RecyclerView.ViewHolder {
    public final AccountStore accountManager;

    public final Function1 onItemClicked;

    public final ImageView icon;

    public final TextView nameText;

    public final TextView detailText;

    public final ImageView avatar;

    public final ImageView checkmark;

    public SourceViewHolder(MultiVariantBinding multiVariantBinding, AccountStore accountManager, FilePickerObserver onItemClicked) {
        // The binding's rootLayout becomes the holder's itemView.
        super(multiVariantBinding.rootLayout);
        Intrinsics.checkNotNullParameter(accountManager, "accountManager");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        this.accountManager = accountManager;
        this.onItemClicked = onItemClicked;
        // The binding's generic slots map to other roles: actionsView is the icon, extraView the
        // name, subtitleView the detail, iconView the avatar and titleView the checkmark; each
        // cast throws ClassCastException if the layout puts another view type in that slot.
        this.icon = (ImageView) multiVariantBinding.actionsView;
        this.nameText = (TextView) multiVariantBinding.extraView;
        this.detailText = (TextView) multiVariantBinding.subtitleView;
        this.avatar = (ImageView) multiVariantBinding.iconView;
        this.checkmark = (ImageView) multiVariantBinding.titleView;
    }
}
