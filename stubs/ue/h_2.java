// Jackson databind's CollectionDeserializer.CollectionReferring under a short name (Jackson's
// databind is not in the build): a forward reference of a collection element, c the values read
// after it, which wait for it to be resolved.
package ue;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    /** the unresolved reference's id */
    public final Object id;
    /** next: the values that follow the reference */
    public final List<Object> c = new ArrayList<>();

    public h_2(Object id) {
        this.id = id;
    }
}
