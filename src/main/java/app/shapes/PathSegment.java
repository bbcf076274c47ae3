/*
 * Holds the three points of a path segment: a start, one control point and an end.
 */
package app.shapes;

import android.graphics.PointF;

public final class PathSegment {
    public final PointF start;

    public final PointF control1;

    public final PointF end;

    /**
     * Each point is a new PointF at the origin, so this segment has its own points.
     */
    public PathSegment() {
        this.start = new PointF();
        this.control1 = new PointF();
        this.end = new PointF();
    }

    /**
     * Keeps the given points by reference, so later changes to them show through here.
     */
    public PathSegment(PointF start, PointF control1, PointF end) {
        this.start = start;
        this.control1 = control1;
        this.end = end;
    }
}
