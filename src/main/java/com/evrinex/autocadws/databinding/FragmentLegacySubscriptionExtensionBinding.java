/*
 * Builds the typed binding for fragment_legacy_subscription_extension, either by inflating the
 * layout or from a root that is already inflated. inflate always inflates unattached, adds the
 * root to the parent itself when asked, and then hands it to bind. bind looks up each child by id
 * in a fixed order and throws at the first one missing. The constructor is private, so bindings
 * come only through these two methods.
 */
package com.evrinex.autocadws.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrinex.autocadws.R;

/** View binding of fragment_legacy_subscription_extension: the linked description and the two buttons. */
public final class FragmentLegacySubscriptionExtensionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    private FragmentLegacySubscriptionExtensionBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.description = description;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentLegacySubscriptionExtensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is what bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.fragment_legacy_subscription_extension, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null; the parameter is marked
            // @Nullable only for the false case.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every child is required: a missing one throws, naming its id. */
    @NonNull
    public static FragmentLegacySubscriptionExtensionBinding bind(@NonNull View rootView) {
        // id always holds the child being looked up, so after a break it names the missing one.
        // For example, if description is found but primaryButton is not, the message names
        // primaryButton.
        int id = 0;
        // Each failed lookup breaks out of this labelled block to the throw below. Only a complete
        // set of children reaches the return.
        missing: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missing;
            }
            id = R.id.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missing;
            }
            id = R.id.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missing;
            }
            // The cast requires the root to be a LinearLayout; any other root throws
            // ClassCastException here.
            return new FragmentLegacySubscriptionExtensionBinding((LinearLayout) rootView, description, primaryButton, secondaryButton);
        }
        // getResourceName gives the full "package:type/entry" name of the missing id, not the bare
        // number.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
