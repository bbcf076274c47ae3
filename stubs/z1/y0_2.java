// Stand-in for Compose UI's AndroidDragAndDropManager (internal there) under a short name: e holds the
// drag-and-drop nodes (c1.e_2) interested in the drag under way.
package z1;

import java.util.LinkedHashSet;
import java.util.Set;

public final class y0_2 {
    /** interestedNodes */
    public final Set<c1.e_2> e = new LinkedHashSet<>();
}
