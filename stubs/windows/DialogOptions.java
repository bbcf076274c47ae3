// Renamed androidx.compose.ui.window.DialogProperties: a dialog that back and outside taps don't
// dismiss, built from the real class with the given default mask.
package windows;

import androidx.compose.ui.window.DialogProperties;

public final class DialogOptions {
    public final DialogProperties properties;

    public DialogOptions(int mask) {
        this.properties = new DialogProperties(false, false, (mask & 4) != 0);
    }
}
