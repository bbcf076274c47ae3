/*
 * Keeps typed references to the folder screen's views, including the nested toolbar binding held
 * in header. Its bind does no lookups itself: it hands the root to FolderBindingFactory.INSTANCE
 * and casts what comes back. The ids that are required, and the order in which they are checked,
 * are therefore set by that factory. getRoot returns the CoordinatorLayout given to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.filebrowser.FolderBindingFactory;
import com.evrinex.autocadws.ui.view.ContentLoader;
import com.evrinex.autocadws.utilities.FabView;

/**
 * {@link ViewBinding} of the folder screen: the empty and error texts, the new-drawing button, the
 * files list in its refreshable container, the loader and the header toolbar.
 */
public final class FolderFragmentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final TextView errorView;

    @NonNull
    public final FabView fab;

    @NonNull
    public final RecyclerView filesList;

    @NonNull
    public final FrameLayout folderContainer;

    @NonNull
    public final ContentLoader progress;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final MainToolbarBinding header;

    /**
     * Stores the references exactly as passed; nothing here looks up or checks a view, so a caller
     * building an instance directly must supply every one itself.
     */
    public FolderFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView emptyView,
            @NonNull TextView errorView, @NonNull FabView fab, @NonNull RecyclerView filesList,
            @NonNull FrameLayout folderContainer, @NonNull ContentLoader progress,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MainToolbarBinding header) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.fab = fab;
        this.filesList = filesList;
        this.folderContainer = folderContainer;
        this.progress = progress;
        this.swipeRefresh = swipeRefresh;
        this.header = header;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds the folder screen's views, or throws naming the first one the layout lacks. */
    @NonNull
    public static FolderFragmentBinding bind(@NonNull View rootView) {
        // The cast holds only if the factory returns this type; any other result fails here with
        // ClassCastException rather than later at the caller.
        return (FolderFragmentBinding) FolderBindingFactory.INSTANCE.invoke(rootView);
    }
}
