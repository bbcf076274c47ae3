/*
 * Looks up each view of one design feed post row once, by id, and keeps it in a final field. Code
 * that fills the row then reads the fields directly instead of searching the row again.
 */
package com.evrinex.autocadws.view.holders;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.view.adapterView.ItemHolder;
import com.viewpagerindicator.UnderlinePageIndicator;

/** The views of one design feed post row (layout design_feed_single_item_list_view). */
public class DesignFeedPostViewHolder implements ItemHolder {
    public final TextView authorInitials;
    public final TextView authorName;
    public final TextView publishedTime;
    public final TextView body;
    public final TextView postNumber;
    public final TextView commentsText;
    /**
     * The three buttons are typed as plain View, so any view in the layout can serve as one.
     */
    public final View closeButton;
    public final View replyButton;
    public final View reopenButton;
    public final TextView tagsText;
    public final View tagsContainer;
    /**
     * The holder only finds the pager and its indicator; nothing here links the indicator to the
     * pager or gives the pager an adapter.
     */
    public final ViewPager attachmentsPager;
    public final UnderlinePageIndicator pageIndicator;

    /**
     * itemView must be the inflated row itself. findViewById returns null for an id the row
     * doesn't contain, and that field stays null.
     */
    public DesignFeedPostViewHolder(View itemView) {
        authorInitials = itemView.findViewById(R.id.userInitials);
        authorName = itemView.findViewById(R.id.postActor);
        publishedTime = itemView.findViewById(R.id.postDate);
        body = itemView.findViewById(R.id.postBody);
        postNumber = itemView.findViewById(R.id.postNumber);
        commentsText = itemView.findViewById(R.id.commentsText);
        closeButton = itemView.findViewById(R.id.closeButton);
        replyButton = itemView.findViewById(R.id.replyButton);
        reopenButton = itemView.findViewById(R.id.reopenButton);
        tagsText = itemView.findViewById(R.id.tagsText);
        tagsContainer = itemView.findViewById(R.id.tagsContainer);
        attachmentsPager = itemView.findViewById(R.id.attachmentsPager);
        pageIndicator = itemView.findViewById(R.id.pageIndicator);
    }
}
