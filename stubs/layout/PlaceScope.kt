// Stand-in for Compose's Placeable.PlacementScope and Placeable as called in static form under
// given names: hands placing on to the real PlacementScope.
package layout

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

class PlaceScope(@JvmField val scope: Placeable.PlacementScope) {
    companion object {
        /** placeWithLayer with Kotlin's default-argument mask (bit 4: default zIndex 0). */
        @JvmStatic
        fun placeWithLayer(
            scope: PlaceScope,
            item: PlaceableItem,
            x: Int,
            y: Int,
            layerBlock: (GraphicsLayerScope) -> Unit,
            mask: Int,
        ) {
            with(scope.scope) { item.placeable.placeWithLayer(x, y, 0f, layerBlock) }
        }

        /** placeRelative at an IntOffset packed in a long (x high, y low). */
        @JvmStatic
        fun placeRelative(scope: PlaceScope, item: PlaceableItem, packedOffset: Long) {
            with(scope.scope) {
                item.placeable.placeRelative(IntOffset((packedOffset shr 32).toInt(), packedOffset.toInt()))
            }
        }
    }
}

class PlaceableItem(@JvmField val placeable: Placeable)
