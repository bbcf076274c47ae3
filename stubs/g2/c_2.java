// Compose text's AnnotatedString.Builder under a short name, handing on to the real builder: b
// appends a text with its styles and annotations, c builds the text.
package g2;

import androidx.compose.ui.text.AnnotatedString;

public final class c_2 {
    public final AnnotatedString.Builder builder = new AnnotatedString.Builder(16);

    /** append(text) */
    public void b(e_2 text) {
        builder.append(text.a);
    }

    /** toAnnotatedString() */
    public e_2 c() {
        return new e_2(builder.toAnnotatedString());
    }
}
