/*
 * Builds a category header row: it inflates the category layout into itself and then takes its
 * title either from the optional first listAttrs attribute or from later setTitle calls.
 */
package com.evrinex.autocadws.ui.canvas.palettes.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.proto.ResourceIds;

import app.ui.binding.PaletteItemBinding;

public final class PaletteItemCategoryView extends ConstraintLayout {
    public final PaletteItemBinding binding;

    public PaletteItemCategoryView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        // Passing true attaches the inflated layout directly to this view.
        this.binding = PaletteItemBinding.inflateCategory(LayoutInflater.from(context), this, true);
        final TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.listAttrs);
        // The title is set only when the attribute exists, so an absent attribute leaves the
        // layout's own text in place.
        if (ta.hasValue(0)) {
            binding.titleText.setText(ta.getString(0));
        }
        ta.recycle();
    }

    public final void setTitle(final String title) {
        binding.titleText.setText(title);
    }
}
