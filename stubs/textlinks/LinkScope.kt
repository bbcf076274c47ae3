// Stand-ins for Compose's internal TextLinkScope pieces under given names: the scope that styles
// links, the builder scope its styles are added to, and the holder of the inline content.
package textlinks

import androidx.compose.ui.text.AnnotatedString

class LinkScope(@JvmField val text: AnnotatedString)

class SpanBuilderScope(@JvmField val builder: AnnotatedString.Builder)

class ViewModelHost(@JvmField val content: Any?)
