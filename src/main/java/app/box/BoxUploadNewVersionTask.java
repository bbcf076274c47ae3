/*
 * Deferred upload of new content for an existing file, whose id comes from item, using the given
 * stream and file.length() as the size. Progress and cancellation go through an
 * UploadProgressListener built from the same callback, stream and file, and the updated
 * BoxFile.Info is returned.
 */
package app.box;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.box.sdk.BoxAPIConnection;
import com.box.sdk.BoxFile;

import java.io.File;
import java.io.FileInputStream;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BoxUploadNewVersionTask extends Lambda implements Function0 {
    public final Callback2 callback;
    public final BoxAPIConnection connection;
    public final File file;
    public final Item item;
    public final FileInputStream stream;

    public BoxUploadNewVersionTask(BoxAPIConnection boxAPIConnection, Item item, FileInputStream fileInputStream, File file, Callback2 callback2) {
        super(0);
        this.connection = boxAPIConnection;
        this.item = item;
        this.stream = fileInputStream;
        this.file = file;
        this.callback = callback2;
    }

    @Override
    public final Object invoke() {
        Object allFields = BoxFile.ALL_FIELDS;
        BoxFile boxFile = new BoxFile(this.connection, this.item.getRemoteId());
        FileInputStream fileInputStream = this.stream;
        // The length is read from file, so the stream must cover exactly that file's bytes from
        // its start.
        long length = this.file.length();
        Callback2 callback2 = this.callback;
        // The two nulls leave those optional arguments of uploadNewVersion unset.
        BoxFile.Info uploadNewVersion = boxFile.uploadNewVersion(fileInputStream, null, null, length, new UploadProgressListener(callback2, this.stream, this.file));
        return uploadNewVersion;
    }
}
