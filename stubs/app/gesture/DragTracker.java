// Stand-in for Compose's drag velocity tracking under a given name: the positions seen during a
// drag, cleared when the drag's effect leaves the composition.
package app.gesture;

import java.util.ArrayList;

public final class DragTracker {
    public final ArrayList<Float> positions = new ArrayList<>();

    public void add(float position) {
        positions.add(position);
    }

    public void reset() {
        positions.clear();
    }
}
