// Stand-in for Compose's LayoutCoordinates under a given name: where a laid-out node sits.
package layout;

public interface LayoutCoords {
}
