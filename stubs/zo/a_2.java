// Short name of kotlin.text.Charsets (its UTF_8 field named a), handing on to the real class.
package zo;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class a_2 {
    public static final Charset a = Charsets.UTF_8;

    private a_2() {
    }
}
