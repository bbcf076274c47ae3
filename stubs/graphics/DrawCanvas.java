// Stand-in for Compose's graphics Canvas type under a given name: the canvas a layer draws on.
package graphics;

public interface DrawCanvas {
}
