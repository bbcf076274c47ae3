// Renamed androidx.compose.ui.text.TextStyle (boxed), holding the real style.
package text;

import androidx.compose.ui.text.TextStyle;

public final class TextStyleBase {
    public final TextStyle style;

    public TextStyleBase(TextStyle style) {
        this.style = style;
    }
}
