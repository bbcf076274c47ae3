// Stand-in for Material's end icon delegate that empties its text field (package-private in the
// library): clearing the field.
package app.inputs;

import android.text.Editable;
import android.widget.EditText;

public class EditController {
    public final EditText field;

    public EditController(EditText field) {
        this.field = field;
    }

    public void clearField() {
        Editable text = field.getText();
        if (text != null) {
            text.clear();
        }
    }
}
