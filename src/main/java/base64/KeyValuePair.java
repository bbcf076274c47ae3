/*
 * Names an android.util.Pair of untyped key and value, adding nothing else.
 */
package base64;

import android.util.Pair;

public final class KeyValuePair extends Pair {
    public KeyValuePair(Object obj, Object obj2) {
        super(obj, obj2);
    }
}
