package app.xrefs;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.checks.Intrinsics;
import recycler.BaseViewHolder;
import app.ui.binding.LayerItemBinding;
import com.airbnb.lottie.LottieAnimationView;

public final class XrefViewHolder extends BaseViewHolder {
    public static final XrefViewHolderCompanion Companion = new XrefViewHolderCompanion();
    public final LottieAnimationView animationView;
    public final ImageView badgeView;
    public final View divider;
    public final ImageView iconView;
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final TextView titleView;

    public XrefViewHolder(LayerItemBinding layerItemBinding) {
        super(layerItemBinding.root);
        ConstraintLayout constraintLayout = (ConstraintLayout) layerItemBinding.clRoot;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "clRoot");
        this.root = constraintLayout;
        this.titleView = layerItemBinding.titleView;
        this.iconView = layerItemBinding.iconView;
        this.badgeView = (ImageView) layerItemBinding.badgeView;
        this.progressBar = (ProgressBar) layerItemBinding.progressBar;
        this.divider = layerItemBinding.divider;
        this.animationView = (LottieAnimationView) layerItemBinding.animationView;
    }
}
