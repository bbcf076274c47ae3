/*
 * Gives typed access to the file picker's source list screen. bind looks up five children of the
 * given root in a fixed order: add button, app bar, refresh layout, list, then banner. It stops at
 * the first absent one and throws a NullPointerException naming its resource. When all five are
 * present it wraps them with the root cast to CoordinatorLayout. The constructor only stores the
 * references it is given and does no lookups of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

/**
 * {@link ViewBinding} for the file picker's list of sources: the app bar, the refreshable list and
 * the button that adds a source.
 */
public final class FilePickerSourcesFragmentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final Button addButton;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView sourcesList;

    /** The line shown above the list when the picker has something to tell; hidden until then. */
    @NonNull
    public final TextView infoBanner;

    public FilePickerSourcesFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull Button addButton,
            @NonNull AppBarLayout appBar, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView sourcesList, @NonNull TextView infoBanner) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.appBar = appBar;
        this.refreshLayout = refreshLayout;
        this.sourcesList = sourcesList;
        this.infoBanner = infoBanner;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The root must be the CoordinatorLayout. The first missing child ends the bind.
     */
    @NonNull
    public static FilePickerSourcesFragmentBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the throw below names the child that broke the chain, not
        // the last one in the list.
        int id;
        // Any break lands on the throw after this block; the only way past it is the return after
        // the fifth lookup succeeds.
        missingId: {
            id = R.id.addButton;
            Button addButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.appBar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // The lookup order decides which id is reported when several are missing: with both
            // refreshLayout and sourcesList absent, the break happens here and refreshLayout is
            // the one named.
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.sourcesList;
            RecyclerView sourcesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (sourcesList == null) {
                break missingId;
            }

            id = R.id.infoBanner;
            TextView infoBanner = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoBanner == null) {
                break missingId;
            }

            // The CoordinatorLayout cast is done last, after all five children are found; a root
            // of another type then throws ClassCastException instead of the missing-view error.
            return new FilePickerSourcesFragmentBinding((CoordinatorLayout) rootView, addButton, appBar,
                    refreshLayout, sourcesList, infoBanner);
        }
        // Reached only by a break; the name is resolved through the root's Resources and appended
        // to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
