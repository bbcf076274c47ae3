// Coil's LinkedMultimap.LinkedEntry (internal there) under a short name: an entry of a circular
// doubly linked list, d its key, a its values, b the previous entry and c the next. A new entry
// links to itself, so a lone one is the list's head.
package s6;

import java.util.List;

public final class a_2 {
    /** values */
    public List<Object> a;
    /** prev */
    public a_2 b;
    /** next */
    public a_2 c;
    /** key */
    public final Object d;

    public a_2(Object key) {
        this.d = key;
        this.b = this;
        this.c = this;
    }
}
