// Stand-in for Material's clear-text end icon delegate (package-private in the library): the search
// field it clears and the callback told once the field is cleared.
package app.inputs;

import android.widget.EditText;

public class ListController {
    public final EditText searchField;
    private final Runnable clearedListener;

    public ListController(EditText searchField, Runnable clearedListener) {
        this.searchField = searchField;
        this.clearedListener = clearedListener;
    }

    /** Called after the field's text was cleared. */
    public void onCleared() {
        if (clearedListener != null) {
            clearedListener.run();
        }
    }
}
