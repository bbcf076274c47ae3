// Stand-in for Compose's AndroidComposeViewAccessibilityDelegateCompat under a short name: d is the
// compose view, n the virtual id of the accessibility-focused node (Integer.MIN_VALUE when none), o
// the node info of the focused node, t() the current semantics nodes by id, q and r the pending
// horizontal and vertical scroll events by virtual id; D maps a semantics node id to its virtual
// id (the root is the host view, -1), k gives a node's bounds on screen, z marks a layout node's
// subtree as changed for accessibility. The maps hand on to androidx.collection's MutableIntObjectMap.
package z1;

import android.graphics.Rect;

import androidx.collection.MutableIntObjectMap;

import java.util.LinkedHashSet;
import java.util.Set;

public class y_2 {
    /** An int-keyed map: f is get, i is set. */
    public static final class IntMap<V> {
        private final MutableIntObjectMap<V> map = new MutableIntObjectMap<>();

        /** get */
        public V f(int key) {
            return this.map.get(key);
        }

        /** set */
        public void i(int key, V value) {
            this.map.set(key, value);
        }
    }

    /** view */
    public final p_2 d;
    /** accessibilityFocusedVirtualViewId */
    public int n = Integer.MIN_VALUE;
    /** currentlyFocusedANI */
    public v3.i_2 o;
    /** pendingHorizontalScrollEvents */
    public final IntMap<e2.h_2> q = new IntMap<>();
    /** pendingVerticalScrollEvents */
    public final IntMap<e2.h_2> r = new IntMap<>();
    /** the id of the root semantics node, the host view's own */
    public int rootId;
    /** subtreeChangedLayoutNodes */
    public final Set<y1.e0_2> changedSubtrees = new LinkedHashSet<>();

    private final IntMap<p1_2> currentSemanticsNodes = new IntMap<>();

    public y_2(p_2 view) {
        this.d = view;
    }

    /** semanticsNodeIdToAccessibilityVirtualNodeId */
    public int D(int id) {
        return id == this.rootId ? -1 : id;
    }

    /** getCurrentSemanticsNodes */
    public IntMap<p1_2> t() {
        return this.currentSemanticsNodes;
    }

    /** boundsInScreen: the node's adjusted bounds, moved by where the view is on screen */
    public Rect k(p1_2 node) {
        int[] location = new int[2];
        this.d.getLocationOnScreen(location);
        Rect bounds = new Rect(node.b);
        bounds.offset(location[0], location[1]);
        return bounds;
    }

    /** notifySubtreeAccessibilityStateChangedIfNeeded */
    public void z(y1.e0_2 layoutNode) {
        this.changedSubtrees.add(layoutNode);
    }
}
