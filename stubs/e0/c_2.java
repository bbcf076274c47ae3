// Stand-in for compose-foundation's BringIntoViewResponderNode (internal there) under a short name:
// k0 is the container node that brings its children into view; x0(node, coordinates, bounds) is the
// rect to bring into view in the node's own coordinates (the bounds given, null when there are none).
package e0;

import kotlin.jvm.functions.Function0;

public class c_2 {
    /** responder */
    public final z.i_2 k0;

    public c_2(z.i_2 responder) {
        this.k0 = responder;
    }

    /** localRectOf(childCoordinates, boundsProvider) */
    public static f1.d_2 x0(c_2 node, y1.a1_2 childCoordinates, Function0<f1.d_2> boundsProvider) {
        return boundsProvider.invoke();
    }
}
