// Jackson databind's CollectionDeserializer.CollectionReferring under a short name (Jackson's
// databind is not in the build): a forward reference of a collection element; c holds the values
// read after it, which wait for it to be resolved.
package ue;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    /** next: the values that follow the reference */
    public final List<Object> c = new ArrayList<>();
}
