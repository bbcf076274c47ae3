/*
 * Fetches Box info for an id whose kind the caller states up front: invoke builds a BoxFolder when
 * isFolder is true and a BoxFile otherwise, and returns that item's info limited to BoxProvider's
 * field list.
 */
package app.box;

import com.evrinex.autocad.crosscloudfs.box.BoxProvider;
import com.box.sdk.BoxAPIConnection;
import com.box.sdk.BoxFile;
import com.box.sdk.BoxFolder;
import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BoxItemInfoFetcher extends Lambda implements Function0 {

    public final boolean isFolder;

    public final BoxAPIConnection connection;

    public final String id;

    public BoxItemInfoFetcher(boolean isFolder, BoxAPIConnection boxAPIConnection, String str) {
        super(0);
        this.isFolder = isFolder;
        this.connection = boxAPIConnection;
        this.id = str;
    }

    @Override
    public final Object invoke() {
        // The flag alone picks the endpoint; a folder id passed with isFolder false is looked up
        // as a file.
        if (this.isFolder) {
            BoxFolder boxFolder = new BoxFolder(this.connection, this.id);
            String[] apiFields = BoxProvider.getApiFields();
            return boxFolder.getInfo((String[]) Arrays.copyOf(apiFields, apiFields.length));
        }
        BoxFile boxFile = new BoxFile(this.connection, this.id);
        String[] apiFields2 = BoxProvider.getApiFields();
        return boxFile.getInfo((String[]) Arrays.copyOf(apiFields2, apiFields2.length));
    }
}
