// Renamed androidx.compose.ui.platform.UriHandler, handing on to the real type.
package platform;

import androidx.compose.ui.platform.UriHandler;

public interface UriOpener extends UriHandler {
}
