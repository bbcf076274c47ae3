/*
 * Exposes one shared instance whose methods are all native. They create, resize and destroy
 * browser windows identified by BrowserWindowHandle, plus a two-string initialize.
 */
package imp.android;

import android.view.ViewGroup;

public final class WebViewInterface {
    public static final WebViewInterface INSTANCE;

    static {
        INSTANCE = new WebViewInterface();
    }

    public final native BrowserWindowHandle createBrowserWindow(ViewGroup container, String url, long proxy);

    public final native void destroyBrowserWindow(BrowserWindowHandle handle);

    public final native void initialize(String first, String second);

    public final native void setSize(BrowserWindowHandle handle, int width, int height);
}
