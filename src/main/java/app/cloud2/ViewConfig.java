/*
 * Holds a view setup: an int id, plus an optional item list, selected index, click callback and
 * anchor View.
 */
package app.cloud2;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ViewConfig {
    public final List items;
    public final Function0 onClick;
    public final Integer selected;
    public final int style;
    public final View anchorView;

    public ViewConfig(int i, List list, Integer num, Function0 function0, View view) {
        this.style = i;
        this.items = list;
        this.selected = num;
        this.onClick = function0;
        this.anchorView = view;
    }

    /** Just the message text's resource, with no arguments, action or anchor. */
    public ViewConfig(int i) {
        this(i, null, null, null, (View) null);
    }

    public ViewConfig(int i, List list, Integer num, Function0 function0, int i2) {
        // The mask chooses which arguments to drop: bit 2 nulls the list, bit 4 the selected value
        // and bit 8 the callback, while the anchor is always null; mask 6 keeps only the callback.
        this(i, (i2 & 2) != 0 ? null : list, (i2 & 4) != 0 ? null : num, (i2 & 8) != 0 ? null : function0, (View) null);
    }
}
