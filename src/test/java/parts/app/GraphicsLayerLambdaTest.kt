/*
 * Checks that SwitchLambda, applied to a fresh k0_2, copies its states: the first into alpha, the
 * second into both scales, and the third into the transform origin, which is compared by its
 * packed value. The file-wide suppression lets the test use declarations it could not otherwise
 * see.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package parts.app

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.TransformOrigin
import app.size.SwitchLambda
import g1.k0_2
import org.junit.Assert.assertEquals
import org.junit.Test

/** The graphics-layer lambda sets alpha, scale and transform origin from its states. */
class GraphicsLayerLambdaTest {
    @Test
    fun originComesFromItsState() {
        val origin = TransformOrigin(0.25f, 0.75f)
        val layer = k0_2()
        SwitchLambda(mutableStateOf(0.5f), mutableStateOf(2f), mutableStateOf(origin), 17).invoke(layer)
        assertEquals(listOf(0.5f, 2f, 2f), listOf(layer.alpha, layer.scaleX, layer.scaleY))
        assertEquals(origin.packedValue, layer.transformOrigin)
    }
}
