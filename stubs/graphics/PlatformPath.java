// Stand-in for Compose's AndroidPath under a given name: a Compose path on an android.graphics.Path.
package graphics;

import android.graphics.Path;
import android.graphics.RectF;

import geometry.Bounds;

public final class PlatformPath implements ShapePath {
    public final Path path = new Path();

    public Bounds bounds() {
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        return new Bounds(rect.left, rect.top, rect.right, rect.bottom);
    }

    public void reset() {
        path.reset();
    }

    /** Compose's PathOperation ids: 0 difference, 1 intersect, 2 union, 3 xor, 4 reverse difference. */
    public boolean combine(PlatformPath first, ShapePath second, int operation) {
        Path.Op op;
        switch (operation) {
            case 0:
                op = Path.Op.DIFFERENCE;
                break;
            case 1:
                op = Path.Op.INTERSECT;
                break;
            case 3:
                op = Path.Op.XOR;
                break;
            case 4:
                op = Path.Op.REVERSE_DIFFERENCE;
                break;
            default:
                op = Path.Op.UNION;
                break;
        }
        // A second path not a PlatformPath throws ClassCastException here; Compose's asAndroidPath
        // throws UnsupportedOperationException instead.
        return path.op(first.path, ((PlatformPath) second).path, op);
    }
}
