// Stand-in for the Dropbox SDK's FileSharingInfo under its renamed name: e is read-only, read from
// the real com.dropbox.core.v2.files.FileSharingInfo.
package or;

import com.dropbox.core.v2.files.FileSharingInfo;

public final class a_2 {
    public final boolean e;

    public a_2(FileSharingInfo info) {
        this.e = info.getReadOnly();
    }
}
