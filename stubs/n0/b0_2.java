// Compose runtime's State under a short name: the real androidx.compose.runtime.State, whose value
// keeps its name.
package n0;

import androidx.compose.runtime.State;

public interface b0_2<T> extends State<T> {
}
