// Stand-in for compose-foundation's ContentInViewNode (internal there) under a short name: the node of
// a scrollable container that brings children into view. n0 its pending requests (oldest first), r0
// the viewport size (packed IntSize), q0 whether it keeps the focused child (bounds p0) in view, m0
// whether its scroll direction is reversed, l0 its scrolling logic, vertical its orientation. B0(rect, size) is how far the
// rect must move to be in view (packed Offset), z0 whether it is in view, y0() the focused child's
// bounds, x0(node, spec) the scroll delta that brings the newest request (or the focused child) in.
package z;

import f1.d_2;

public class i_2 {
    /** BringIntoViewRequestPriorityQueue: the pending requests in a. */
    public static final class Requests {
        public final p0.d_2<h_2> a = new p0.d_2<>(new Object[16]);
    }

    /** bringIntoViewRequests */
    public final Requests n0 = new Requests();
    /** viewportSize */
    public long r0;
    /** trackingFocusedChild */
    public boolean q0;
    /** the focused child's bounds, null without one */
    public d_2 p0;
    /** reverseDirection */
    public boolean m0;
    /** scrollingLogic */
    public ui.scroll2.c1_2 l0;
    /** orientation */
    public boolean vertical = true;
    /** bringIntoViewSpec */
    public final z.d_2 spec = new z.d_2();

    /** relocationOffset(rect, size) */
    public long B0(d_2 rect, long size) {
        float width = (int) (size >> 32);
        float height = (int) size;
        if (vertical) {
            return d_2.offset(0f, spec.a(rect.b, rect.d - rect.b, height));
        }
        return d_2.offset(spec.a(rect.a, rect.c - rect.a, width), 0f);
    }

    /** isMaxVisible(rect, size) */
    public boolean z0(d_2 rect, long size) {
        return B0(rect, size) == 0L;
    }

    /** getFocusedChildBounds */
    public d_2 y0() {
        return q0 ? p0 : null;
    }

    /** calculateScrollDelta(spec) */
    public static float x0(i_2 node, z.d_2 spec) {
        if (s2.i_2.a(node.r0, 0L)) {
            return 0f;
        }
        d_2 rect = null;
        p0.d_2<h_2> requests = node.n0.a;
        for (int i = requests.k - 1; i >= 0 && rect == null; i--) {
            rect = ((h_2) requests.d[i]).a.invoke();
        }
        if (rect == null) {
            rect = node.y0();
        }
        if (rect == null) {
            return 0f;
        }
        if (node.vertical) {
            return spec.a(rect.b, rect.d - rect.b, (int) node.r0);
        }
        return spec.a(rect.a, rect.c - rect.a, (int) (node.r0 >> 32));
    }
}
