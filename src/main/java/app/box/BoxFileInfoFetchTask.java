/*
 * Deferred call that re-reads a file already described by a BoxFile.Info: on invoke it builds a
 * BoxFile from that info's id and fetches fresh info limited to the fields from
 * BoxProvider.getApiFields.
 */
package app.box;

import com.evrinex.autocad.crosscloudfs.box.BoxProvider;
import com.box.sdk.BoxAPIConnection;
import com.box.sdk.BoxFile;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BoxFileInfoFetchTask extends Lambda implements Function0 {
    public final BoxAPIConnection connection;
    public final BoxFile.Info info;

    public BoxFileInfoFetchTask(BoxAPIConnection boxAPIConnection, BoxFile.Info info) {
        super(0);
        this.connection = boxAPIConnection;
        this.info = info;
    }

    @Override
    public final Object invoke() {
        Object allFields = BoxFile.ALL_FIELDS;
        // Only the id of the stored info is used; none of its other fields are carried into the
        // result.
        BoxFile file = new BoxFile(this.connection, this.info.getID());
        String[] apiFields = BoxProvider.getApiFields();
        // Each invoke makes a new request and returns a new Info object.
        BoxFile.Info result = file.getInfo(Arrays.copyOf(apiFields, apiFields.length));
        return result;
    }
}
