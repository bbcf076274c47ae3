// Stand-ins for Compose text internals under given names (TextLayoutResult's MultiParagraph and its
// ParagraphInfo list, AndroidParagraph's TextLayout, AnnotatedString.Range, LinkAnnotation): the
// fields the callers read, the line lookups handing on to android.text.Layout.
package text

import android.text.Layout
import androidx.compose.ui.text.TextLinkStyles

class LayoutResult(@JvmField val multiParagraph: MultiParagraphInfo)

class MultiParagraphInfo(@JvmField val paragraphInfos: List<ParagraphInfo>)

class ParagraphInfo(
    @JvmField val paragraph: ParagraphLayout,
    @JvmField val startIndex: Int,
    @JvmField val endIndex: Int,
    @JvmField val top: Float,
    @JvmField val bottom: Float,
)

class ParagraphLayout(@JvmField val layout: TextLayout)

class TextLayout(@JvmField val layout: Layout, @JvmField val topPadding: Int = 0) {
    /** How far the line's text starts from the paragraph's left edge. */
    fun horizontalOffset(line: Int): Float = layout.getLineLeft(line)
}

class AnnotatedRange(
    @JvmField val item: Any?,
    @JvmField val start: Int,
    @JvmField val end: Int,
)

class LinkAnnotation(@JvmField val link: androidx.compose.ui.text.LinkAnnotation) {
    fun styles(): TextLinkStyles? = link.styles
}
