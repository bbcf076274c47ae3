// Stand-in for Compose's UriHandler under a renamed name: wraps the composition's UriHandler and hands each
// open on to it.
package platform;

import androidx.compose.ui.platform.UriHandler;

public final class UriOpener implements UriHandler {
    private final UriHandler handler;

    public UriOpener(UriHandler handler) {
        this.handler = handler;
    }

    @Override
    public void openUri(String uri) {
        handler.openUri(uri);
    }
}
