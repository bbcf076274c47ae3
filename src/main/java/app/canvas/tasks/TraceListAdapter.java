/*
 * Lists trace authors: h inflates a TraceContributorItemBinding row for each holder, and g fills
 * it with the author's full name and avatar and hides the toggle icon.
 */
package app.canvas.tasks;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.cad.command.TraceAuthor;
import app.cloud2.AvatarParams;
import app.cloud2.AvatarProfile;

import app.ui.binding.TraceContributorItemBinding;

import g5.c_2;
import g5.h0_2;
import g5.m1_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * List adapter showing trace authors with their names and avatars.
 */
public final class TraceListAdapter extends h0_2 {

    @Override
    public final void g(m1_2 viewHolder, int position) {
        TraceViewHolder holder = (TraceViewHolder) viewHolder;
        // A null item throws NullPointerException before the cast to TraceAuthor.
        Object item = this.n(position);
        Intrinsics.checkNotNullExpressionValue(item,  "getItem(...)");
        TraceAuthor author = (TraceAuthor)item;
        TextView titleView = holder.titleView;
        String firstName = author.firstName;
        String lastName = author.lastName;
        // Plain concatenation, so a first name "X" with a null last name shows as "X null".
        titleView.setText(firstName + " " + lastName);
        holder.avatarView.setup(new AvatarParams(new AvatarProfile(author.avatar,  firstName, lastName), 0));
        // 8 is View.GONE, so the toggle icon takes no space in an author row.
        holder.badgeView.setVisibility(8);
    }

    @Override
    public final m1_2 h(ViewGroup parent, int viewType) {
        TraceContributorItemBinding binding = TraceContributorItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new TraceViewHolder(binding);
    }

    public TraceListAdapter(c_2 config) {
        super(config);
    }
}
