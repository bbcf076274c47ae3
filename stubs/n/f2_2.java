// Stand-in for appcompat's ListPopupWindow/MenuPopupWindow under a short name, on the real
// androidx.appcompat.widget.ListPopupWindow: w0 = its PopupWindow, v0 = whether it is modal,
// f() = show().
package n;

import android.content.Context;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

import java.lang.reflect.Field;

public class f2_2 extends ListPopupWindow {
    public final PopupWindow w0;
    public boolean v0;

    public f2_2(Context context) {
        super(context);
        this.w0 = popupOf(this);
    }

    @Override
    public void setModal(boolean modal) {
        super.setModal(modal);
        this.v0 = modal;
    }

    /** Shows the list, or updates it where it shows already. */
    public void f() {
        show();
    }

    /** Whether the list shows. */
    public boolean a() {
        return isShowing();
    }

    private static PopupWindow popupOf(ListPopupWindow window) {
        try {
            Field field = ListPopupWindow.class.getDeclaredField("mPopup");
            field.setAccessible(true);
            return (PopupWindow) field.get(window);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ListPopupWindow has no popup field", e);
        }
    }
}
