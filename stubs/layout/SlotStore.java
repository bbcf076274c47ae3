// Stand-in for Compose's LazyLayout keep-alive store under a given name: the keys of the active
// slots, in order, and how many of them are active.
package layout;

import java.util.ArrayList;
import java.util.List;

public class SlotStore {
    public final List<Object> slotIndices = new ArrayList<>();
    public int activeCount;
}
