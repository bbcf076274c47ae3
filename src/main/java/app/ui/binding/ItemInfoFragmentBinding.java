package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.filebrowser.ItemInfoBinder;
import com.google.android.material.appbar.AppBarLayout;

/**
 * {@link ViewBinding} of the item-info screen: the collapsing app bar with the item's icon, title
 * and toolbar, and the scrolling content with the item's details.
 */
public final class ItemInfoFragmentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ItemInfoContentBinding scrollingContent;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    public ItemInfoFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ImageView icon, @NonNull ItemInfoContentBinding scrollingContent,
            @NonNull TextView title, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.icon = icon;
        this.scrollingContent = scrollingContent;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds the item-info screen's views, or throws naming the first one the layout lacks. */
    @NonNull
    public static ItemInfoFragmentBinding bind(@NonNull View rootView) {
        return (ItemInfoFragmentBinding) ItemInfoBinder.INSTANCE.invoke(rootView);
    }
}
