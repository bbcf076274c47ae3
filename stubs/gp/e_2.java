// Renamed kotlinx.coroutines CoroutineScope, handing on to the real type.
package gp;

import kotlinx.coroutines.CoroutineScope;

public interface e_2 extends CoroutineScope {
}
