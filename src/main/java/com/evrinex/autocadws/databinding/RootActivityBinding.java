/*
 * Binds root_activity, whose root is a FragmentContainerView with no child that the binding needs,
 * so bind does no child lookups; inflate always goes through bind.
 */
package com.evrinex.autocadws.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.evrinex.autocadws.R;

/** View binding of root_activity: the launcher's fragment container. */
public final class RootActivityBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    private RootActivityBinding(@NonNull FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RootActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false applies its LayoutParams; the root is attached with
        // addView only when asked.
        View root = inflater.inflate(R.layout.root_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RootActivityBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException named rootView before the cast runs; a
        // non-null root of another class fails the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RootActivityBinding((FragmentContainerView) rootView);
    }
}
