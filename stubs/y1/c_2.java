// Stand-in for Compose's BackwardsCompatNode under a short name: a modifier node wrapping an old-style modifier;
// readValues are the modifier locals it has read, and z0() reads them again when one of them changes.
package y1;

import java.util.HashSet;
import java.util.Set;

public class c_2 extends z0.l_2 {
    public final Set<Object> readValues = new HashSet<>();
    public int updates;

    /** updateModifierLocalConsumer: the values it read are read again on its next pass. */
    public void z0() {
        readValues.clear();
        updates++;
    }
}
