/*
 * Binds the recent-files panel. bind looks up each child by id under the given root and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it builds the binding from
 * the root, the empty-list text, the expander and the list. getRoot returns the constraint-layout
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;

import androidx.viewbinding.ViewBindings;

public final class RecentFilesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyListText;

    @NonNull
    public final TextView recentFilesExpander;

    @NonNull
    public final RecyclerView recentFilesList;

    public RecentFilesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyListText,
            @NonNull TextView recentFilesExpander, @NonNull RecyclerView recentFilesList) {
        this.rootView = rootView;
        this.emptyListText = emptyListText;
        this.recentFilesExpander = recentFilesExpander;
        this.recentFilesList = recentFilesList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentFilesBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.emptyListText;
            TextView emptyListText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyListText == null) {
                break missingId;
            }

            id = R.id.recentFilesExpander;
            TextView recentFilesExpander = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recentFilesExpander == null) {
                break missingId;
            }

            id = R.id.recentFilesList;
            RecyclerView recentFilesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recentFilesList == null) {
                break missingId;
            }

            // The scroll view and the title looked up below must both exist for bind to succeed,
            // though the binding keeps neither.
            id = R.id.recentFilesListScrollView;
            NestedScrollView recentFilesListScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (recentFilesListScrollView == null) {
                break missingId;
            }

            // This cast runs only after four lookups have passed, so a root of the wrong type with
            // a missing child reports the missing view, not a ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.recentFilesViewTitle;
            TextView recentFilesViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recentFilesViewTitle == null) {
                break missingId;
            }

            return new RecentFilesBinding(root, emptyListText, recentFilesExpander, recentFilesList
            );
        }
        // id holds the lookup that failed; for example, with the list present but the scroll view
        // absent, the message names recentFilesListScrollView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
