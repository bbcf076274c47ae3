// Stand-in for Compose's AnnotatedString.Builder under a renamed name: the text, styles and string annotations
// gathered so far; build() hands them to the real builder.
package richtext;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.text.AnnotatedString;

public final class RichTextBuilder {
    public final StringBuilder text = new StringBuilder();
    public final List<RangeAnnotation> annotations = new ArrayList<>();
    private final List<Object[]> styles = new ArrayList<>();

    public void addStyle(SpanStyle style, int start, int end) {
        styles.add(new Object[]{style, start, end});
    }

    public RichText build() {
        AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
        builder.append(text.toString());
        for (Object[] s : styles) {
            builder.addStyle(((SpanStyle) s[0]).style, (Integer) s[1], (Integer) s[2]);
        }
        for (RangeAnnotation a : annotations) {
            builder.addStringAnnotation(a.tag, a.item, a.start, a.end);
        }
        return new RichText(builder.toAnnotatedString());
    }
}
