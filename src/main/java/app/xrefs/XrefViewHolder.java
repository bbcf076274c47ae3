/*
 * List row holder for the xrefs palette that keeps the row's child views from its binding in
 * fields, so code that fills a row reads those fields instead of looking the views up again.
 */
package app.xrefs;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;
import databinding.XrefPaletteItemBinding;
import com.airbnb.lottie.LottieAnimationView;

public final class XrefViewHolder extends g5.m1_2 {
    public static final XrefViewHolderCompanion Companion = new XrefViewHolderCompanion();
    public final LottieAnimationView animationView;
    public final ImageView badgeView;
    public final View divider;
    public final ImageView iconView;
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final TextView titleView;

    /**
     * clRoot must be non-null or construction throws; several binding fields are cast to concrete
     * view types, so a row layout with different view types fails here with ClassCastException.
     */
    public XrefViewHolder(XrefPaletteItemBinding layerItemBinding) {
        super(layerItemBinding.rootView);
        ConstraintLayout constraintLayout = (ConstraintLayout) layerItemBinding.clRoot;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "clRoot");
        this.root = constraintLayout;
        this.titleView = layerItemBinding.xrefName;
        this.iconView = layerItemBinding.fileTypeIcon;
        this.badgeView = (ImageView) layerItemBinding.xrefStatusIcon;
        this.progressBar = (ProgressBar) layerItemBinding.xrefSpinner;
        this.divider = layerItemBinding.dimmer;
        this.animationView = (LottieAnimationView) layerItemBinding.xrefStatusAnimation;
    }
}
