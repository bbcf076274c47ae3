// Stand-in for Ktor's StringValuesBuilder under a short name (members renamed): the builder side
// of a headers/parameters map, as app.request.ValueHolder implements it.
package in;

import java.util.List;
import java.util.Set;

public interface p_2 {
    /** entries() */
    Set b();

    void clear();

    boolean contains(String name);

    /** caseInsensitiveName */
    boolean d();

    /** appendAll(name, values) */
    void f(String name, Iterable values);

    /** getAll(name) */
    List g(String name);

    boolean isEmpty();

    Set names();
}
