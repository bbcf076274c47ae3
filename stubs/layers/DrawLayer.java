// Stand-in for Compose's GraphicsLayer under a given name.
package layers;

public class DrawLayer {
}
