/*
 * Binds a ConstraintLayout root holding a RecyclerView list and its title TextView; bind finds the
 * children by ID and throws with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.autocadws.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView listTitleView;

    /**
     * The title comes first in the parameter list, ahead of the root, unlike the field order; bind
     * passes its arguments in this order.
     */
    public ListTitleBinding(@NonNull TextView listTitleView, @NonNull ConstraintLayout rootView, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
        this.listTitleView = listTitleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListTitleBinding bind(@NonNull View rootView) {
        // Each failing branch sets id to the ID it looked up, so the message names the first
        // missing view; a separator view must also exist, though only its presence is checked.
        int id = R.id.list;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            int id2 = R.id.listTitle;
            TextView listTitle = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (listTitle != null) {
                if (ViewBindings.findChildViewById(rootView, R.id.separator) != null) {
                    return new ListTitleBinding(listTitle, (ConstraintLayout) rootView, list);
                }
                id = R.id.separator;
            }
            else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
