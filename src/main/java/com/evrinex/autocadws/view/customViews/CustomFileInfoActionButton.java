/*
 * Builds one button for the file information panel's action menu by inflating an icon, label,
 * container and two dividers into this LinearLayout. Every constructor runs initViews first,
 * because applyAttributes and setDividerVisible use the views it looks up. When the button is
 * created from XML, styled attributes set the icon, the label text and color, the container
 * background and which dividers show. setDividerVisible changes divider visibility afterwards.
 */
package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;

/**
 * View that displays the button in the action buttons menu for
 * file information panel.
 */
public class CustomFileInfoActionButton extends LinearLayout {

    /**
     * Picks which of the two dividers setDividerVisible changes.
     */
    public enum DividerSide {
        LEFT_DIVIDER, RIGHT_DIVIDER
    }

    private TextView label;
    private ImageView icon;
    private View leftDivider;
    private View rightDivider;
    private LinearLayout container;

    public CustomFileInfoActionButton(Context context) {
        super(context);
        initViews(context);
    }

    public CustomFileInfoActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        applyAttributes(context, attrs);
    }

    public CustomFileInfoActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        applyAttributes(context, attrs);
    }

    private void initViews(Context ctx) {
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with attach set to true, so the layout's views become children of this button
        // and can be found by id below.
        inflater.inflate(R.layout.custom_file_info_action_button, this, true);
        icon = (ImageView) findViewById(R.id.custom_action_button_image);
        label = (TextView) findViewById(R.id.custom_action_button_text);
        leftDivider = findViewById(R.id.divider_left);
        rightDivider = findViewById(R.id.divider_right);
        container = (LinearLayout) findViewById(R.id.customActionButtonContainer);
    }

    private void applyAttributes(Context ctx, AttributeSet attrs) {
        int[] a = {0};
        // The indices read below are positions in the custom_file_info_buttons_attrs styleable: 0
        // text color, 1 container background, 2 icon, 3 label, 4 left divider, 5 right divider.
        TypedArray arr = ctx.getTheme().obtainStyledAttributes(attrs, R.styleable.custom_file_info_buttons_attrs, a[0], 0);

        try {
            // Both dividers default to hidden when their attribute is absent.
            boolean leftDivider = arr.getBoolean(4, false);
            boolean rightDivider = arr.getBoolean(5, false);

            if (leftDivider) {
                this.leftDivider.setVisibility(View.VISIBLE);
            } else {
                this.leftDivider.setVisibility(View.GONE);
            }
            if (rightDivider) {
                this.rightDivider.setVisibility(View.VISIBLE);
            } else {
                this.rightDivider.setVisibility(View.GONE);
            }
            // A missing icon or container background resolves to resource id 0, which clears that
            // background.
            icon.setBackgroundResource(arr.getResourceId(2, 0));
            label.setText(arr.getString(3));
            ColorStateList textColor = arr.getColorStateList(0);
            if (textColor != null) {
                label.setTextColor(textColor);
            } else {
                // Without a text color attribute the label uses the c17 color resource.
                label.setTextColor(ctx.getResources().getColor(R.color.c17));
            }
            container.setBackgroundResource(arr.getResourceId(1, 0));
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            arr.recycle();
        }
    }

    public final void setDividerVisible(DividerSide side, boolean isVisible) {
        // Hidden dividers use GONE, so they take no space in the row.
        int visibility;
        if (isVisible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        switch (side) {
            case LEFT_DIVIDER:
                leftDivider.setVisibility(visibility);
                break;
            case RIGHT_DIVIDER:
                rightDivider.setVisibility(visibility);
                break;
            default:
                break;
        }
    }
}
