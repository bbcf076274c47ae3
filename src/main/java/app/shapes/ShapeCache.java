/*
 * Gives one shared instance whose cache field is a u1_2 built with 20.
 */
package app.shapes;

import g5.u1_2;

public final class ShapeCache {
    public static final ShapeCache shared = new ShapeCache();
    public final u1_2 cache = new u1_2(20);
}
