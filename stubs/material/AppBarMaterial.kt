// Compose Material under given names for the top app bar (app.ui2): ColorSchemeHolder (the bar's
// colours from Material Colors), ColorSchemeLocal and TypographyLocal (locals holding them, at
// Material's light defaults), TypographyHolder (the title and button styles), ElevationDefaults, and the
// composables IconButtonHelper.iconButton, SurfaceComponents.topAppBar and TextDefaults.text,
// each handing on to the real Material one.
package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Colors
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.Typography
import androidx.compose.material.contentColorFor
import androidx.compose.material.lightColors
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import layout.RowScope

class ColorSchemeHolder(@JvmField val colors: Colors) {
    fun backgroundColor(): Long = colors.primarySurface.value.toLong()

    fun contentColor(): Long = colors.contentColorFor(colors.primarySurface).value.toLong()
}

object ColorSchemeLocal {
    @JvmField
    val localColors: ProvidableCompositionLocal<ColorSchemeHolder> = staticCompositionLocalOf { ColorSchemeHolder(lightColors()) }
}

class TypographyHolder(@JvmField val typography: Typography) {
    @JvmField
    val titleStyle: TextStyle = typography.h6

    @JvmField
    val buttonStyle: TextStyle = typography.button
}

object TypographyLocal {
    @JvmField
    val localTypography: ProvidableCompositionLocal<TypographyHolder> = staticCompositionLocalOf { TypographyHolder(Typography()) }
}

object ElevationDefaults {
    @JvmField
    val topAppBarElevation: Float = 4f
}

object IconButtonHelper {
    /** IconButton around a composable content (Function2 of composer and changed flags). */
    @JvmStatic
    @Composable
    fun iconButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, content: Any?) {
        IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(currentComposer, 0)
        }
    }
}

object SurfaceComponents {
    /** TopAppBar whose content (Function3 of row scope, composer and changed flags) gets the row as a layout.RowScope. */
    @JvmStatic
    @Composable
    fun topAppBar(modifier: Modifier, backgroundColor: Long, contentColor: Long, elevation: Float, contentPadding: PaddingValues?, content: Any?) {
        TopAppBar(
            modifier = modifier,
            backgroundColor = Color(backgroundColor.toULong()),
            contentColor = Color(contentColor.toULong()),
            elevation = elevation.dp,
            contentPadding = contentPadding ?: AppBarDefaults.ContentPadding,
        ) {
            // A composable lambda has several arities, which Kotlin's function-type cast reads as arity 2.
            @Suppress("UNCHECKED_CAST")
            when (content) {
                is androidx.compose.runtime.internal.ComposableLambda -> content.invoke(RowScope(this), currentComposer, 0)
                is v0.a_2 -> content.b(RowScope(this), currentComposer, 0)
                else -> (content as (Any, Composer, Int) -> Unit).invoke(RowScope(this), currentComposer, 0)
            }
        }
    }
}

object TextDefaults {
    /** Text with packed colour and sizes; overflow 1 clips, 2 ellipsizes, 3 shows all. */
    @JvmStatic
    @Composable
    fun text(
        text: String,
        modifier: Modifier = Modifier,
        color: Long = 16L,
        fontSize: Long = 0L,
        fontStyle: Any? = null,
        fontWeight: Any? = null,
        letterSpacing: Long = 0L,
        decoration: Any? = null,
        lineHeight: Long = 0L,
        overflow: Int = 1,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: Any? = null,
        style: TextStyle? = null,
    ) {
        Text(
            text = text,
            modifier = modifier,
            color = Color(color.toULong()),
            fontSize = if (fontSize == 0L) TextUnit.Unspecified else Float.fromBits((fontSize and 0xFFFFFFFFL).toInt()).sp,
            overflow = when (overflow) {
                2 -> TextOverflow.Ellipsis
                3 -> TextOverflow.Visible
                else -> TextOverflow.Clip
            },
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = if (minLines < 1) 1 else minLines,
            style = style ?: androidx.compose.material.LocalTextStyle.current,
        )
    }
}
