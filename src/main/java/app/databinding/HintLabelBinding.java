/*
 * Wraps the inflated hint label so callers reach its one TextView through either root or label;
 * inflate builds the view and hands it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;

/**
 * Binding of one canvas hint label (R.layout.hint_label): a single TextView that is both the root
 * and the label.
 */
public final class HintLabelBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    @NonNull
    public final TextView label;

    public HintLabelBinding(@NonNull TextView root, @NonNull TextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static HintLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so it is added to the parent at most once, by the
        // addView below, and only when attachToParent is set.
        View root = inflater.inflate(R.layout.hint_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HintLabelBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root must itself be a TextView; any other root view fails this cast with
        // ClassCastException.
        TextView label = (TextView) rootView;
        return new HintLabelBinding(label, label);
    }
}
