/*
 * A DialogAction carrying a url string that must not be null.
 */
package app.cloud2;

import kotlin.jvm.internal.Intrinsics;

public final class UrlAction2 extends DialogAction {
    public final String url;

    public UrlAction2(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        this.url = str;
    }
}
