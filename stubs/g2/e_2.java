// Compose text's AnnotatedString under a short name: the real AnnotatedString in a, which it wraps.
package g2;

import androidx.compose.ui.text.AnnotatedString;

public final class e_2 {
    public final AnnotatedString a;

    public e_2(AnnotatedString text) {
        this.a = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && a.equals(((e_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
