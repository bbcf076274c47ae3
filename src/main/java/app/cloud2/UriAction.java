/*
 * Dialog action carrying one Uri; a null uri fails in the constructor.
 */
package app.cloud2;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class UriAction extends DialogAction {
    public final Uri uri;

    public UriAction(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
    }
}
