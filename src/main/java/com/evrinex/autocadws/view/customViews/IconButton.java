/*
 * Inflates a layout of an icon and a label into a centred, clickable RelativeLayout, and fills
 * both from XML attributes. When the icon attribute is missing, the default of -1 hides the icon.
 * When the text is empty, the label is hidden. A null colour list leaves the label colour from the
 * layout unchanged. The only constructor takes an AttributeSet, so the view is built with XML
 * attributes.
 */
package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;

public class IconButton extends RelativeLayout {
    private ImageView iconView;
    private TextView textView;

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.icon_button, this);
        this.iconView = ((ImageView) findViewById(R.id.buttonIcon));
        this.textView = ((TextView) findViewById(R.id.buttonText));
        // Indices 0, 1 and 2 follow the order of R.styleable.icon_button_attrs: icon resource, text
        // colour list, text. recycle runs in finally, so the TypedArray is released even if a
        // setter throws.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.icon_button_attrs, 0, 0);
        try {
            setIconSelector(attributes.getResourceId(0, -1));
            setTextSelector(attributes.getColorStateList(1));
            setText(attributes.getString(2));
        } finally {
            attributes.recycle();
        }
    }

    private void setText(String text) {
        // A null or empty string hides the label and leaves its text unchanged.
        if (TextUtils.isEmpty(text)) {
            this.textView.setVisibility(GONE);
        } else {
            this.textView.setText(text);
        }
    }

    private void setTextSelector(ColorStateList textSelector) {
        if (textSelector != null) {
            this.textView.setTextColor(textSelector);
        }
    }

    /**
     * The value -1 hides the icon. Any other id is set as the view's background, not as its image
     * source. After a -1 call, a later valid id sets the background but does not make the icon
     * visible again.
     */
    public void setIconSelector(int resid) {
        if (resid == -1) {
            this.iconView.setVisibility(GONE);
        } else {
            this.iconView.setBackgroundResource(resid);
        }
    }
}
