// Compose's SaveableStateRegistry under a short name.
package w0;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

public interface i_2 extends SaveableStateRegistry {
}
