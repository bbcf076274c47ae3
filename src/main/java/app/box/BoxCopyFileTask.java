/*
 * Deferred Box SDK work, run through invoke, that copies one file into a folder under the given
 * name and then re-reads the copy with the fields from BoxProvider.getApiFields, returning that
 * BoxFile.Info. The remote id of sourceItem is used as the destination folder and the remote id of
 * targetItem as the file that is copied.
 */
package app.box;

import com.evrinex.autocad.crosscloudfs.box.BoxProvider;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.box.sdk.BoxAPIConnection;
import com.box.sdk.BoxFile;
import com.box.sdk.BoxFolder;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BoxCopyFileTask extends Lambda implements Function0 {
    public final BoxAPIConnection connection;
    public final String name;
    public final Item sourceItem;
    public final Item targetItem;

    public BoxCopyFileTask(BoxAPIConnection boxAPIConnection, Item itemSource, Item itemTarget, String name) {
        super(0);
        this.connection = boxAPIConnection;
        this.sourceItem = itemSource;
        this.targetItem = itemTarget;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        Object allFolderFields = BoxFolder.ALL_FIELDS;
        BoxFolder parentFolder = new BoxFolder(this.connection, this.sourceItem.getRemoteId());
        Object allFileFields = BoxFile.ALL_FIELDS;
        BoxFile sourceFile = new BoxFile(this.connection, this.targetItem.getRemoteId());
        // copy makes one request and returns info for the new file; its id is needed because the
        // copy is a new file with its own id.
        BoxFile.Info copiedFile = sourceFile.copy(parentFolder, this.name);
        BoxFile file = new BoxFile(this.connection, copiedFile.getID());
        String[] apiFields = BoxProvider.getApiFields();
        // A second request fetches the copy limited to getApiFields; Arrays.copyOf gives getInfo a
        // fresh array instead of the one getApiFields returned.
        BoxFile.Info info = file.getInfo(Arrays.copyOf(apiFields, apiFields.length));
        return info;
    }
}
