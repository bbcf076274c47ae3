// Stand-in for a composable content lambda under a given name: content(changed, composer) emits it.
package material;

import androidx.compose.runtime.Composer;

public interface ComposableContent {
    void content(int changed, Composer composer);
}
