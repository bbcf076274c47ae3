// Stand-in for androidx.core's ContentInfoCompat.BuilderCompatImpl under a given name: the setters
// of a ContentInfo builder and build().
package app.contentinfo;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilderApi {
    ContentInfoWrapper build();

    void setLinkUri(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle extras);
}
