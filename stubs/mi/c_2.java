// Stand-in for Material's clear-text end icon delegate under a short name: the clear icon of a
// text field, shown while the field has focus and text. t() = whether it should show,
// s(visible) = show or hide it.
package mi;

import android.view.View;
import android.widget.EditText;

public class c_2 {
    public final View icon;
    public final EditText field;

    public c_2(View icon, EditText field) {
        this.icon = icon;
        this.field = field;
    }

    public boolean t() {
        return field.hasFocus() && field.getText() != null && field.getText().length() > 0;
    }

    public void s(boolean visible) {
        icon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
