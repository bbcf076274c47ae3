// Stand-in for Compose's AnnotatedString under a renamed name: wraps the real annotated string.
package richtext;

import androidx.compose.ui.text.AnnotatedString;

public final class RichText {
    public final AnnotatedString value;

    public RichText(AnnotatedString value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value.getText();
    }
}
