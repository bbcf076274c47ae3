// Stand-in for Compose's Canvas under a given name: the canvas a draw scope draws on.
package graphics;

public interface CanvasTarget {
    void save();

    void restore();
}
