// Stand-in for the Dropbox SDK's CommitInfo under its renamed name (path, mode, autorename, client
// modified time, mute, property groups, strict conflict), built as the real CommitInfo.
package yd;

import com.dropbox.core.v2.fileproperties.PropertyGroup;
import com.dropbox.core.v2.files.CommitInfo;

import java.util.Date;
import java.util.List;

public final class b_2 {
    public final CommitInfo commitInfo;

    public b_2(String path, t1_2 mode, boolean autorename, Date clientModified, boolean mute, List<PropertyGroup> propertyGroups, boolean strictConflict) {
        this.commitInfo = CommitInfo.newBuilder(path)
                .withMode(mode.mode)
                .withAutorename(autorename)
                .withClientModified(clientModified)
                .withMute(mute)
                .withPropertyGroups(propertyGroups)
                .withStrictConflict(strictConflict)
                .build();
    }
}
