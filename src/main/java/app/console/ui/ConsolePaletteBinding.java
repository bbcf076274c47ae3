/*
 * Keeps direct references to the palette's views, so callers need not look them up again. bind
 * takes the root of the inflated console_palette layout.
 */
package app.console.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;

/**
 * Views of the console palette: the history, the prompt, the command input and its cancel button.
 */
public final class ConsolePaletteBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView history;
    public final TextView prompt;
    public final EditText input;
    public final View cancel;

    public ConsolePaletteBinding(LinearLayout rootView, TextView history, TextView prompt, EditText input, View cancel) {
        this.rootView = rootView;
        this.history = history;
        this.prompt = prompt;
        this.input = input;
        this.cancel = cancel;
    }

    public static ConsolePaletteBinding bind(View view) {
        // The root must be a LinearLayout or the cast throws. A child id missing from the layout
        // makes findViewById return null, and that field stays null.
        return new ConsolePaletteBinding((LinearLayout) view, view.findViewById(R.id.history), view.findViewById(R.id.prompt),
                view.findViewById(R.id.input), view.findViewById(R.id.cancel));
    }

    @Override
    public View getRoot() {
        // Returns the same LinearLayout that bind was given.
        return rootView;
    }
}
