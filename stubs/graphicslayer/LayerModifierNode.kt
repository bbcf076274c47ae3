// Stand-in for Compose's internal graphics-layer modifier nodes (SimpleGraphicsLayerModifier,
// BlockGraphicsLayerModifier) under given names: the layer block applied when the node places.
package graphicslayer

import androidx.compose.ui.graphics.GraphicsLayerScope

class LayerModifierNode(@JvmField val layerBlock: (GraphicsLayerScope) -> Unit)

class BlockLayerNode(@JvmField var layerBlock: (GraphicsLayerScope) -> Unit)
