/*
 * Holds typed references to the scrolling detail section of the item-info screen, rooted at a
 * NestedScrollView. It has no bind or inflate of its own, so an instance exists only when a caller
 * passes all fourteen views to the constructor. ItemInfoFragmentBinding keeps one as its
 * scrollingContent. Each of the six details comes as a title TextView paired with a value
 * TextView, and syncRetry sits alongside the sync pair.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * {@link ViewBinding} of the item-info screen's scrolling content: the titled rows for type, size,
 * modified time, sharing, offline availability and sync status, and the sync retry button.
 */
public final class ItemInfoContentBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final TextView availableOffline;

    @NonNull
    public final TextView modified;

    @NonNull
    public final TextView modifiedTitle;

    @NonNull
    public final TextView offlineTitle;

    @NonNull
    public final TextView shared;

    @NonNull
    public final TextView sharedTitle;

    @NonNull
    public final TextView size;

    @NonNull
    public final TextView sizeTitle;

    /**
     * The only child that is not a plain TextView; as a MaterialButton it is the control that
     * offers the sync retry.
     */
    @NonNull
    public final MaterialButton syncRetry;

    @NonNull
    public final TextView syncStatus;

    @NonNull
    public final TextView syncTitle;

    @NonNull
    public final TextView type;

    @NonNull
    public final TextView typeTitle;

    /**
     * Parameters run in alphabetical order of field name, not in screen order, so each argument
     * must be matched to its name rather than to its place in the layout.
     */
    public ItemInfoContentBinding(@NonNull NestedScrollView rootView, @NonNull TextView availableOffline,
            @NonNull TextView modified, @NonNull TextView modifiedTitle, @NonNull TextView offlineTitle,
            @NonNull TextView shared, @NonNull TextView sharedTitle, @NonNull TextView size,
            @NonNull TextView sizeTitle, @NonNull MaterialButton syncRetry, @NonNull TextView syncStatus,
            @NonNull TextView syncTitle, @NonNull TextView type, @NonNull TextView typeTitle) {
        this.rootView = rootView;
        this.availableOffline = availableOffline;
        this.modified = modified;
        this.modifiedTitle = modifiedTitle;
        this.offlineTitle = offlineTitle;
        this.shared = shared;
        this.sharedTitle = sharedTitle;
        this.size = size;
        this.sizeTitle = sizeTitle;
        this.syncRetry = syncRetry;
        this.syncStatus = syncStatus;
        this.syncTitle = syncTitle;
        this.type = type;
        this.typeTitle = typeTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the scroll view itself, so placing this content in a parent means adding just
        // this one view.
        return rootView;
    }
}
