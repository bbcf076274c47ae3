// Stand-in for Compose's Alignment under a given name: the packed offset of a packed size inside a
// packed space, for a layout direction.
package ui;

import unit.Direction;

public interface PlacementAlignment {
    long align(long size, long space, Direction layoutDirection);
}
