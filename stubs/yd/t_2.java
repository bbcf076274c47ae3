// Stand-in for the Dropbox SDK's FolderMetadata under its renamed name: f is the id and h the
// sharing info, read from the real com.dropbox.core.v2.files.FolderMetadata.
package yd;

import com.dropbox.core.v2.files.FolderMetadata;

public final class t_2 extends j0_2 {
    public final String f;
    public final u_2 h;

    public t_2(FolderMetadata folder) {
        super(folder);
        this.f = folder.getId();
        this.h = folder.getSharingInfo() == null ? null : new u_2(folder.getSharingInfo());
    }
}
