// Stand-in for a Compose modifier element under a given name that marks content as moved by a motion state (it
// changes nothing in layout or drawing).
package motion;

import androidx.compose.ui.Modifier;

public final class MotionKey implements Modifier.Element {
    public static final MotionKey INSTANCE = new MotionKey();

    private MotionKey() {
    }
}
