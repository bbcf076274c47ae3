/*
 * Callback that takes an optional drawable resource id. When the id is non-null, it loads the
 * drawable through AppCompatResources with the fragment's context and sets it as the menu item's
 * icon. A null id leaves the current icon unchanged.
 */
package app.drawing;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets a drawable resource, when given, as the icon of a menu item.
 */
public final class MenuIconSetter extends Lambda implements Function1 {
    public final int priority;
    public final EditorFragment $this_setIconToMenuItem;
    public final MenuItem menuItem;

    public MenuIconSetter(MenuItem menuItem, EditorFragment editorFragment, int i) {
        super(1);
        this.priority = i;
        this.menuItem = menuItem;
        $this_setIconToMenuItem = editorFragment;
    }

    @Override
    public final Object invoke(Object num) {

        // The default branch and case 0 run the same code, so the priority value does not change
        // what happens.
        switch (priority) {
            default: {
                Integer number = (Integer) num;
                if (number != null) {
                    int intValue = number.intValue();
                    // requireContext throws when the fragment is not attached to a context, so
                    // this must only run while the fragment is attached.
                    Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable($this_setIconToMenuItem.requireContext(), intValue);
                    this.menuItem.setIcon(drawable);
                }
                return ao.a0_2.a;
            }

            case 0: {
                Integer number = (Integer) num;
                if (number != null) {
                    int intValue = number.intValue();
                    Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable($this_setIconToMenuItem.requireContext(), intValue);
                    this.menuItem.setIcon(drawable);
                }
                return ao.a0_2.a;
            }
        }
    }
}
