// Stand-in for Compose's ScrollState under a given name: the scroll position, its limit and the
// fraction of a pixel not yet applied.
package widgets;

import state.IntValueState;

public final class ItemModifier {
    public final IntValueState position;
    public final IntValueState maxPosition = new IntValueState(Integer.MAX_VALUE);
    public float remainder;

    public ItemModifier(int initial) {
        this.position = new IntValueState(initial);
    }
}
