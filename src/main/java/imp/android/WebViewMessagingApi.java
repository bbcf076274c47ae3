/*
 * Single shared instance with no state and one native initialize method.
 */
package imp.android;

public final class WebViewMessagingApi {
    public static final WebViewMessagingApi INSTANCE;

    static {
        INSTANCE = new WebViewMessagingApi();
    }

    public final native void initialize();
}
