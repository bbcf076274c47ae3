/*
 * Wraps an inflated layout whose root is a ConstraintLayout holding a back ImageView, a
 * RecyclerView list and a title TextView. The static bind looks each required child up by ID in a
 * fixed order, then either builds the binding or throws with the first ID it could not find.
 * getRoot hands the root back to whoever attaches it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.autocadws.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BackListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView backView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView listTitleView;

    public BackListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backView, @NonNull RecyclerView listView, @NonNull TextView listTitleView) {
        this.rootView = rootView;
        this.backView = backView;
        this.listView = listView;
        this.listTitleView = listTitleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BackListBinding bind(@NonNull View rootView) {
        // id is preloaded with the first ID and overwritten only on the failing branch, so the
        // final throw always names the first missing view; for example, with back and list found
        // but listTitle absent, id becomes id3.
        int id = R.id.back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            int id2 = R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id2);
            if (list != null) {
                int id3 = R.id.listTitle;
                TextView listTitle = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (listTitle != null) {
                    // The separator must be present for bind to succeed even though no field keeps
                    // it, and the cast below assumes the root itself is a ConstraintLayout.
                    if (ViewBindings.findChildViewById(rootView, R.id.separator) != null) {
                        return new BackListBinding((ConstraintLayout) rootView, back, list, listTitle);
                    }
                    id = R.id.separator;
                }
                else {
                    id = id3;
                }
            }
            else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
