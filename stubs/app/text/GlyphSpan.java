// Stand-in for the emoji library's replacement span under a given name: a span that stands for one
// glyph and is always deleted whole.
package app.text;

import android.text.style.ReplacementSpan;

public abstract class GlyphSpan extends ReplacementSpan {
}
