// Stand-in for Compose's TextDecoration under a renamed name: DEFAULT is the underline links are drawn with.
package textstyle;

import androidx.compose.ui.text.style.TextDecoration;

public final class TextLineDecoration {
    public static final TextDecoration DEFAULT = TextDecoration.Companion.getUnderline();

    private TextLineDecoration() {
    }
}
