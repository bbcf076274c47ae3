// Stand-in for Compose's SpanStyle under a renamed name (its defaults constructor, whose mask bits name the
// arguments left at their defaults): builds the real SpanStyle. Written in Kotlin because Java can't call the
// real constructors (they take inline-class values; those arrive here as Any?). Font size and letter spacing always take their defaults.
package richtext

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform

class SpanStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
    textDecoration: TextDecoration?, shadow: Shadow?, mask: Int,
) {
    @JvmField
    val style: androidx.compose.ui.text.SpanStyle = androidx.compose.ui.text.SpanStyle(
        color = if (mask and 1 == 0) Color(color.toULong()) else Color.Unspecified,
        fontWeight = if (mask and 4 == 0) fontWeight else null,
        fontStyle = if (mask and 8 == 0) fontStyle as FontStyle? else null,
        fontSynthesis = if (mask and 16 == 0) fontSynthesis as FontSynthesis? else null,
        fontFamily = if (mask and 32 == 0) fontFamily else null,
        fontFeatureSettings = if (mask and 64 == 0) fontFeatureSettings else null,
        baselineShift = if (mask and 256 == 0) baselineShift as BaselineShift? else null,
        textGeometricTransform = if (mask and 512 == 0) textGeometricTransform else null,
        localeList = if (mask and 1024 == 0) localeList else null,
        background = if (mask and 2048 == 0) Color(background.toULong()) else Color.Unspecified,
        textDecoration = if (mask and 4096 == 0) textDecoration else null,
        shadow = if (mask and 8192 == 0) shadow else null,
    )
}
