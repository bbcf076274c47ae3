// Renamed androidx.compose.runtime.MutableState, handing on to the real type.
package runtime;

import androidx.compose.runtime.MutableState;

public interface MutableValue<T> extends MutableState<T> {
}
