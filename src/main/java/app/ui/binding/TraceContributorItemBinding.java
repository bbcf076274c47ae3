/*
 * Binds trace contributor item layouts through generic view fields and an int type that tells
 * getRoot which class to cast the root to. inflate inflates the trace contributor item layout and
 * passes it to the private bind. bind finds the avatar, name and toggle in order, throws a
 * NullPointerException naming the first missing id, and builds a type 5 binding. The second
 * constructor fixes type at 2 for a variant whose children have other classes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.view.AvatarBundleView;
import com.evrinex.autocadws.ui.view.AvatarView;

import androidx.viewbinding.ViewBindings;

public final class TraceContributorItemBinding implements ViewBinding {
    // Selects the type the root view is cast to in getRoot().
    public final int type;

    @NonNull
    public final View avatar;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View traceName;

    @NonNull
    public final View traceToggle;

    /**
     * The caller chooses type, and it must match the root's class for getRoot to succeed.
     */
    public TraceContributorItemBinding(@NonNull ViewGroup rootView, @NonNull View avatar,
            @NonNull View traceName, @NonNull View traceToggle, int type) {
        this.type = type;
        this.rootView = rootView;
        this.avatar = avatar;
        this.traceName = traceName;
        this.traceToggle = traceToggle;
    }

    /**
     * Private, so it is reached only through inflate.
     */
    private static TraceContributorItemBinding bind(View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.avatar;
            AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.traceName;
            TextView traceName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (traceName == null) {
                break missingId;
            }

            id = R.id.traceToggle;
            ImageView traceToggle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (traceToggle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; type 5 makes getRoot cast it back the same way.
            return new TraceContributorItemBinding((ConstraintLayout) rootView, avatar, traceName,
                    traceToggle, 5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Each case casts to a fixed class, so a mismatched type throws ClassCastException. Type 0
        // needs an AvatarBundleView, types 1 to 6 need a ConstraintLayout, and any other value
        // needs a LinearLayout; a root built by bind with type 5, for example, passes.
        switch (type) {
            case 0:
                return (AvatarBundleView) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            case 4:
                return (ConstraintLayout) rootView;
            case 5:
                return (ConstraintLayout) rootView;
            case 6:
                return (ConstraintLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    @NonNull
    public static TraceContributorItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout parameters; the returned view
        // is not added to it, so attaching it is left to the caller.
        View root = inflater.inflate(R.layout.trace_contributor_item, parent, false);
        return bind(root);
    }

    /**
     * Fixes type at 2, so getRoot casts the root to ConstraintLayout. Here the avatar is an
     * ImageButton, the name a TableLayout and the toggle a TextView, and the last two layouts are
     * not stored.
     */
    public TraceContributorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton avatar,
            @NonNull TableLayout traceName, @NonNull TextView traceToggle, @NonNull ConstraintLayout layout,
            @NonNull LinearLayout layout1) {
        this.type = 2;
        this.rootView = rootView;
        this.avatar = avatar;
        this.traceName = traceName;
        this.traceToggle = traceToggle;
    }
}
