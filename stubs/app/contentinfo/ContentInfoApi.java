// Stand-in for androidx.core's ContentInfoCompat.Compat under a given name: read access to a
// platform ContentInfo.
package app.contentinfo;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoApi {
    ClipData getClip2();

    int getFlags2();

    ContentInfo getContentInfo();

    int getSource2();
}
