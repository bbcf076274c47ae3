/*
 * Lists the drawing's layouts in the views palette. onCreateViewHolder inflates a row and wraps
 * its views, and onBindViewHolder fills in one Layout2's name, enabled look, click handler,
 * background and dividers. The shared enabled flag is set from outside by PaletteListObserver and
 * reaches every row through refresh. Row clicks go to the PaletteEventHandler passed in.
 */
package app.layers2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.autocadws.R;

import androidx.viewbinding.ViewBindings;

import app.blockpalette.BlockDiffCallback;

import app.cad.command.Layout2;

import kotlin.jvm.internal.Intrinsics;

import app.clicks.ClickDispatcher;

import androidx.recyclerview.widget.RecyclerView;
import app.lists.FileListAdapter;

import app.session4.LayoutUtils;

import theme.ThemeColorsKt;
import app.ui.binding.TraceContributorItemBinding;

public final class PaletteLayoutAdapter extends FileListAdapter {
    /**
     * When false, only the current layout's name is shown enabled; after changing it, call refresh
     * so bound rows pick it up.
     */
    public boolean enabled;
    public final PaletteEventHandler listener;

    public PaletteLayoutAdapter(PaletteEventHandler paletteEventHandler) {
        super(new BlockDiffCallback(4));
        this.listener = paletteEventHandler;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PaletteEventHandler paletteEventHandler = this.listener;
        Intrinsics.checkNotNullParameter(paletteEventHandler, "onLayoutClicked");
        // Inflated without attaching, since RecyclerView adds the row to the list itself.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.views_palette_item, viewGroup, false);
        // i2 always holds the id being looked up, so the exception below names the first required
        // view that was missing.
        int i2 = R.id.bottom_divider;
        View bottomDivider = ViewBindings.findChildViewById(viewInflate, i2);
        if (bottomDivider != null) {
            i2 = R.id.layout_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, i2);
            if (textView != null) {
                i2 = R.id.top_divider;
                View topDivider = ViewBindings.findChildViewById(viewInflate, i2);
                if (topDivider != null) {
                    // Argument order is root, top divider, bottom divider, name, the binding's
                    // avatar, traceName and traceToggle as PaletteItemViewHolder reads them back.
                    return new PaletteItemViewHolder(new TraceContributorItemBinding((ConstraintLayout) viewInflate, topDivider, bottomDivider, textView, 6), paletteEventHandler);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PaletteItemViewHolder paletteItemViewHolder = (PaletteItemViewHolder) holder;
        Layout2 layout2 = (Layout2) getItem(i);
        Intrinsics.checkNotNull(layout2);
        boolean enabled = this.enabled;
        View bottomDivider = paletteItemViewHolder.bottomDivider;
        View topDivider = paletteItemViewHolder.topDivider;
        View itemView = paletteItemViewHolder.itemView;
        View root = paletteItemViewHolder.root;
        boolean isCurrent = layout2.isCurrent;
        TextView layoutName = paletteItemViewHolder.layoutName;
        layoutName.setText(layout2.name);
        // The current layout's name stays enabled even while the list as a whole is disabled.
        layoutName.setEnabled(enabled || isCurrent);
        // Rebinding replaces the listener, so a recycled row always acts on the layout it shows
        // now.
        root.setOnClickListener(new ClickDispatcher(paletteItemViewHolder, 11, layout2));
        int color;
        // The current layout gets the selected_surface theme colour and every other row gets
        // surface_100; both are set on each bind because rows are recycled.
        if (isCurrent) {
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            color = ThemeColorsKt.themeColor(R.attr.selected_surface, context);
        } else {
            Context context2 = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            color = ThemeColorsKt.themeColor(R.attr.surface_100, context2);
        }
        root.setBackgroundColor(color);
        // The model layout is framed by dividers; no top divider on the first row
        if (i > 0 && LayoutUtils.isModelLayout(layout2)) {
            topDivider.setVisibility(0);
        } else {
            topDivider.setVisibility(8);
        }
        // For example, a model layout at position 0 shows only its bottom divider, and at position
        // 2 it shows both; any other layout shows neither.
        if (LayoutUtils.isModelLayout(layout2)) {
            bottomDivider.setVisibility(0);
        } else {
            bottomDivider.setVisibility(8);
        }
    }

    /** Rebinds every row, so a change of the enabled flag shows at once. */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
