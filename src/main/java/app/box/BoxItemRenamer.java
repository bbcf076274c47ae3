/*
 * Renames a Box item and returns its info, as a zero-argument Kotlin function. invoke branches on
 * item.isFolder to pick the folder or file API, issues the rename, then makes a second request for
 * the info with BoxProvider's fields, so the returned value is read after the name change.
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

public final class BoxItemRenamer extends Lambda implements Function0 {

    public final Item item;

    public final BoxAPIConnection connection;

    public final String newName;

    public BoxItemRenamer(Item item, BoxAPIConnection boxAPIConnection, String str) {
        super(0);
        this.item = item;
        this.connection = boxAPIConnection;
        this.newName = str;
    }

    @Override
    public final Object invoke() {
        Object objResource;
        if (this.item.isFolder()) {
            BoxFolder boxFolder = new BoxFolder(this.connection, this.item.getRemoteId());
            // rename runs before getInfo; if it throws, no info request is made and the exception
            // leaves invoke.
            boxFolder.rename(this.newName);
            String[] apiFields = BoxProvider.getApiFields();
            objResource = boxFolder.getInfo((String[]) Arrays.copyOf(apiFields, apiFields.length));
        } else {
            BoxFile boxFile = new BoxFile(this.connection, this.item.getRemoteId());
            boxFile.rename(this.newName);
            String[] apiFields2 = BoxProvider.getApiFields();
            objResource = boxFile.getInfo((String[]) Arrays.copyOf(apiFields2, apiFields2.length));
        }
        return objResource;
    }
}
