/*
 * Row holder for an author with a toggle icon; it takes the views of a TraceContributorItemBinding
 * and keeps the onToggle callback for the row.
 */
package app.canvas.tasks;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.TraceContributorItemBinding;
import com.evrinex.autocadws.ui.view.AvatarView;

import app.dispatch2.EventDispatchLambda;

import g5.m1_2;

import kotlin.jvm.functions.Function1;

/**
 * View holder for an author row with a toggle icon.
 */
public final class ToggleViewHolder extends m1_2 {
    public final AvatarView avatarView;
    public final ImageView iconView;
    public final TextView titleView;
    /**
     * The callback given at construction; it is stored here and not invoked.
     */
    public final kotlin.jvm.functions.Function1 onToggle;
    public ToggleViewHolder(TraceContributorItemBinding binding, EventDispatchLambda onToggle) {
        // The binding's root must be a ConstraintLayout, or this cast throws ClassCastException.
        super((ConstraintLayout)binding.rootView);
        this.onToggle=onToggle;
        titleView=(TextView)binding.traceName;
        avatarView=(AvatarView)binding.avatar;
        iconView=(ImageView)binding.traceToggle;
    }
}
