/*
 * Deferred call that fetches a file's BoxFile.Info by the remote id of an Item, asking only for
 * the fields listed by BoxProvider.getApiFields.
 */
package app.box;

import com.evrinex.autocad.crosscloudfs.box.BoxProvider;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.box.sdk.BoxAPIConnection;
import com.box.sdk.BoxFile;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BoxFileInfoTask extends Lambda implements Function0 {
    public final BoxAPIConnection connection;
    public final Item item;

    public BoxFileInfoTask(BoxAPIConnection boxAPIConnection, Item item) {
        super(0);
        this.connection = boxAPIConnection;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        Object allFields = BoxFile.ALL_FIELDS;
        // The item's remote id is taken as a Box file id.
        BoxFile boxFile = new BoxFile(this.connection, this.item.getRemoteId());
        String[] apiFields = BoxProvider.getApiFields();
        // Nothing is cached: each invoke sends a new request, and the copied array leaves the one
        // from getApiFields untouched.
        BoxFile.Info info = boxFile.getInfo(Arrays.copyOf(apiFields, apiFields.length));
        return info;
    }
}
