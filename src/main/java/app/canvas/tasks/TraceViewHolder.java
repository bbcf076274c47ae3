/*
 * Holds the avatar, name and toggle-icon views of one TraceContributorItemBinding row, so
 * TraceListAdapter can fill them without looking them up again.
 */
package app.canvas.tasks;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.TraceContributorItemBinding;
import com.evrinex.autocadws.ui.view.AvatarView;

import g5.m1_2;

/**
 * View holder for one author row of {@link TraceListAdapter}.
 */
public final class TraceViewHolder extends m1_2 {
    /**
     * The binding's traceToggle view; TraceListAdapter hides it in every row.
     */
    public final ImageView badgeView;
    public final TextView titleView;
    public final AvatarView avatarView;

    public TraceViewHolder(TraceContributorItemBinding binding) {
        super((ConstraintLayout)binding.rootView);
        titleView=(TextView)binding.traceName;
        avatarView=(AvatarView)binding.avatar;
        badgeView=(ImageView)binding.traceToggle;
    }
}
