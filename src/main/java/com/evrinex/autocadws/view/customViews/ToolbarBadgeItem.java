package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;

/**
 * An item of a tool bar row: an icon over its title (R.id.toolName). Its tag is its title, which
 * is how a row finds it again (a saved selection, a tool to switch on). A tap goes to its row.
 */
public class ToolbarBadgeItem extends LinearLayout {
    public final ImageView iconView;
    public final TextView titleView;

    public ToolbarBadgeItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setId(R.id.toolName);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    void setTitle(CharSequence title) {
        titleView.setText(title);
        setTag(title.toString());
    }

    /** Selects this item in its row as a tap does, and starts what it stands for. */
    public void activate() {
        performClick();
    }
}
