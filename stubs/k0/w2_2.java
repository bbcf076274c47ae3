// Compose Material's Typography under a short name, as the merged lambda reads it: i is the text
// style that it provides to its content.
package k0;

import androidx.compose.ui.text.TextStyle;

public final class w2_2 {
    public final TextStyle i;

    public w2_2(TextStyle style) {
        this.i = style;
    }
}
