// Compose foundation-layout's size functions under a short name (dp values as floats), handing on
// to the real ones.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.UiModifier

object c_2 {
    /** fillMaxSize() */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** fillMaxWidth(fraction) */
    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): UiModifier = UiModifier.of(modifier.fillMaxWidth(fraction))

    /** height(dp) */
    @JvmStatic
    fun c(modifier: Modifier, height: Float): UiModifier = UiModifier.of(modifier.height(height.dp))

    /** width(dp) */
    @JvmStatic
    fun g(modifier: Modifier, width: Float): UiModifier = UiModifier.of(modifier.width(width.dp))
}
