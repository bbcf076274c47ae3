// Stand-in for Compose's Alignment under a given name: the packed offset of a packed size inside a
// packed space, for a layout direction.
package ui;

import androidx.compose.ui.unit.LayoutDirection;

public interface PlacementAlignment {
    long align(long size, long space, LayoutDirection layoutDirection);
}
