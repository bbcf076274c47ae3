// Calls into Compose Material whose JVM names are mangled (Color, Dp and TextUnit parameters), for
// the renamed Material stand-ins in this package (Texts, Surfaces, Buttons, Palette, LinkText): each
// takes packed values and hands on to the real composable or accessor.
package material

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Colors
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object MaterialBridge {
    private fun color(packed: Long): Color = Color(packed.toULong())

    /** A packed TextUnit (unit in the high bits, the float value in the low 32); 0 is unspecified. */
    private fun textUnit(packed: Long): TextUnit =
        if (packed == 0L) TextUnit.Unspecified else Float.fromBits((packed and 0xFFFFFFFFL).toInt()).sp

    /** Compose's TextAlign ids: 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end; 0 unset. */
    private fun textAlign(id: Int): TextAlign? = when (id) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> null
    }

    @JvmStatic
    @Composable
    fun text(text: String, modifier: Modifier, color: Long, fontSize: Long, weight: Int, family: FontFamily?, align: Int, style: TextStyle) {
        // Letter spacing, line height, overflow, wrapping and line limits are not taken here, so
        // Text's defaults apply. A weight of 0 or below, or an align id outside 1 to 6, also
        // leaves Text's default.
        Text(
            text = text,
            modifier = modifier,
            color = color(color),
            fontSize = textUnit(fontSize),
            fontWeight = if (weight > 0) FontWeight(weight) else null,
            fontFamily = family,
            textAlign = textAlign(align),
            style = style,
        )
    }

    @JvmStatic
    @Composable
    fun divider(modifier: Modifier, color: Long) {
        val dividerColor = color(color)
        // Color.Unspecified is not passed on to Divider. It is left out, so Divider draws its own
        // default colour.
        if (dividerColor == Color.Unspecified) Divider(modifier) else Divider(modifier, color = dividerColor)
    }

    @JvmStatic
    @Composable
    fun surface(modifier: Modifier, shape: Shape, color: Long, contentColor: Long, elevation: Float, content: @Composable () -> Unit) {
        Surface(modifier = modifier, shape = shape, color = color(color), contentColor = color(contentColor), elevation = elevation.dp, content = content)
    }

    @JvmStatic
    @Composable
    fun button(
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        shape: Shape?,
        elevation: ButtonElevation?,
        colors: ButtonColors,
        contentPadding: PaddingValues?,
        content: @Composable RowScope.() -> Unit,
    ) {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            elevation = elevation ?: ButtonDefaults.elevation(),
            shape = shape ?: MaterialTheme.shapes.small,
            colors = colors,
            contentPadding = contentPadding ?: ButtonDefaults.ContentPadding,
            content = content,
        )
    }

    @JvmStatic
    @Composable
    fun buttonColors(background: Long, content: Long): ButtonColors =
        ButtonDefaults.buttonColors(backgroundColor = color(background), contentColor = color(content))

    @JvmStatic
    @Composable
    fun buttonElevation(): ButtonElevation = ButtonDefaults.elevation()

    @JvmStatic
    @Composable
    fun contentColorFor(background: Long): Long = MaterialTheme.colors.contentColorFor(color(background)).value.toLong()

    @JvmStatic
    @Composable
    fun clickableText(text: AnnotatedString, modifier: Modifier, style: TextStyle, onClick: (Int) -> Unit) {
        ClickableText(text = text, modifier = modifier, style = style, onClick = onClick)
    }

    @JvmStatic
    fun primary(colors: Colors): Long = colors.primary.value.toLong()

    @JvmStatic
    fun onPrimary(colors: Colors): Long = colors.onPrimary.value.toLong()

    @JvmStatic
    fun surface(colors: Colors): Long = colors.surface.value.toLong()

    @JvmStatic
    fun withColor(style: TextStyle, color: Long): TextStyle = style.copy(color = color(color))

    @JvmStatic
    fun cornerDp(dp: Float): CornerSize = CornerSize(dp.dp)

    @JvmStatic
    fun roundedShape(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize): Shape =
        RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)
}
