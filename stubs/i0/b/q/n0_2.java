// Stand-in for AppCompat's PopupMenu (androidx.appcompat.widget.PopupMenu) under the short name the
// older settings screen uses: a = inflate, d = the item click listener, b = show. Hands on to the
// real PopupMenu.
package i0.b.q;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

public class n0_2 {
    public final PopupMenu menu;

    /** The listener that show hands to the menu (PopupMenu's OnMenuItemClickListener). */
    public PopupMenu.OnMenuItemClickListener d;

    public n0_2(Context context, View anchor) {
        menu = new PopupMenu(context, anchor);
    }

    /** PopupMenu.inflate */
    public void a(int menuRes) {
        menu.inflate(menuRes);
    }

    /** PopupMenu.show, with the item click listener set last */
    public void b() {
        menu.setOnMenuItemClickListener(d);
        menu.show();
    }
}
