// Renamed androidx.compose.ui.text.AnnotatedString (boxed), holding the real string.
package styledtext;

import androidx.compose.ui.text.AnnotatedString;

public final class StyledString {
    public final AnnotatedString text;

    public StyledString(AnnotatedString text) {
        this.text = text;
    }
}
