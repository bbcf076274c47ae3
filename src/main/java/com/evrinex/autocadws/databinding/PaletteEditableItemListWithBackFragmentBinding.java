/*
 * Builds the palette list binding either from scratch through inflate, which always finishes in
 * bind, or from an existing root through bind. bind checks back, listTitle and list in that order
 * and stops at the first one absent; missing turns that id into the exception it throws.
 */
package com.evrinex.autocadws.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.autocadws.R;

/** View binding of palette_editable_item_list_with_back_fragment: back button, title and the item list. */
public final class PaletteEditableItemListWithBackFragmentBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so callers reach the root only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView itemList;

    private PaletteEditableItemListWithBackFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull TextView title, @NonNull RecyclerView itemList) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.title = title;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaletteEditableItemListWithBackFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with false still lets the parent's LayoutParams apply to the
        // root and returns the root rather than parent; addView then attaches it only when asked.
        View root = inflater.inflate(R.layout.palette_editable_item_list_with_back_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; throws naming the first view it lacks. */
    @NonNull
    public static PaletteEditableItemListWithBackFragmentBinding bind(@NonNull View rootView) {
        // Field names differ from the ids: backButton comes from R.id.back, title from
        // R.id.listTitle and itemList from R.id.list.
        ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back);
        if (backButton == null) {
            throw missing(rootView, R.id.back);
        }
        TextView title = ViewBindings.findChildViewById(rootView, R.id.listTitle);
        if (title == null) {
            throw missing(rootView, R.id.listTitle);
        }
        RecyclerView itemList = ViewBindings.findChildViewById(rootView, R.id.list);
        if (itemList == null) {
            throw missing(rootView, R.id.list);
        }
        return new PaletteEditableItemListWithBackFragmentBinding((ConstraintLayout) rootView, backButton, title, itemList);
    }

    /**
     * Returns the exception instead of throwing it, so each call site writes throw and the
     * compiler sees bind end there; the message carries the full resource name from
     * getResourceName, in the form package:id/list.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
