/*
 * Wraps a Box file lookup as a zero-argument Kotlin function whose invoke makes a blocking request
 * for the item's remote id on the stored connection.
 */
package app.box;

import com.evrinex.autocad.crosscloudfs.box.BoxProvider;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.box.sdk.BoxAPIConnection;
import com.box.sdk.BoxFile;
import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BoxFileInfoFetcher extends Lambda implements Function0 {

    public final BoxAPIConnection connection;

    public final Item item;

    public BoxFileInfoFetcher(BoxAPIConnection boxAPIConnection, Item item) {
        super(0);
        this.connection = boxAPIConnection;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        Object allFields = BoxFile.ALL_FIELDS;
        BoxFile boxFile = new BoxFile(this.connection, this.item.getRemoteId());
        String[] apiFields = BoxProvider.getApiFields();
        // Only the fields named by BoxProvider are requested, passed as a fresh array copy rather
        // than the array getApiFields returned.
        return boxFile.getInfo((String[]) Arrays.copyOf(apiFields, apiFields.length));
    }
}
