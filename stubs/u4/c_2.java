// androidx.lifecycle's CreationExtras under a short name: a looks values up by key. Hands on to
// the real CreationExtras.
package u4;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class c_2 {
    public final CreationExtras extras;
    public final Lookup a;

    public c_2(CreationExtras extras) {
        this.extras = extras;
        this.a = new Lookup();
    }

    /** The extras' values by key (CreationExtras.get). */
    public final class Lookup {
        public Object get(CreationExtras.Key<?> key) {
            return extras.get(key);
        }

        /** The value under a short-named key (v4.c_2). */
        public Object get(v4.c_2 key) {
            return extras.get(key.key);
        }
    }
}
