// Stand-in for the Dropbox SDK's FolderSharingInfo under its renamed name: e is read-only and q
// no-access, read from the real com.dropbox.core.v2.files.FolderSharingInfo.
package yd;

import com.dropbox.core.v2.files.FolderSharingInfo;

public final class u_2 {
    public final boolean e;
    public final boolean q;

    public u_2(FolderSharingInfo info) {
        this.e = info.getReadOnly();
        this.q = info.getNoAccess();
    }
}
