package app.di;

import android.net.Uri;

/** Told the Uri of a block preview once it is loaded. */
public interface UriCallback {
    void invoke(Uri uri);
}
