// Stand-in for Compose's GraphicsLayer type under a given name: the layer a node draws into.
package layer;

public interface DrawLayer {
}
