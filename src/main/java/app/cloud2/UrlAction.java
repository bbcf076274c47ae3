/*
 * UI action carrying one URL string, stored without validation.
 */
package app.cloud2;

public final class UrlAction extends UiAction {
    public final String url;

    public UrlAction(String str) {
        this.url = str;
    }
}
