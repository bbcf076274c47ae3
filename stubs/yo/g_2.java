// Short name of kotlin.sequences.Sequence, handing on to the real type.
package yo;

import kotlin.sequences.Sequence;

public interface g_2<T> extends Sequence<T> {
}
