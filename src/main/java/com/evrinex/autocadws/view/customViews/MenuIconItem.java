package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The colour category: a tap opens its colours with the one in use selected. Its icon is a layer
 * list whose R.id.selected_color_rect layer shows the colour in use.
 */
public class MenuIconItem extends ToolbarItemView {
    public MenuIconItem(Context context) {
        super(context);
    }

    public Drawable getMenuIcon() {
        return iconView.getDrawable();
    }

    public void setMenuIcon(Drawable icon) {
        setIcon(icon);
    }
}
