/*
 * Holds a generic RecyclerView row with icon, title, subtitle and menu icon views and a
 * no-argument click callback. The views are cast out of a shared MultiVariantBinding with the same
 * slot mapping as CloudStorageViewHolder, but without the status icon.
 */
package app.cloud.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.MultiVariantBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final MultiVariantBinding item;
    public final Function0 onItemClick;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView menuIcon;

    public ItemViewHolder(MultiVariantBinding multiVariantBinding, SourcesListener sourcesListener) {
        super(multiVariantBinding.rootLayout);
        Intrinsics.checkNotNullParameter(sourcesListener, "onItemClicked");
        this.item = multiVariantBinding;
        this.onItemClick = sourcesListener;
        // Slot names differ from roles: actionsView is cast to the icon and extraView to the
        // title. A layout with other view types in these slots throws ClassCastException here.
        this.icon = (ImageView) multiVariantBinding.actionsView;
        this.title = (TextView) multiVariantBinding.extraView;
        this.subtitle = (TextView) multiVariantBinding.subtitleView;
        this.menuIcon = (ImageView) multiVariantBinding.iconView;
    }
}
