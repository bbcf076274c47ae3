/*
 * Holds the views of one trace row, taken from a MultiVariantBinding, for a list adapter.
 */
package app.canvas.tasks;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.MultiVariantBinding;
import com.evrinex.autocadws.ui.view.AvatarBundleView;

public final class TraceItemViewHolder extends g5.m1_2 {

    public static final TraceItemCompanion Companion = new TraceItemCompanion();
    public final AvatarBundleView avatars;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView traceName;
    public final TextView traceSpace;

    public TraceItemViewHolder(MultiVariantBinding binding) {
        super(binding.rootLayout);
        // The binding's slot names differ from these fields, so each is mapped by hand and cast; a
        // binding whose slots hold other view types throws ClassCastException here.
        this.traceName = (TextView) binding.extraView;
        this.avatars = (AvatarBundleView) binding.titleView;
        this.traceSpace = (TextView) binding.subtitleView;
        this.icon = (ImageView) binding.iconView;
        this.container = (ConstraintLayout) binding.actionsView;
    }
}
