/*
 * Holds the child views of one snap-mode row, taken from the row binding, together with the
 * callback the adapter passes in. The binding's traceName, avatar and traceToggle become nameView,
 * iconView and switchView, which SnapModeAdapter fills on bind.
 */
package app.actions;

import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch.BranchingLambda;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function2;
import app.ui.binding.TraceContributorItemBinding;

public final class SnapModeViewHolder extends RecyclerView.ViewHolder {
  public final Function2 onSnapModeChanged;

  public SnapModeViewHolder(TraceContributorItemBinding traceSubscriberDataBinding, BranchingLambda onSnapModeChanged) {
    // The binding's root must be a ConstraintLayout, and it becomes the holder's itemView.
    super((ConstraintLayout) traceSubscriberDataBinding.rootView);
    this.onSnapModeChanged = onSnapModeChanged;
    this.nameView = (TextView) traceSubscriberDataBinding.traceName;
    this.iconView = (ImageView) traceSubscriberDataBinding.avatar;
    this.switchView = (Switch) traceSubscriberDataBinding.traceToggle;
  }

  public final TextView nameView;
  public final ImageView iconView;
  public final Switch switchView;

  public static final SnapModeViewHolderCompanion Companion = new SnapModeViewHolderCompanion();
}
