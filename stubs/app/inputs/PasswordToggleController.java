// Stand-in for Material's password-toggle end icon delegate (package-private in the library): the
// password field it toggles and the callback told after each toggle.
package app.inputs;

import android.widget.EditText;

public class PasswordToggleController {
    public final EditText passwordField;
    private final Runnable toggledListener;

    public PasswordToggleController(EditText passwordField, Runnable toggledListener) {
        this.passwordField = passwordField;
        this.toggledListener = toggledListener;
    }

    /** Called after the field switched between hidden and shown text. */
    public void onToggled() {
        if (toggledListener != null) {
            toggledListener.run();
        }
    }
}
