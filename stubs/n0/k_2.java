// Short name of Compose runtime's Composer.Companion (a is Composer.Empty, the marker of a slot not yet
// remembered), handing on to the real value.
package n0;

import androidx.compose.runtime.Composer;

public final class k_2 {
    /** Composer.Empty */
    public static final Object a = Composer.Companion.getEmpty();

    private k_2() {
    }
}
