/*
 * Supplies a view's outline according to the mode passed in as type. Mode 0 copies the outline
 * held by a j1.p_2 view, mode 1 uses the view's full bounds, and any other mode copies the outline
 * taken from a ViewLayer.
 */
package app.dispatch2

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.compose.ui.platform.ViewLayer

class LayerOutlineProvider(
    val type: Int
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        when (type) {
            0 -> {
                // When the view is not a j1.p_2, or its p is null, the outline is left unchanged.
                if (view is j1.p_2) {
                    view.p?.let { layerOutline ->
                        outline.set(layerOutline)
                    }
                }
            }

            // The outline covers the whole view but has zero alpha, and Android uses that alpha
            // for the opacity of the cast shadow.
            1 -> {
                outline.setRect(0, 0, view.width, view.height)
                outline.setAlpha(0.0f)
            }

            else -> {
                val layerOutline = (view as ViewLayer).p.b()!!
                outline.set(layerOutline)
            }
        }
    }
}
