package app.ui.binding;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * A binding whose root view type is chosen by {@link #type}.
 */
public final class SwitchableRootBinding implements ViewBinding {
    public final int type;

    @NonNull
    public final View rootView;

    @NonNull
    public final Object payload;

    /**
     * type is not checked here. A root that does not match its type fails later, in getRoot().
     */
    public SwitchableRootBinding(@NonNull View rootView, @NonNull Object payload, int type) {
        this.type = type;
        this.rootView = rootView;
        this.payload = payload;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Types 0 to 3 cast to a specific class and throw ClassCastException on a mismatch. Any
        // other type returns the root with no cast.
        switch (type) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (LinearLayout) rootView;
            case 2:
                return (FragmentContainerView) rootView;
            case 3:
                return (MaterialButton) rootView;
            default:
                return rootView;
        }
    }

    /**
     * Binds an inflated stub, such as the login screen's title; the root is the view itself.
     */
    @NonNull
    public static SwitchableRootBinding bind(@NonNull View rootView) {
        return new SwitchableRootBinding(rootView, rootView, 4);
    }

    /**
     * The login title names the last signed-in account and is hidden when there is none.
     */
    public void arrangeLoginViews(Activity activity, String lastUser) {
        boolean hasLastUser = lastUser != null && !lastUser.isEmpty();
        rootView.setVisibility(hasLastUser ? View.VISIBLE : View.GONE);
        if (rootView instanceof TextView) {
            ((TextView) rootView).setText(hasLastUser ? lastUser : "");
        }
    }
}
