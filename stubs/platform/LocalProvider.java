// Stand-in for Compose UI's composition locals under a renamed name: URI_OPENER is LocalUriHandler.
package platform;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;

public final class LocalProvider {
    public static final ProvidableCompositionLocal<UriHandler> URI_OPENER = CompositionLocalsKt.getLocalUriHandler();

    private LocalProvider() {
    }
}
