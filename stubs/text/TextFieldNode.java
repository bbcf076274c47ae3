// Stand-in for Compose's text field decorator node under a given name: the field's layout state,
// which keeps where the field was laid out.
package text;

import androidx.compose.ui.layout.LayoutCoordinates;

public class TextFieldNode {
    /** The field's layout state. */
    public static final class State {
        public LayoutCoordinates coordinates;
    }

    public final State state = new State();
}
