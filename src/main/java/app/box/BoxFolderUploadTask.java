/*
 * Deferred upload of a local file into a folder, run through invoke: the folder id comes from
 * item, the bytes from the given stream and the declared size from file.length(). Progress and
 * cancellation go through a ProgressCallbackListener built from the same callback, stream and
 * file, and the new file's BoxFile.Info is returned.
 */
package app.box;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.box.sdk.BoxAPIConnection;
import com.box.sdk.BoxFile;
import com.box.sdk.BoxFolder;

import java.io.File;
import java.io.FileInputStream;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BoxFolderUploadTask extends Lambda implements Function0 {
    public final Callback2 callback;
    public final BoxAPIConnection connection;
    public final File file;
    public final Item item;
    public final String name;
    public final FileInputStream stream;

    public BoxFolderUploadTask(BoxAPIConnection boxAPIConnection, Item item, FileInputStream fileInputStream, String name, File file, Callback2 callback2) {
        super(0);
        this.connection = boxAPIConnection;
        this.item = item;
        this.stream = fileInputStream;
        this.name = name;
        this.file = file;
        this.callback = callback2;
    }

    @Override
    public final Object invoke() {
        Object allFields = BoxFolder.ALL_FIELDS;
        BoxFolder boxFolder = new BoxFolder(this.connection, this.item.getRemoteId());
        FileInputStream fileInputStream = this.stream;
        File file = this.file;
        // The size comes from file, not the stream, so the stream must read that same file from
        // its start for the declared length to match.
        long length = file.length();
        Callback2 callback2 = this.callback;
        // Closing the stream from the listener is the only path by which a cancelled callback
        // reaches this upload.
        BoxFile.Info uploadFile = boxFolder.uploadFile(fileInputStream, this.name, length, new ProgressCallbackListener(callback2, this.stream, file));
        return uploadFile;
    }
}
