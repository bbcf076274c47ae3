// Stand-in for Ktor's StringValues under a short name (members renamed): e is forEach, calling the
// body with each name and its list of values.
package in;

import kotlin.jvm.functions.Function2;

public interface o_2 {
    void e(Function2 body);
}
