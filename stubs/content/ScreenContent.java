// Stand-in for a composable screen body under a given name: content(changed, composer) emits it.
package content;

import androidx.compose.runtime.Composer;

public interface ScreenContent {
    void content(int changed, Composer composer);
}
