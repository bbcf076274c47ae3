// Compose Material's Icon(painter, ...) under another name, for Java callers: the tint is a packed
// colour (0, or left to its default, is the current content colour at its alpha), handing on to
// androidx.compose.material.Icon.
package material

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object IconComposables {
    @JvmStatic
    @Composable
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier? = Modifier, tint: Long = 0L) {
        val color = if (tint == 0L) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else Color(tint.toULong())
        Icon(painter, contentDescription, modifier ?: Modifier, color)
    }
}
