package graphics

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** A shape: gives its outline for a size (packed as Compose packs Size), direction and density. */
interface TransformerFactory {
    fun createTransformer(newDuration: Long, maxProgress: LayoutDirection, interpolator: Density): Outline
}
