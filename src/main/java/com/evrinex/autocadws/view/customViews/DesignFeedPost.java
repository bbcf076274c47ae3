/*
 * Shows one design feed post from an inflated layout: the author's initials in a circle, the
 * author name, a relative date, the body text and an optional post number. Both constructors
 * inflate the layout, set the padding and background, and cache the child views. bindPost then
 * fills those views, or hides the whole post when there is no author.
 */
package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.utils.AlertDialogs;

/**
 * Custom view that extends a {@link RelativeLayout} used to display the design feed posts.
 */
public class DesignFeedPost extends RelativeLayout {
    /**
     * Kept so bindPost can format the post number string.
     */
    private Context context;
    private TextView actorView;
    private TextView dateView;
    private TextView bodyView;
    private TextView numberView;
    private CircleTextView initialsView;

    public DesignFeedPost(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.design_feed_single_item_body, this);
        // Adds 12.5dp of bottom padding converted to pixels. On a screen with density 2.0 that is
        // 25 pixels, and the int cast drops any fraction.
        setPadding(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.5f, getResources().getDisplayMetrics()));
        setBackgroundColor(getResources().getColor(R.color.c2));
        this.context = context;
        initialsView = (CircleTextView) findViewById(R.id.userInitials);
        actorView = (TextView) findViewById(R.id.postActor);
        dateView = (TextView) findViewById(R.id.postDate);
        bodyView = (TextView) findViewById(R.id.postBody);
        numberView = (TextView) findViewById(R.id.postNumber);
    }

    public DesignFeedPost(Context context) {
        super(context);
        View.inflate(context, R.layout.design_feed_single_item_body, this);
        setPadding(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.5f, getResources().getDisplayMetrics()));
        setBackgroundColor(getResources().getColor(R.color.c2));
        this.context = context;
        initialsView = (CircleTextView) findViewById(R.id.userInitials);
        actorView = (TextView) findViewById(R.id.postActor);
        dateView = (TextView) findViewById(R.id.postDate);
        bodyView = (TextView) findViewById(R.id.postBody);
        numberView = (TextView) findViewById(R.id.postNumber);
    }

    /**
     * Method used to populate design feed post.
     * @param actor Name of the actor of the post.
     * @param date Post date.
     * @param body Content {@link String}.
     * @param number Post number.
     */
    public final void bindPost(String actor, long date, String body, int number) {
        if (actor == null) {
            // A null author hides the post and leaves its fields as they were.
            setVisibility(View.GONE);
        } else {
            // Initials come from the first two space-separated words, so a three-word name uses
            // only its first two words and a one-word name passes an empty second part.
            String[] nameParts = actor.split(" ");
            initialsView.setText(AlertDialogs.getInitials(nameParts[0], nameParts.length > 1 ? nameParts[1] : "", ""));
            actorView.setText(actor);
            // Shows the date relative to now, such as a few minutes ago, with seconds as the
            // smallest unit.
            dateView.setText(DateUtils.getRelativeTimeSpanString(date, System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS));
            bodyView.setText(body);
            // A number of -1 means the post has no number, and the number label is hidden.
            if (number != -1) {
                numberView.setText(context.getString(R.string.design_feed_number_template,
                        String.valueOf(number)));
                numberView.setVisibility(View.VISIBLE);
            } else {
                numberView.setVisibility(View.GONE);
            }

            // Set visible explicitly because an earlier call with a null author may have hidden
            // this view.
            setVisibility(View.VISIBLE);
        }
    }
}
