/*
 * Applies an observed Boolean to one menu item. Mode 1 sets whether it is enabled; mode 0 and any
 * other mode set whether it is visible. A null value fails checkNotNull in every mode before the
 * item is touched.
 */
package app.filebrowser;

import android.view.MenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MenuItemVisibility extends Lambda implements Function1 {
    /**
     * Fixed at construction, so one instance always drives the same property.
     */
    private final int $mode;
    final MenuItem $this_apply;

    public MenuItemVisibility(int mode, MenuItem menuItem) {
        super(1);
        this.$mode = mode;
        this.$this_apply = menuItem;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNull(bool);
                boolean visible = bool.booleanValue();
                MenuItem menuItem = this.$this_apply;
                menuItem.setVisible(visible);
                return Unit.INSTANCE;
            case 1:
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNull(bool2);
                this.$this_apply.setEnabled(bool2.booleanValue());
                return Unit.INSTANCE;
            default:
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNull(bool3);
                // Same effect as case 0; any mode other than 0 or 1 lands here.
                this.$this_apply.setVisible(bool3.booleanValue());
                return Unit.INSTANCE;
        }
    }
}
